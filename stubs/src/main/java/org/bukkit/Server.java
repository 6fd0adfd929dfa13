// Stand-in for a Bukkit game server: loads the jars in plugins/ and runs lines typed on standard input:
// "chat <player> <text>" and "click <player> <slot|outside|own>". What happens is printed and kept in log.
// A command that no listener cancels goes on to the server, and an empty slot holds AIR, as on a real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<String> log = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    /**
     * Each new Server overwrites Bukkit's server, so the latest wins; Bukkit itself refuses to set
     * its server a second time.
     */
    public Server() { Bukkit.server = this; }

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Runs nothing: it only logs the line and always returns true, where Bukkit executes the
     * command and returns false when none matches.
     */
    public boolean dispatchCommand(CommandSender sender, String command) {
        say(sender.getName() + " runs: " + command);
        return true;
    }

    public void say(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** Reads plugin.yml from the plug-in's class loader, creates its main class and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) yml.get("name"), this);
        plugin.onEnable();
        say("Enabled " + yml.get("name") + " " + yml.get("version"));
    }

    public void type(String line) {
        String[] w = line.trim().split(" ", 3);
        Player player = w.length == 3 ? players.computeIfAbsent(w[1], Player::new) : null;
        if (player != null && w[0].equals("chat")) {
            if (!w[2].startsWith("/")) {
                say("<" + w[1] + "> " + w[2]);
                return;
            }
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, w[2]);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) player.performCommand(w[2].substring(1));
        } else if (player != null && w[0].equals("click")) {
            InventoryView view = player.getOpenInventory();
            if (view == null) {
                say(w[1] + " has no inventory open");
                return;
            }
            InventoryClickEvent event;
            if (w[2].equals("outside")) event = new InventoryClickEvent(view, InventoryType.SlotType.OUTSIDE, null, null);
            else if (w[2].equals("own")) event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, new Inventory(InventoryType.PLAYER, 36, ""), null);
            else {
                ItemStack item = view.getTopInventory().getItem(Integer.parseInt(w[2]));
                event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, view.getTopInventory(), item == null ? new ItemStack(Material.AIR, 0) : item);
            }
            pluginManager.callEvent(event);
            say("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
        } else {
            say("Type: chat <player> <text> | click <player> <slot|outside|own>");
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.type(line);
            } catch (RuntimeException e) {
                server.say("Error: " + e);
            }
        }
    }
}
