// Stand-in for the Bukkit API's Material: a handful of common menu materials.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, GLASS_PANE, CHEST, BARRIER, ARROW, PAPER, BOOK, COMPASS, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT;

    public static Material getMaterial(String name) {
        for (Material m : values()) if (m.name().equals(name)) return m;
        return null;
    }
}
