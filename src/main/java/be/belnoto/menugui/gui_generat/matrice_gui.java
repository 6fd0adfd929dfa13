/*
 * Paints an inventory from the grid of text lines under matrice.lines. Each character is looked up
 * under matrice.items, and a matching entry becomes an item with its material, an amount that
 * defaults to 1, and its display name. The same inventory is returned for later layers to draw
 * over.
 */
package be.belnoto.menugui.gui_generat;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class matrice_gui {
    @SuppressWarnings("unchecked")
    public static Inventory generate_matrice(YamlConfiguration cfg, Inventory inventory) {
        if (cfg.contains("matrice")) {
            List<String> matrice = (List<String>) cfg.getList("matrice.lines");
            if (matrice != null) {
                // each character of each line maps to one consecutive slot
                int slot = 0;
                for (String ligne : matrice) {
                    // Splitting on "" yields one string per character, so the line "a b" moves
                    // across three slots. A character with no entry, such as the space, leaves its
                    // slot as it was but still uses it up.
                    for (String caracter : ligne.split("")) {
                        if (cfg.contains("matrice.items." + caracter)) {
                                ItemStack is = new ItemStack(Material.getMaterial(cfg.getString("matrice.items." + caracter + ".material")), cfg.contains("matrice.items." + caracter + ".amount") ? cfg.getInt( "matrice.items." + caracter + ".amount") : 1);
                                ItemMeta itemMeta = is.getItemMeta();
                                itemMeta.setDisplayName(cfg.getString("matrice.items." + caracter + ".displayname"));
                                is.setItemMeta(itemMeta);
                                inventory.setItem(slot, is);
                            }
                        slot++;
                    }
                }
            }
        }
        return inventory;
    }
}
