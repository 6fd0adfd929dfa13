/*
 * Registers the four menu click listeners plus its own command listener, and creates the folders.
 * On each player command it scans every menu file for a matching open command. On a hit it cancels
 * the command and builds that menu for the player.
 */
package be.belnoto.menugui;

import be.belnoto.menugui.actions.commands_console;
import be.belnoto.menugui.actions.commands_player;
import be.belnoto.menugui.actions.open_gui;
import be.belnoto.menugui.actions.trade_item;
import be.belnoto.menugui.gui_generat.create_gui;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;

public class Library implements Listener {

    public Library(Main main){
        PluginManager pm = main.getServer().getPluginManager();

        pm.registerEvents(new commands_console(),main);
        pm.registerEvents(new commands_player(),main);
        pm.registerEvents(new open_gui(),main);
        pm.registerEvents(new trade_item(),main);

        pm.registerEvents(this,main);

        GestionFile.setupFile();
    }

    @EventHandler
    public void onCommandRun(PlayerCommandPreprocessEvent event){
        String strCommand = null;
        YamlConfiguration cfg = null;
        // A null listing, as when the folder is absent, leaves the command alone.
        File[] guiFiles = GestionFile.getDosGui().listFiles();
        if(guiFiles == null) return;
        List<File> allGui = Arrays.asList(guiFiles);
        for (File file : allGui){
            cfg = YamlConfiguration.loadConfiguration(file);
            // The message includes the leading slash and any arguments, so a value of "/shop"
            // matches "/SHOP" but not "/shop 2".
            if (cfg.contains("command-open-gui") && cfg.getString("command-open-gui").equalsIgnoreCase(event.getMessage())) {
                strCommand = cfg.getString("command-open-gui");
                break;
            }
        }
        if(strCommand == null) return;
        event.setCancelled(true);

        Player player = event.getPlayer();
        // cfg still holds the matched file because the loop broke on it.
        create_gui.generate_gui(cfg, player);
    }


}
