/*
 * Fills in defaults in the plugin's config when constructed. Each top-level key (Options, Values,
 * time-format, commands, reasons) is written only when it is absent, so a group that is present
 * stays as it is even if some keys under it are missing. The defaults include five counters
 * starting at 0 and command templates using {player}, {time} and {reason}.
 */
package com.talnovo.pgui.utils;

import com.talnovo.pgui.PunishGUI;

public class ConfigHandler {
	PunishGUI plugin;
	public ConfigHandler(PunishGUI plugin)
	{
		this.plugin = plugin;
		setupConfig();
	}
	public void setupConfig()
	{
		if(!plugin.getCFG().contains("Options"))
		{
			plugin.getCFG().set("Options.No-Permission", "&cNo Permission");
		}
		if(!plugin.getCFG().contains("Values"))
		{
			
			
				plugin.getCFG().set("Values.Kick-ID", 0);
				plugin.getCFG().set("Values.Mute-ID", 0);
				plugin.getCFG().set("Values.Ban-ID", 0);
				plugin.getCFG().set("Values.TempMute-ID", 0);
				plugin.getCFG().set("Values.TempBan-ID", 0);
			
		}
		if(!plugin.getCFG().contains("time-format"))
		{
			plugin.getCFG().set("time-format", "{time}{day}");
			//{time} = time length
			//{day} = s = seconds, m = minutes, h = hours, d = days, w = weeks, M = months, y = years.
		}

		if(!plugin.getCFG().contains("commands"))
		{
			plugin.getCFG().set("commands.ban","ban {player} {reason}");
			plugin.getCFG().set("commands.tempban","tempban {player} {time} {reason}");
			plugin.getCFG().set("commands.ipban","ipban {player} {reason}");
			plugin.getCFG().set("commands.mute","mute {player} {reason}");
			plugin.getCFG().set("commands.tempmute","tempmute {player} {time} {reason}");
			plugin.getCFG().set("commands.kick","kick {player} {reason}");
			plugin.getCFG().set("commands.unmute","unmute {player}");
			plugin.getCFG().set("commands.unban","unban {player}");
			plugin.getCFG().set("commands.unbanip","unbanip {player}");
		}
		if(!plugin.getCFG().contains("reasons"))
		{
			// i runs from 0 to 6, giving keys reasons.<type>.0 to reasons.<type>.6 with the texts
			// "Reason 0" to "Reason 6".
			for(int i=0;i<7;i++)
			{
				plugin.getCFG().set("reasons.tempban."+i, "Reason "+i);
				plugin.getCFG().set("reasons.tempmute."+i, "Reason "+i);
				plugin.getCFG().set("reasons.ban."+i, "Reason "+i);
				plugin.getCFG().set("reasons.mute."+i, "Reason "+i);
				plugin.getCFG().set("reasons.ipban."+i, "Reason "+i);
				plugin.getCFG().set("reasons.kick."+i, "Reason "+i);
				// Only this branch calls save(), once per loop pass.
				plugin.getCFG().save();
			}
			
			// Durations sit in a duration subsection beside the numbered reasons, so
			// reasons.tempban ends up holding the keys 0 to 6 and duration.
			for(int i=0;i<7;i++)
			{
				plugin.getCFG().set("reasons.tempmute.duration."+i, "7 Days");
				plugin.getCFG().set("reasons.tempban.duration."+i, "7 Days");
				plugin.getCFG().save();
			}
		}
	}
}
