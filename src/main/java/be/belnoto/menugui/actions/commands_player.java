/*
 * Runs player commands bound to a menu item on click, using the same title, slot and item lookup
 * as the console-command listener. Each line of the matched item's actions.commands-player list is
 * run by the clicking player. That player's own permissions apply, and no placeholders are filled.
 */
package be.belnoto.menugui.actions;

import be.belnoto.menugui.gui_generat.create_gui;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class commands_player implements Listener {


    @EventHandler
    public void onClickInventory(InventoryClickEvent event){
        if(event.getSlotType().equals(InventoryType.SlotType.OUTSIDE)) return;
        // The outside-click return above is what keeps requireNonNull from throwing here.
        if(Objects.requireNonNull(event.getClickedInventory()).getType().equals(InventoryType.PLAYER)) return;
        if(event.getClickedInventory().getLocation() != null) return;
        Player player = (Player) event.getWhoClicked();
        if (event.getCurrentItem() == null)return;
        YamlConfiguration cfg = null;
        File dosGui = new File("plugins/MenuGui/GUI");
        if(!dosGui.exists()) dosGui.mkdir();
        List<File> allGui = Arrays.asList(dosGui.listFiles());
        boolean isGui = false;
        for (File file : allGui){
            cfg = YamlConfiguration.loadConfiguration(file);
            // The title compare ignores case, so if two files have titles that differ only in
            // case, the first listed wins.
            if (create_gui.titre(cfg).equalsIgnoreCase(event.getView().getTitle())) {
                isGui = true;
                break;
            }
        }
        if(!isGui) return;
        event.setCancelled(true);
        if(event.getCurrentItem().getItemMeta() == null) return;
        if(!cfg.contains("items")) return;
        String name_item = event.getCurrentItem().getItemMeta().getDisplayName();
        Material material = event.getCurrentItem().getType();
        String select_item = null;
        for(String item : cfg.getConfigurationSection("items.").getKeys(false)){
            // Without a break, the last matching key in the items section is chosen.
            if(Objects.equals(cfg.getString("items." + item + ".displayname"), name_item) && Objects.equals(Material.getMaterial(cfg.getString("items." + item + ".material")), material)){
                select_item = item;
            }
        }
        if(select_item == null) return;
        if(!cfg.contains("items." + select_item + ".actions")) return;
        if(!cfg.contains("items." + select_item + ".actions.commands-player")) return;
        List<String> list = (List<String>) cfg.getList("items." + select_item + ".actions.commands-player");
        if(list == null) return;
        for(String s : list){
            // Lines are passed as written; performCommand expects them without a leading slash,
            // e.g. "spawn".
            player.performCommand(s);
        }
    }


}
