/*
 * Nests an enum of eight timestamp kinds in an otherwise empty listener class.
 */
package me.cydafen.minecraftrp.Utilities;

import org.bukkit.event.Listener;

public class Data implements Listener {
	
	public enum TimestampType {
        JAIL, MUTE, LASTHEAL, LASTTELEPORT, LOGIN, LOGOUT, KIT, COMMAND
    }
	
}
