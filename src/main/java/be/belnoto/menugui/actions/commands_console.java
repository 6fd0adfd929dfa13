/*
 * Runs console commands bound to a menu item when a player clicks it. A click in a top inventory
 * with no world location is matched to a menu file by title and cancelled. It is then paired with
 * the config item whose display name and material equal the clicked stack. Each line of that
 * item's actions.commands-console list runs as the console after PlaceholderAPI fills in the
 * clicker's placeholders.
 */
package be.belnoto.menugui.actions;

import be.belnoto.menugui.gui_generat.create_gui;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class commands_console implements Listener {


    @EventHandler
    public void onClickInventory(InventoryClickEvent event){
        // Outside clicks have no clicked inventory, so this return must come before requireNonNull
        // below.
        if(event.getSlotType().equals(InventoryType.SlotType.OUTSIDE)) return;
        // Clicks in the player's own inventory are left alone, so items there stay movable while a
        // menu is open.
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
            // A menu is recognised only by its view title matching a file's title, or create_gui's
            // default title when it has none, case ignored; the first matching file is used.
            if (create_gui.titre(cfg).equalsIgnoreCase(event.getView().getTitle())) {
                isGui = true;
                break;
            }
        }
        if(!isGui) return;
        // Once a menu matches, the click is cancelled even when no config item matches or no
        // commands follow.
        event.setCancelled(true);
        if(event.getCurrentItem().getItemMeta() == null) return;
        if(!cfg.contains("items")) return;
        String name_item = event.getCurrentItem().getItemMeta().getDisplayName();
        Material material = event.getCurrentItem().getType();
        String select_item = null;
        // There is no break: if keys a and b both match a "Shop" STONE stack, b, the later one, is
        // used.
        for(String item : cfg.getConfigurationSection("items.").getKeys(false)){
            if(Objects.equals(cfg.getString("items." + item + ".displayname"), name_item) && Objects.equals(Material.getMaterial(cfg.getString("items." + item + ".material")), material)){
                select_item = item;
            }
        }
        if(select_item == null) return;
        if(!cfg.contains("items." + select_item + ".actions")) return;
        if(!cfg.contains("items." + select_item + ".actions.commands-console")) return;
        List<String> list = (List<String>) cfg.getList("items." + select_item + ".actions.commands-console");
        if(list == null) return;
        for(String s : list){
            // Placeholders in each line are resolved for the clicker first, then the line runs
            // with console rights, not the player's.
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), PlaceholderAPI.setPlaceholders(player,s));
        }
    }


}
