// Stand-in for the Bukkit API's Bukkit: the running server and the inventory factory.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    static Server server;
    private static final CommandSender console = () -> "CONSOLE";

    public static Server getServer() { return server; }

    public static CommandSender getConsoleSender() { return console; }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }
}
