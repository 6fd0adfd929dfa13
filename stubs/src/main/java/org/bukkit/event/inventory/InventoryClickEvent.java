// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final Inventory clicked;
    private final ItemStack current;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, Inventory clicked, ItemStack current) {
        this.view = view;
        this.slotType = slotType;
        this.clicked = clicked;
        this.current = current;
    }

    public InventoryType.SlotType getSlotType() { return slotType; }

    public Inventory getClickedInventory() { return clicked; }

    /**
     * Returns Player here, while Bukkit's getWhoClicked is typed as HumanEntity.
     */
    public Player getWhoClicked() { return view.getPlayer(); }

    public ItemStack getCurrentItem() { return current; }

    public InventoryView getView() { return view; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
