package com.talnovo.pgui.guis.guis;

import com.talnovo.pgui.PunishGUI;
import com.talnovo.pgui.guis.GUI;
import com.talnovo.pgui.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Main menu for one target, with nine action items in slots 9 to 17. Anvils and paper open a
 * reason menu, the diamond axe opens the kick menu, and feathers remove a punishment straight
 * away.
 */
public class MainGUI extends GUI {
	
	
	/**
	 * The title is "Punish <name>". handleClick reads the menu kind from the first word and the
	 * target from the second, so only the text up to the next space is taken as the target.
	 */
	@Override
	public void setup(String needstoBePunished) {
		// Set the inventory name and numebr of slots
		inv = Bukkit.getServer().createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', "&4Punish " + needstoBePunished));
		
		//Create a glass item for the borders of the inventory
		ItemStack glass = new ItemBuilder(Material.STAINED_GLASS_PANE).name(" ").addGlow().amount(1).build();
		
		//Make it red (Or durability 14)
		glass.setDurability((short) 14);
		
		//Set all the items in Slots 0 - 8 to the itemstack glass
		for(int i = 0; i < 9; i++){
            inv.setItem(i, glass);
    	}
		
		//Set all teh items in the slots (size - 9) to (size) to the itemstack glass
		for(int i = inv.getSize() - 9; i < getInventory().getSize(); i++){
            // With 27 slots this covers 18 to 26, leaving the middle row, 9 to 17, for the
            // actions.
            inv.setItem(i, glass);
    	}
		
		//Populate the inventory with the Menu GUI Items
		populateInventory(needstoBePunished);
		
		//The player will see nothing, the new GUI has not been opened yet
	}
	/**
	 * handleClick picks the action from the material plus the colour-stripped, lower-cased display
	 * name. Each name here must match one of its cases, e.g. "Ipban" must stay an anvil to reach
	 * the ipban menu.
	 */
	public void populateInventory(String p){
			//Create an ban item stack and set it's lore, add the glow effect, and custom items name
			ItemStack ban = new ItemBuilder(Material.ANVIL).name("&cBan").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to ban &e" + p + "&c!")).addGlow().build();
			
			//Create an tempban item stack and set it's lore, add the glow effect, and custom items name
			ItemStack tempban = new ItemBuilder(Material.ANVIL).name("&cTempBan").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to temp-ban &e" + p + "&c!")).addGlow().build();
			
			//Create an mute item stack and set it's lore, add the glow effect, and custom items name
			ItemStack mute = new ItemBuilder(Material.PAPER).name("&cMute").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to mute &e" + p + "&c!")).addGlow().build();
			
			//Create an tempmute item stack and set it's lore, add the glow effect, and custom items name
			ItemStack tempmute = new ItemBuilder(Material.PAPER).name("&cTempMute").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to temp-mute &e" + p + "&c!")).addGlow().build();
			
			//Create an kick item stack and set it's lore, add the glow effect, and custom items name
			ItemStack kick = new ItemBuilder(Material.DIAMOND_AXE).name("&cKick").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to kick &e" + p + "&c!")).addGlow().build();
			
			//Create an unban item stack and set it's lore, add the glow effect, and custom items name
			ItemStack unban = new ItemBuilder(Material.FEATHER).name("&cUnban").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to unban &e" + p + "&c!")).addGlow().build();
			
			//Create an unmute item stack and set it's lore, add the glow effect, and custom items name
			ItemStack unmute = new ItemBuilder(Material.FEATHER).name("&cUnMute").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to unmute &e" + p + "&c!")).addGlow().build();
			
			//This item is to Unban anyone banned by IP, set lore, add the glow effect, and custom item name
			ItemStack unbanip = new ItemBuilder(Material.FEATHER).name("&cUnBanIp").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to unbanip &e" + p + "&c!")).addGlow().build();
			
			//This item is to ban anyone by IP, set lore, add the glow effect, and custom item name
			ItemStack ipban = new ItemBuilder(Material.ANVIL).name("&cIpban").lore(ChatColor.translateAlternateColorCodes('&', "&cClick to ipban &e" + p + "&c!")).addGlow().build();
			
			//Set them in the Inventory
			getInventory().setItem(9, ban);
			getInventory().setItem(10, tempban);
			getInventory().setItem(11, ipban);
			getInventory().setItem(12, tempmute);
			getInventory().setItem(13, mute);
			getInventory().setItem(14, kick);
			getInventory().setItem(15, unban);
			getInventory().setItem(16, unmute);
			getInventory().setItem(17, unbanip);
	}

