/*
 * Exercises the punishment commands themselves, checking the server transcript and the plugin's
 * history.yml. The tests cover broadcasts and kicks, refused joins while banned, cancelled chat
 * while muted, expiry of temporary punishments, and kicks that need an online player. They also
 * cover lifting punishments, permission and usage replies, persistence across a restart,
 * cancellation through PlayerPunishEvent, and a tempban issued from the menu.
 */
package com.talnovo.pgui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnovo.pgui.cmds.PunishmentCommands.events.PlayerPunishEvent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class PunishmentCommandsTest extends ServerTest {

    private static void assertHas(String out, String... parts) {
        for (String part : parts) {
            assertTrue("expected " + part + " in:\n" + out, out.contains(part));
        }
    }

    /**
     * Builds the name-based UUID of "OfflinePlayer:" plus the name; the history entries are
     * expected to carry this id for players resolved by name.
     */
    private static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    public void banBroadcastsKicksRecordsAndRefusesTheJoin() throws Exception {
        String out = run("join Steve", "ban Steve Cheating");
        assertHas(out, "[everyone]  CONSOLE banned Steve for Cheating", "Steve was kicked:  CONSOLE banned you for Cheating");
        // History keys are numbered per kind from 0, so the second ban below is stored as ban-1.
        assertHas(file("history.yml"), "ban-0:", "Punisher: CONSOLE", "Punished: Steve (" + uuid("Steve") + ")", "Reason: Cheating", "Time: ");
        assertHas(run("join Steve"), "Steve could not join: [PunishGUI] You are currently banned for Cheating");

        out = run("join Mod", "perm Mod pgui.ban", "Mod: /ban Alex Griefing -s");
        // A trailing -s keeps the ban silent: nothing containing "banned" is printed, yet the ban
        // is still recorded.
        assertFalse(out, out.contains("banned"));
        assertHas(file("history.yml"), "ban-1:", "Punisher: Mod", "Reason: Griefing");
        // Ending the match at the line separator proves the stored reason is "Griefing" alone,
        // without the -s flag.
        assertHas(run("join Alex"), "Alex could not join: [PunishGUI] You are currently banned for Griefing" + System.lineSeparator());
    }

    @Test
    public void tempbanHoldsUntilItExpires() throws Exception {
        assertHas(run("join Steve", "tempban Steve 1d Spam"), "CONSOLE tempbanned Steve for Spam", "Steve was kicked:");
        assertHas(file("history.yml"), "tempban-0:", "Expiration: ");
        // A moment has already passed since the 1d tempban, so the remaining time reads 23 hours
        // 59 minutes.
        assertHas(run("join Steve"), "Steve could not join: You are currently tempbanned for Spam. Your tempban will expire in 23 hours 59 minutes");

        run("tempban Alex 1s Spam");
        // Sleeping 1.1 s lets the 1s tempban expire before Alex joins.
        Thread.sleep(1100);
        assertHas(run("join Alex"), "Alex joined the game");
        // (?s) lets .* cross lines, while [^\n]* keeps "(Expired)" on the same line as tempban-1's
        // Time entry.
        assertTrue(file("history.yml").matches("(?s).*tempban-1:.*Time: [^\\n]*\\(Expired\\).*"));
    }

    @Test
    public void mutesCancelChatUnlessExemptOrExpired() throws Exception {
        run("join Steve", "join Alex", "join Bob", "mute Steve Spam -s", "tempmute Alex 10m Caps", "tempmute Bob 1s Caps");
        String out = run("Steve: hello", "Alex: hello");
        // Alex's 10m tempmute already reads 9 minutes, because part of a minute has passed.
        assertHas(out, "[Steve] [PunishGUI] You are currently muted for Spam" + System.lineSeparator(),
                "[Alex] You are currently tempmuted for Caps. Your tempmute will expire in 9 minutes");
        // Allowed chat prints as "<name> message", so no "<" means neither muted line reached
        // anyone.
        assertFalse(out, out.contains("<"));
        // The punishments.mute.exempt permission lets a muted player chat anyway.
        assertHas(run("perm Steve punishments.mute.exempt", "Steve: exempt"), "<Steve> exempt");
        Thread.sleep(1100);
        assertHas(run("Bob: free"), "<Bob> free");
    }

    @Test
    public void kickNeedsAnOnlinePlayerAndIsRecorded() throws Exception {
        assertHas(run("join Steve", "kick Steve Spam"), "CONSOLE kicked Steve for Spam", "Steve was kicked: Spam");
        assertHas(file("history.yml"), "kick-0:", "Punished: Steve (" + uuid("Steve") + ")", "Reason: Spam");
        // Steve was kicked above and is offline now, so a second kick is refused.
        assertHas(run("kick Steve again"), "[CONSOLE]  Steve is not online!");
    }

    @Test
    public void unbanAndUnmuteLiftThePunishment() throws Exception {
        run("join Alex", "ban Steve Cheating", "mute Alex Spam");
        assertHas(run("unban Steve"), "You unbanned Steve");
        assertHas(run("join Steve"), "Steve joined the game");
        assertHas(run("unmute Alex"), "You unmuted Alex", "[Alex] [PunishGUI] you have been unmuted.");
        assertHas(run("Alex: hi"), "<Alex> hi");
        // Lifting a punishment marks the matching history entry as expired instead of removing it.
        assertTrue(file("history.yml").matches("(?s).*ban-0:.*Time: [^\\n]*\\(Expired\\).*mute-0:.*Time: [^\\n]*\\(Expired\\).*"));
        assertHas(run("unban Steve"), "Error! Steve is not banned!");
        assertHas(run("unmute Alex"), "Error! Alex is not muted!");
    }

    @Test
    public void commandsRefuseWithoutPermissionAndAnswerTheirUsage() {
        run("join Guest");
        String[][] cases = {
            {"ban", "Incorrect usage! /ban <Player> <Reason>"}, {"tempban Steve", "Incorrect usage! /tempban <Player> <Duration> <Reason>"},
            {"mute", "Incorrect usage! /mute <Player> <Reason>"}, {"tempmute Steve", "Incorrect usage! /tempmute <Player> <Duration> <Reason>"},
            {"kick", "Incorrect usage! /kick <Player> <Reason>"}, {"unban", "Incorrect Usage! /unban <Player>"},
            {"unmute", "Incorrect Usage! /unmute <Player>"},
        };
        for (String[] c : cases) {
            // A player without permission gets the configured No-Permission text for every
            // command, with or without arguments.
            assertHas(run("Guest: /" + c[0] + " Steve Spam"), "[Guest] [PunishGUI] No Permission");
            // The console passes the permission checks, so a bare command reaches its usage line.
            assertHas(run(c[0]), "[CONSOLE]", c[1]);
        }
    }

    @Test
    public void punishmentsAndIdsSurviveARestart() throws Exception {
        // Dave is banned twice and then unbanned once, and Eve gets a tempban from the console.
        // Mod has quit before the restart.
        run("join Mod", "op Mod", "Mod: /ban Steve Cheating", "Mod: /tempmute Alex 10m Caps", "ban Dave x", "ban Dave y", "unban Dave", "tempban Eve 1d x",
                "quit Mod", "restart");
        // One unban is enough for Dave after the restart, even though he was banned twice.
        assertHas(run("join Dave"), "Dave joined the game");
        assertHas(run("join Steve"), "Steve could not join: [PunishGUI] You are currently banned for Cheating");
        assertHas(run("join Alex", "Alex: hi"), "You are currently tempmuted for Caps");
        run("ban Carl Spam", "tempban Fay 1d x", "restart");
        // New entries made after the first restart are added alongside the older ones, so all five
        // players stay in history.yml.
        assertHas(file("history.yml"), "Punished: Steve (", "Punished: Dave (", "Punished: Carl (", "Punished: Eve (", "Punished: Fay (");
        assertHas(run("join Carl", "join Eve"), "Carl could not join", "Eve could not join");
    }

    @Test
    public void aCancelledPlayerPunishEventStopsThePunishment() throws Exception {
        // The listener cancels every PlayerPunishEvent, so none of the three punishments below
        // should take effect.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onPunish(PlayerPunishEvent event) {
                event.setCancelled(true);
            }
        }, server.getPlugin());
        run("join Steve");
        String out = run("ban Steve Cheating", "mute Steve Spam", "kick Steve Spam");
        // Steve's name appearing nowhere means no broadcast, kick or message was sent.
        assertFalse(out, out.contains("Steve"));
        assertFalse(file("history.yml").contains("Steve"));
        // The cancelled mute left Steve free to chat.
        assertHas(run("Steve: hi"), "<Steve> hi");
    }

    @Test
    public void aTempbanFromTheMenuIsPerformedByThePluginsOwnCommand() {
        // Mod holds only pgui.punish and pgui.tempban, so the command issued from the menu passes
        // the tempban command's own permission check.
        run("join Steve", "join Mod", "perm Mod pgui.punish", "perm Mod pgui.tempban", "Mod: /punish Steve", "Mod click 10");
        String out = run("Mod click 28");
        assertHas(out, "Mod issued server command: /tempban Steve 7d Reason 0", "Mod tempbanned Steve for Reason 0", "Steve was kicked:");
        // A moment has passed since the 7d tempban, so the remaining time starts at 6 days 23
        // hours.
        assertHas(run("join Steve"), "You are currently tempbanned for Reason 0. Your tempban will expire in 6 days 23 hours");
    }
}
