package com.talnovo.pgui.guis;

import com.talnovo.pgui.PunishGUI;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class GUIManager {
	PunishGUI plugin;
	public GUIManager(PunishGUI punishGUI) {
		plugin = punishGUI;
	}
	
	public ArrayList<GUI> guis = new ArrayList<GUI>();
	
	public void registerGUI(GUI gui)
	{
        guis.add(gui);
        plugin.getServer().getPluginManager().registerEvents(gui, plugin);
	}
	
	public void openGUI(Player player,String punished)
	{
		GUI gui = guis.get(0);
		gui.openInv("", punished,player);
	}
	
	public void openBansGUI(Player opener,String punished,String type)
	{
		GUI gui = guis.get(1);
		gui.openInv(type, punished,opener);
	}
	
	public void openMuteGUI(Player opener,String punished,String type)
	{
		GUI gui = guis.get(2);
		gui.openInv(type, punished,opener);
	}
	public void openKickGUI(Player opener,String punished)
	{
		GUI gui = guis.get(3);
		gui.openInv("kick", punished,opener);
	}
}
