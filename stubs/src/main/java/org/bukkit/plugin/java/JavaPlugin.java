// Stand-in for the Bukkit API's JavaPlugin: the server gives it its name and itself before onEnable.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private Server server;

    public final void init(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public Server getServer() { return server; }

    public File getDataFolder() { return new File("plugins", name); }

    public void onEnable() {}
}
