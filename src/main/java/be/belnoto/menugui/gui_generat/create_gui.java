/*
 * Builds a chest menu from a YAML menu file and opens it for the player. The inventory is filled
 * in three layers: the character matrix, then an optional template file, then the file's own
 * items. Each later layer overwrites any slot an earlier one set.
 */
package be.belnoto.menugui.gui_generat;

import be.belnoto.menugui.utility.item_generat;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class create_gui {
    private static final String TITRE_DEFAUT = "Titre Menu";

    // A menu file's title, or TITRE_DEFAUT when it has none; the click listeners recognise a menu by it.
    public static String titre(YamlConfiguration cfg) {
        return cfg.contains("title") ? cfg.getString("title") : TITRE_DEFAUT;
    }

    public static void generate_gui(YamlConfiguration cfg, Player player) {
        // "size" counts rows of nine slots, so size 3 gives 27 slots; a file without it gets one
        // row.
        int taille = cfg.contains("size") ? cfg.getInt("size") *9 : 9;
        String title = titre(cfg);
        Inventory inventory = Bukkit.createInventory(null, taille, title);
        inventory = matrice_gui.generate_matrice(cfg, inventory);
        if (cfg.contains("template")) {
            // A template named "shop" is read from plugins/MenuGui/Template/shop.yml, and the step
            // is skipped if that file does not exist.
            File file_template = new File("plugins/MenuGui/Template/" + cfg.getString("template") + ".yml");
            if (file_template.exists()) {
                YamlConfiguration cfg_template = YamlConfiguration.loadConfiguration(file_template);
                inventory = template_gui.GuiTemplate(cfg_template, inventory);
            }
        }
        if (cfg.contains("items")) {
            for (String name : cfg.getConfigurationSection("items.").getKeys(false)) {
                if (!cfg.contains("items."+ name+ ".slot")) continue;
                // Slots in the file count from 1, so slot 1 fills inventory index 0.
                inventory.setItem(cfg.getInt( "items."+ name+ ".slot") - 1 ,item_generat.item_generat(cfg,name));
            }
        }
        player.openInventory(inventory);

    }
}
