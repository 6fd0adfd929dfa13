/*
 * Applies a template file with the same two layers a menu uses, matrix first and then
 * slot-numbered items. The caller then places its own items on top.
 */
package be.belnoto.menugui.gui_generat;

import be.belnoto.menugui.utility.item_generat;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;

public class template_gui {
    public static Inventory GuiTemplate(YamlConfiguration cfg, Inventory inventory) {

        inventory = matrice_gui.generate_matrice(cfg, inventory);
        if (cfg.contains("items")) {
            for (String name : cfg.getConfigurationSection("items.").getKeys(false)) {
                if (!cfg.contains("items."+ name+ ".slot")) continue;
                inventory.setItem(cfg.getInt( "items."+ name+ ".slot") - 1 ,item_generat.item_generat(cfg,name));
            }
        }
        return inventory;
    }
}
