/*
 * Builds and serves a 54-slot mute menu for one target player. openInv records the chosen mute
 * kind under both the target's and the opener's names, and setup reads it back to title the
 * inventory and to lay out glass borders, the target's head and seven reason books. handleClick
 * acts only when the clicked inventory's title matches the one stored for the clicker, and passes
 * a click on a reason book to the executor. The type map is shared between calls, so setup depends
 * on openInv having filled it first.
 */
package com.talnovo.pgui.guis.guis;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.guis.GUI;
import com.talnovo.pgui.utils.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class MuteGUI extends GUI{
	/**
	 * Maps a player name, target or opener, to the mute kind given to openInv; each open replaces
	 * the old entry.
	 */
	public HashMap<String, String> type = new HashMap<String, String>();
	
	@Override
	public void setup(String punished) {
		//Set the inventory size and name
		this.inv = Bukkit.getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', "&c" + type.get(punished) + " " + punished));
		
		//Make a glass item stack and set it's name and glow
		ItemStack glass = new ItemBuilder(Material.STAINED_GLASS_PANE).name("     ").addGlow().amount(1).build();
		
		//Set the item stacks durability(damage value) to 14 to make it red.
		glass.setDurability((short) 14);
		//Set the top and bottom rows of the INV to glass
		for(int i = 0; i < 9; i++){
            inv.setItem(i, glass);
    	}
		for(int i = inv.getSize() - 9; i < getInventory().getSize(); i++){
            inv.setItem(i, glass);
    	}
		// Using the PLAYER skull type as durability makes this a player head, and setOwner gives
		// it the target's skin.
		ItemStack skull = new ItemStack (Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta sm = (SkullMeta) skull.getItemMeta();
		sm.setOwner(punished);
		sm.setDisplayName(ChatColor.GREEN + punished);
		skull.setItemMeta(sm);
		this.inv.setItem(13, skull);
		
		addReasons(type.get(punished));
			
	}	
	// Fills slots 28-34 with the configured reasons for the given mute type
	public void addReasons(String reasonType){
		// For tempmute each book reads its name from reasons.tempmute.<i> and its lore from
		// reasons.tempmute.duration.<i>; i runs 0 to 6, filling slots 28 to 34.
		if(reasonType.equalsIgnoreCase("tempmute")){
			int first = 28;
			for(int i = 0; i < 7; i++){
				ItemStack reason = new ItemBuilder(Material.ENCHANTED_BOOK).addGlow().lore(ChatColor.GRAY + PunishGUI.getInstance().getCFG().getString("reasons."+reasonType+".duration." + i) + " Duration (Click to execute)").name(ChatColor.translateAlternateColorCodes('&', PunishGUI.getInstance().getCFG().getString("reasons."+reasonType+"." + i))).build();
				inv.setItem(first, reason);
				first++;
			}
		}
		else{
			int first = 28;
			for(int i = 0; i < 7; i++){
				ItemStack reason = new ItemBuilder(Material.ENCHANTED_BOOK).addGlow().lore(ChatColor.GRAY + "Permanent Duration (Click to execute)").name(ChatColor.translateAlternateColorCodes('&', PunishGUI.getInstance().getCFG().getString("reasons."+reasonType+"." + i))).build();
				inv.setItem(first, reason);
				first++;
			}
		}
	}
	@Override
	public Inventory getInventory() {
		return this.inv;
	}

	@Override
	public String getName() {
		return "MuteGUIs";
	}

	@Override
	public void openInv(String type, String needstoBePunished, Player opener) {
		if(this.type.containsKey(needstoBePunished)) this.type.remove(needstoBePunished);
		if(this.type.containsKey(opener.getName())) this.type.remove(opener.getName());
		// Storing under both names lets setup, which is given only the target, find the kind.
		this.type.put(needstoBePunished, type);
		this.type.put(opener.getName(), type);
		// Set up the GUI
		setup(needstoBePunished);
		opened.put(opener.getName(), inv);
		
		//Open the GUI
		opener.openInventory(getInventory());
	}

	@Override
	public void handleClick(InventoryClickEvent event) {
		if (event.getInventory().getName() == null)
			return;
		if (event.getInventory().getType() == null)
			return;
	
		String guiName = ChatColor.stripColor(event.getInventory().getName()).toLowerCase();
		
		// If this player was not shown this menu
		Inventory shown = opened.get(event.getWhoClicked().getName());
		if (shown == null) {
			return;
		}
		// If the clicked inventory is not the one shown to this player
		if (!guiName.equalsIgnoreCase(ChatColor.stripColor(shown.getName().toLowerCase()))) {
			return;
		}
		
		//They clicked outside the inventory
		if(event.getCurrentItem() == null) return;
		
		//They clicked a glass item
		if(event.getCurrentItem().getType() == Material.STAINED_GLASS_PANE){
			event.setCancelled(true);
			return;
		}
		// Any title whose first word is not mute or tempmute falls through, and the click is not
		// cancelled.
		String menuType = ChatColor.stripColor(event.getInventory().getName().split(" ")[0]);
		if(menuType.equalsIgnoreCase("tempmute"))handle(event);
	
		if(menuType.equalsIgnoreCase("mute"))handle(event);
		
	}
	public void handle(InventoryClickEvent event){
		event.setCancelled(true);
		// A raw slot of 54 or more is in the player's own inventory; the click was already
		// cancelled, so nothing moves.
		if(event.getRawSlot() >= event.getInventory().getSize()) return;
		// The head has a display name but no lore, so clicking it stops at the lore check and does
		// nothing.
		if(!event.getCurrentItem().hasItemMeta()) return;
		if(!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
		if(!event.getCurrentItem().getItemMeta().hasLore()) return;
		
		Player player = (Player) event.getWhoClicked();
		
		// The coloured title and item name are passed unchanged, and the menu closes after the
		// executor returns.
		PunishGUI.getInstance().executor.handleExecute(player, event.getInventory().getName(), event.getCurrentItem().getItemMeta().getDisplayName());
		player.closeInventory();
	}
}
