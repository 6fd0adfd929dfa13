/*
 * Builds one item from the entry items.<name> of a menu or template file.
 */
package be.belnoto.menugui.utility;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class item_generat {
    public static ItemStack item_generat(YamlConfiguration cfg, String name) {
        // Each absent key falls back on its own: the material to stone, the amount to 1, and the
        // display name to "Displayname".
        ItemStack is = new ItemStack(cfg.contains("items." + name + ".material") ? Material.getMaterial(cfg.getString("items." + name + ".material")) : Material.STONE,cfg.contains("items." + name + ".amount") ? cfg.getInt("items." + name + ".amount") : 1 );
        ItemMeta itemMeta = is.getItemMeta();
        itemMeta.setDisplayName(cfg.contains("items." + name + ".displayname") ? cfg.getString("items." + name + ".displayname") : "Displayname");
        is.setItemMeta(itemMeta);
        return is;
    }
}
