/*
 * Follows the same menu click lookup as the other listeners but never reads the clicker. It
 * cancels clicks in a matched menu and finds the clicked item's config key. After checking that
 * the key has an actions section it returns, so its only visible effect is the cancel.
 */
package be.belnoto.menugui.actions;

import be.belnoto.menugui.gui_generat.create_gui;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class trade_item implements Listener {


    @EventHandler
    public void onClickInventory(InventoryClickEvent event){
        if(event.getSlotType().equals(InventoryType.SlotType.OUTSIDE)) return;
        if(Objects.requireNonNull(event.getClickedInventory()).getType().equals(InventoryType.PLAYER)) return;
        if(event.getClickedInventory().getLocation() != null) return;
        // A null current item returns before the cancel, so such clicks are not blocked here.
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
        // This cancel is applied whether or not a matching item is found.
        event.setCancelled(true);
        if(event.getCurrentItem().getItemMeta() == null) return;
        if(!cfg.contains("items")) return;
        String name_item = event.getCurrentItem().getItemMeta().getDisplayName();
        Material material = event.getCurrentItem().getType();
        String select_item = null;
        // Unlike the other listeners, the break keeps the first matching key, e.g. a over b when
        // both match.
        for(String item : cfg.getConfigurationSection("items.").getKeys(false)){
            if(Objects.equals(cfg.getString("items." + item + ".displayname"), name_item) && Objects.equals(Material.getMaterial(cfg.getString("items." + item + ".material")), material)){
                select_item = item;
                break;
            }
        }
        if(select_item == null) return;
        if(!cfg.contains("items." + select_item + ".actions")) return;
    }


}
