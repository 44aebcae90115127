/*
 * Drives the punishment menus end to end through ServerTest. Each test types console lines, player
 * commands and clicks into the server, then searches the printed transcript for opened
 * inventories, slot contents, issued commands and replies. The tests cover the permission and
 * usage checks of /punish, what each item of the main menu opens or issues, and reason clicks
 * running the configured command. They also check that two staff members' menus stay apart, that
 * the config defaults and edits survive a restart, how durations turn into time tokens, and what
 * /pupdate and /support reply.
 */
package com.talnovo.pgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class PunishMenuTest extends ServerTest {

    /**
     * Each fragment is checked on its own, and the whole transcript goes into the failure message,
     * so a miss shows what was printed instead.
     */
    private static void assertHas(String out, String... parts) {
        for (String part : parts) {
            assertTrue("expected " + part + " in:\n" + out, out.contains(part));
        }
    }

    @Test
    public void punishOpensTheMenuOfThePlayerNamed() {
        String out = run("join Admin", "perm Admin pgui.punish", "Admin: /punish Steve");
        // The main menu fills slots 9 to 17: bans on anvils, mutes on paper, the kick on an axe
        // and the three lifts on feathers.
        assertHas(out, "Admin opened \"Punish Steve\"", "slot 9: ANVIL \"Ban\" lore \"Click to ban Steve!\"",
                "slot 10: ANVIL \"TempBan\"", "slot 11: ANVIL \"Ipban\"", "slot 12: PAPER \"TempMute\"", "slot 13: PAPER \"Mute\"",
                "slot 14: DIAMOND_AXE \"Kick\"", "slot 15: FEATHER \"Unban\"", "slot 16: FEATHER \"UnMute\"", "slot 17: FEATHER \"UnBanIp\"");
    }

    @Test
    public void punishRefusesTheConsoleAStrangerAndAMissingName() {
        assertHas(run("punish Steve"), "[CONSOLE] You must be a player to execute this command!");
        String out = run("join Guest", "Guest: /punish Steve");
        assertHas(out, "[Guest] Sorry but you do not have permission to do this command.");
        assertFalse(out.contains("opened"));
        assertHas(run("perm Guest pgui.punish", "Guest: /punish"), "[Guest] Usage: /punish <player>");
    }

    @Test
    public void menuItemsOpenTheirMenusOrPerformTheLift() {
        run("join Admin", "op Admin");
        // Each row holds the main-menu slot to click, a fragment that click must print, and either
        // a line from the reason menu it opens or an empty string. The empty string is for the
        // three lift items, which issue a command instead of opening a menu; contains("") is
        // always true, so that check passes.
        String[][] menus = {
            {"9", "\"ban Steve\"", "slot 28: ENCHANTED_BOOK \"Reason 0\" lore \"Permanent Duration (Click to execute)\""},
            {"10", "\"tempban Steve\"", "slot 34: ENCHANTED_BOOK \"Reason 6\" lore \"7 Days Duration (Click to execute)\""},
            {"11", "\"ipban Steve\"", "slot 34: ENCHANTED_BOOK \"Reason 6\" lore \"Permanent Duration (Click to execute)\""},
            {"12", "\"tempmute Steve\"", "slot 28: ENCHANTED_BOOK \"Reason 0\" lore \"7 Days Duration (Click to execute)\""},
            {"13", "\"mute Steve\"", "slot 28: ENCHANTED_BOOK \"Reason 0\" lore \"Permanent Duration (Click to execute)\""},
            {"14", "\"kick Steve\"", "slot 28: ENCHANTED_BOOK \"Reason 0\" lore \"Kick Player from Server (Click to execute)\""},
            {"15", "Admin issued server command: /unban Steve", ""},
            {"16", "Admin issued server command: /unmute Steve", ""},
            {"17", "Admin issued server command: /unbanip Steve", ""},
        };
        for (String[] menu : menus) {
            run("Admin: /punish Steve");
            assertHas(run("Admin click " + menu[0]), menu[1], menu[2]);
            // Only rows that open a reason menu are checked for the punished player's head at slot
            // 13.
            if (menu[2].startsWith("slot")) {
                assertHas(run("Admin: /punish Steve", "Admin click " + menu[0]), "slot 13: SKULL_ITEM \"Steve\"");
            }
        }
        // Ban, tempmute and kick menus are sampled to check clicks that must do nothing.
        for (String menu : new String[] {"9", "12", "14"}) {
            run("Admin: /punish Steve", "Admin click " + menu);
            // Slot 0 holds no reason, and -999 is Bukkit's slot number for a click outside the
            // window; neither may print anything, not even a closed inventory.
            assertEquals("", run("Admin click 0", "Admin click -999"));
        }
    }

    @Test
    public void aReasonPerformsTheConfiguredCommandAndClosesTheMenu() {
        run("join Admin", "op Admin");
        // The expected commands show tempban and tempmute inserting the reason's duration as a
        // token, such as "7 Days" becoming 7d, between the name and the reason.
        String[][] cases = {
            {"9", "/ban Steve Reason 0"}, {"10", "/tempban Steve 7d Reason 2"}, {"11", "/ipban Steve Reason 6"},
            {"12", "/tempmute Steve 7d Reason 1"}, {"13", "/mute Steve Reason 0"}, {"14", "/kick Steve Reason 3"},
        };
        for (String[] c : cases) {
            // The reason slot is 28 plus the last digit of the expected command. For "/tempban
            // Steve 7d Reason 2" that is 28 + '2' - '0' = 30. This works only while reason numbers
            // are single digits at the very end.
            String reasonSlot = String.valueOf(28 + c[1].charAt(c[1].length() - 1) - '0');
            String out = run("Admin: /punish Steve", "Admin click " + c[0], "Admin click " + reasonSlot);
            assertHas(out, "Admin issued server command: " + c[1], "Admin closed the inventory");
        }
    }

    @Test
    public void aMenuStillWorksForItsViewerAfterAnotherStaffOpensOne() {
        // Admin and Mod open the kick menu for different players, Admin first, so Mod's later menu
        // must not change the target of Admin's.
        run("join Admin", "op Admin", "join Mod", "op Mod", "Admin: /punish Steve", "Admin click 14", "Mod: /punish Alex", "Mod click 14");
        assertHas(run("Admin click 28"), "Admin issued server command: /kick Steve Reason 0", "Admin closed the inventory");
    }

    @Test
    public void theFirstStartWritesTheDefaultsAndEditsShowAtTheNextStart() throws Exception {
        String config = file("config.yml");
        // These are the defaults written on the first start, before any edit.
        assertHas(config, "Options:\n  No-Permission: '&cNo Permission'\n", "Values:\n  Kick-ID: 0\n  Mute-ID: 0\n  Ban-ID: 0\n",
                "time-format", "ban {player} {reason}", "tempmute {player} {time} {reason}", "Reason 6", "7 Days");
        // The server is stopped before editing, and startServer later starts a new one on the same
        // folder, so the edits are read at enable time.
        run("stop");
        File file = new File(folder.getRoot(), "plugins/PunishGUI/config.yml");
        YamlConfiguration yaml = new YamlConfiguration();
        yaml.load(file);
        // Tempban reason 3 appears at slot 28 + 3 = 31, which the click checks below rely on.
        yaml.set("reasons.tempban.3", "&cHacking");
        yaml.set("reasons.tempban.duration.3", "1 Month");
        yaml.set("commands.tempban", "tempban {player} {time} {reason} -s");
        yaml.set("reasons.tempmute.5", "Hacking");
        yaml.set("reasons.tempmute.duration.5", "1 Hour");
        yaml.save(file);
        startServer();
        run("join Admin", "op Admin", "Admin: /punish Steve");
        assertHas(run("Admin click 10"), "slot 31: ENCHANTED_BOOK \"Hacking\" lore \"1 Month Duration (Click to execute)\"");
        // The edited template keeps its trailing -s, and "1 Month" becomes 1M.
        assertHas(run("Admin click 31"), "Admin issued server command: /tempban Steve 1M Hacking -s");
        // Tempmute reason 5 sits at slot 33, and "1 Hour" becomes 1h.
        assertHas(run("Admin: /punish Steve", "Admin click 12", "Admin click 33"), "Admin issued server command: /tempmute Steve 1h Hacking");
    }

    @Test
    public void durationsTurnIntoTheTimeFormat() {
        // "5 min" still gives 5m, and both "Forever" and the unknown unit "Fortnights" fall back
        // to 1d.
        String[][] cases = {{"30 Seconds", "30s"}, {"5 min", "5m"}, {"1 Hour", "1h"}, {"7 Days", "7d"}, {"2 Weeks", "2w"},
            {"1 Month", "1M"}, {"3 Years", "3y"}, {"Forever", "1d"}, {"3 Fortnights", "1d"}};
        for (String[] c : cases) {
            // getFormat is reached through the plugin's singleton, so it needs the server started
            // by ServerTest.
            assertEquals(c[0], c[1], PunishGUI.getInstance().executor.getFormat(c[0]));
        }
    }

    @Test
    public void pupdateComparesTheServiceVersionWithThePlugin() throws Exception {
        run("join Admin", "perm Admin pgui.update", "join Guest");
        // The version file holds "4.2.3" by default, which matches the plugin's own version.
        assertHas(run("Admin: /pupdate"), "[Admin] PunishGUI is up to date");
        Files.write(latestVersion.toPath(), "4.3.0".getBytes(StandardCharsets.UTF_8));
        assertHas(run("Admin: /pupdate"), "[Admin] PunishGUI is outdated!", "[Admin] Newest version: 4.3.0", "[Admin] Your version: 4.2.3",
                "[Admin] Please Update Here: https://www.spigotmc.org/resources/punishgui.58349");
        assertHas(run("Guest: /pupdate"), "[Guest] You do not have the required amount of permissions to preform this command!");
        assertHas(run("pupdate"), "[CONSOLE] You must be a player to execute this command!");
        // A restart runs the check again at enable time and reports it on the console.
        assertHas(run("restart"), "[CONSOLE] [PunishGUI] PunishGUI is outdated!", "Newest version: 4.3.0", "Your version: 4.2.3");
        // With the file gone the read fails, so only the UpdateChecker warning is logged and no
        // verdict is printed.
        latestVersion.delete();
        String out = run("restart");
        assertFalse(out.contains("outdated") || out.contains("up to date"));
        assertHas(out, "[CONSOLE] [PunishGUI] Cannot look for updates");
        // A failed update check must not keep the plugin from working.
        assertHas(run("perm Admin pgui.punish", "Admin: /punish Steve"), "Admin opened \"Punish Steve\"");
    }

    @Test
    public void supportGivesTheLinkToAdminsOnly() {
        run("join Admin", "perm Admin pgui.admin", "join Guest");
        assertHas(run("Admin: /support"), "[Admin] You can get support for PunishGUI here - https://chat.example/invite/support");
        assertHas(run("Guest: /support"), "[Guest] Sorry but you do not have permission to do this command.");
    }
}
