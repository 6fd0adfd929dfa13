// Stand-in for the Bukkit API's Player: what the player sees and runs is told by the server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    private final String name;
    private InventoryView view;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Gives null while no menu is open, where Bukkit always returns a view, at least the player's
     * own inventory.
     */
    public InventoryView getOpenInventory() { return view; }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory);
        Bukkit.getServer().say(name + " opens '" + view.getTitle() + "' (" + inventory.getSize() + " slots)");
        for (int i = 0; i < inventory.getSize(); i++) {
            if (inventory.getItem(i) != null) Bukkit.getServer().say("  slot " + i + ": " + inventory.getItem(i));
        }
        return view;
    }

    public void closeInventory() {
        if (view != null) Bukkit.getServer().say(name + " closes '" + view.getTitle() + "'");
        view = null;
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }
}
