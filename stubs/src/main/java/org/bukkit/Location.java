// Stand-in for the Bukkit API's Location: menus have none.
package org.bukkit;

public class Location {
}
