// Stand-in for the Bukkit API's Inventory: numbered slots, none of them placed in the world.
package org.bukkit.inventory;

import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final ItemStack[] items;
    final String title;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() { return type; }

    public Location getLocation() { return null; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
