/*
 * Switches or closes menus from a menu click. It first finds the menu by title and the item by
 * display name and material, as the other listeners do. If the item has actions.open-gui, that
 * value names another file in the GUI folder, which is loaded and built for the clicker.
 * Otherwise, actions.close-gui closes the player's inventory.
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

public class open_gui implements Listener {


    @EventHandler
    public void onClickInventory(InventoryClickEvent event){
        if(event.getSlotType().equals(InventoryType.SlotType.OUTSIDE)) return;
        if(Objects.requireNonNull(event.getClickedInventory()).getType().equals(InventoryType.PLAYER)) return;
        // Inventories tied to a world location, such as placed chests, never count as menus here.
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
            if (create_gui.titre(cfg).equalsIgnoreCase(event.getView().getTitle())) {
                isGui = true;
                break;
            }
        }
        if(!isGui) return;
        // The click is cancelled before any action, so the item never leaves the menu.
        event.setCancelled(true);
        if(event.getCurrentItem().getItemMeta() == null) return;
        if(!cfg.contains("items")) return;
        String name_item = event.getCurrentItem().getItemMeta().getDisplayName();
        Material material = event.getCurrentItem().getType();
        String select_item = null;
        for(String item : cfg.getConfigurationSection("items.").getKeys(false)){
            if(Objects.equals(cfg.getString("items." + item + ".displayname"), name_item) && Objects.equals(Material.getMaterial(cfg.getString("items." + item + ".material")), material)){
                select_item = item;
            }
        }
        if(select_item == null) return;
        if(!cfg.contains("items." + select_item + ".actions")) return;
        // open-gui takes precedence: an item with both open-gui and close-gui only opens.
        if(cfg.contains("items." + select_item + ".actions.open-gui")){
            String gui = cfg.getString("items." + select_item + ".actions.open-gui");
            // The value is a base name: "shop" loads plugins/MenuGui/GUI/shop.yml, and a missing
            // file does nothing.
            File guiFile = new File("plugins/MenuGui/GUI/" + gui + ".yml");
            if(guiFile.exists()){
                // cfg is replaced by the target file so generate_gui builds that menu, not the
                // clicked one.
                cfg = YamlConfiguration.loadConfiguration(guiFile);
                create_gui.generate_gui(cfg,player);
            }
        }else if(cfg.contains("items." + select_item + ".actions.close-gui")){
            player.closeInventory();
        }
    }


}