	@Override
	public Inventory getInventory() {
		return this.inv;
	}

	@Override
	public String getName() {
		return "MainGUI";
	}

	@Override
	public void openInv(String t, String needstoBePunished, Player opener) {
		// Set up the GUI
		setup(needstoBePunished);
		// Stored after setup, so clicks are checked against the menu this opener was shown, not
		// one built later for someone else.
		opened.put(opener.getName(), inv);
		
		//Open the GUI for the opener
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
		Player opener = (Player)event.getWhoClicked();
		String menuType = ChatColor.stripColor(event.getInventory().getName().split(" ")[0]);
		
		//Make sure it actually is the Guis
		if(!menuType.equalsIgnoreCase("punish"))return;
		
		//Cancel the click
		event.setCancelled(true);
		// Raw slots at or past 27 belong to the player's own inventory. The click stays cancelled
		// there but triggers nothing.
		if(event.getRawSlot() >= event.getInventory().getSize()) return;
		
		// Items without a name or lore are ignored, after the click has already been cancelled.
		if(!event.getCurrentItem().hasItemMeta()) return;
		if(!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
		if(!event.getCurrentItem().getItemMeta().hasLore()) return;
		
		//Get the punished player's name from the title
		String punished = ChatColor.stripColor(event.getInventory().getName().split(" ")[1]);
		
		//get the items names
		String name = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
	
		//They clicked an anvil
		if(event.getCurrentItem().getType() == Material.ANVIL){
			// Names outside these cases fall through, and the click stays cancelled.
			switch(name.toLowerCase()){
				case "ban":
					opener.closeInventory();
					PunishGUI.getInstance().guimanager.openBansGUI(opener, punished, "ban");
					break;
				case "tempban":
					opener.closeInventory();
					PunishGUI.getInstance().guimanager.openBansGUI(opener, punished, "tempban");
					break;
				case "ipban":
					opener.closeInventory();
					PunishGUI.getInstance().guimanager.openBansGUI(opener, punished, "ipban");
					break;
			}
		}
		//They clicked paper
		if(event.getCurrentItem().getType() == Material.PAPER){
			switch(name.toLowerCase()){
			case "mute":
				opener.closeInventory();
				PunishGUI.getInstance().guimanager.openMuteGUI(opener, punished, "mute");
				break;
			case "tempmute":
				opener.closeInventory();
				PunishGUI.getInstance().guimanager.openMuteGUI(opener, punished, "tempmute");
				break;
			
			}
		}
		//They clicked a diamond axe
		if(event.getCurrentItem().getType() == Material.DIAMOND_AXE){
			// Any diamond axe opens the kick menu, whatever its name. This cancel repeats the one
			// made above.
			event.setCancelled(true);
			opener.closeInventory();
			PunishGUI.getInstance().guimanager.openKickGUI(opener, punished);
			return;
		}
		//They clicked a feather
		if(event.getCurrentItem().getType() == Material.FEATHER){
			// Feather actions run at once and leave the menu open, unlike the anvil, paper and axe
			// branches, which close it first.
			switch(name.toLowerCase()){
				case "unban":
					PunishGUI.getInstance().executor.removePunishment(opener, punished, "unban");
					break;
				case "unmute":
					PunishGUI.getInstance().executor.removePunishment(opener, punished, "unmute");
					break;
				case "unbanip":
					PunishGUI.getInstance().executor.removePunishment(opener, punished, "unbanip");
					break;
			}
		}
	}
}
