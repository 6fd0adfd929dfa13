/*
 * On enable, creates the plug-in's data folder, then builds a Library around this plug-in.
 */
package be.belnoto.menugui;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        // GestionFile.setupFile needs plugins/MenuGui to exist.
        getDataFolder().mkdirs();
        new Library(this);
    }
}
