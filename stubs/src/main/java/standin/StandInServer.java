// Stand-in Minecraft server: runs one plugin and takes typed lines; see run for the lines it knows.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
    private final File folder;
    private final PrintStream out;
    private final StandInPluginManager pluginManager;
    private final StandInConsole console = new StandInConsole(this);
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Map<UUID, String> names = new HashMap<>();
    private final Set<UUID> played = new HashSet<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Set<String>> perms = new HashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private ClassLoader loader;
    private PluginDescriptionFile description;
    private JavaPlugin plugin;
    private boolean enabled;

    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.pluginManager = new StandInPluginManager(out);
        Bukkit.setServer(this);
    }

    // Loads the plugin that the loader's plugin.yml names and enables it.
    public void enable(ClassLoader loader) {
        this.loader = loader;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(Objects.requireNonNull(in, "no plugin.yml"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read plugin.yml", e);
        }
        start();
    }

    private void start() {
        try {
            plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + description.getMain(), e);
        }
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        for (String name : description.getCommands().keySet()) {
            // Only the names from plugin.yml are registered, in lower case; Bukkit also registers
            // each command's aliases and a pluginname:command form.
            commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand(name, plugin));
        }
        enabled = true;
        plugin.onEnable();
    }

    private void disable() {
        if (enabled) {
            enabled = false;
            plugin.onDisable();
            pluginManager.unregister(plugin);
            commands.values().removeIf(command -> command.getPlugin() == plugin);
        }
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    // Handles one typed line; false once stop was handled.
    public boolean run(String line) {
        line = line.trim();
        if (line.isEmpty()) {
            return true;
        }
        String[] words = line.split(" +");
        String first = words[0];
        if (words.length == 1 && first.equals("stop")) {
            disable();
            return false;
        } else if (words.length == 1 && first.equals("restart")) {
            disable();
            // The new plugin instance comes from the same class loader, so static fields of plugin
            // classes keep their values, whereas a real server start loads the classes afresh.
            start();
        } else if (words.length == 2 && first.equals("join")) {
            join(words[1]);
        } else if (words.length == 2 && first.equals("quit")) {
            StandInPlayer player = online(words[1]);
            if (player != null) {
                print(player.getName() + " left the game");
                // No quit event is fired here, unlike Bukkit's PlayerQuitEvent.
                leave(player);
            }
        } else if (words.length == 2 && first.equals("op")) {
            ops.add(words[1].toLowerCase(Locale.ROOT));
        } else if (words.length == 3 && first.equals("perm")) {
            perms.computeIfAbsent(words[1].toLowerCase(Locale.ROOT), name -> new HashSet<>()).add(words[2].toLowerCase(Locale.ROOT));
        } else if (first.length() > 1 && first.endsWith(":")) {
            StandInPlayer player = online(first.substring(0, first.length() - 1));
            String text = line.substring(first.length()).trim();
            if (player != null && text.startsWith("/")) {
                player.performCommand(text.substring(1));
            } else if (player != null) {
                chat(player, text);
            }
        } else if (words.length == 3 && words[1].equals("click") && words[2].matches("-?\\d+")) {
            StandInPlayer player = online(first);
            if (player != null) {
                click(player, Integer.parseInt(words[2]));
            }
        } else {
            dispatch(console, line);
        }
        return true;
    }

    private void join(String name) {
        if (getPlayer(name) != null) {
            print(name + " is already online");
            return;
        }
        UUID id = offlineId(name);
        names.put(id, name);
        StandInPlayer player = new StandInPlayer(this, name, id);
        // Only this login event is fired; Bukkit also fires a pre-login event before it and
        // PlayerJoinEvent once the player is in.
        PlayerLoginEvent event = new PlayerLoginEvent(player);
        pluginManager.callEvent(event);
        if (event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(name + " could not join: " + event.getKickMessage());
            return;
        }
        online.put(name.toLowerCase(Locale.ROOT), player);
        played.add(id);
        print(name + " joined the game");
    }

    private void chat(StandInPlayer player, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        // Fired synchronously on the input thread, whereas Bukkit usually fires this event off the
        // main thread.
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            print("<" + player.getName() + "> " + event.getMessage());
        }
    }

    private void click(StandInPlayer player, int slot) {
        StandInInventory inventory = player.open;
        if (inventory == null) {
            print(player.getName() + " has no inventory open");
            return;
        }
        ItemStack current = null;
        if (slot >= 0 && slot < inventory.getSize()) {
            current = inventory.getItem(slot) != null ? inventory.getItem(slot) : new ItemStack(Material.AIR);
        }
        pluginManager.callEvent(new InventoryClickEvent(player, inventory, slot, current));
    }

    // The online player of that name, else prints that the player is not online.
    private StandInPlayer online(String name) {
        StandInPlayer player = online.get(name.toLowerCase(Locale.ROOT));
        if (player == null) {
            print(name + " is not online");
        }
        return player;
    }

    // Runs a command line for the sender, as the label's plugin command.
    boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String label = words.length == 0 ? "" : words[0].toLowerCase(Locale.ROOT);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            return true;
        } catch (Throwable e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace();
            return false;
        }
    }

    void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    void leave(StandInPlayer player) {
        player.open = null;
        online.values().remove(player);
    }

    StandInPlayer getOnline(UUID id) {
        for (StandInPlayer player : online.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    boolean hasPlayed(UUID id) {
        return played.contains(id);
    }

    boolean hasPermission(String name, String node) {
        String player = name.toLowerCase(Locale.ROOT);
        // Ops pass every node, and other players pass only the exact nodes granted by perm; Bukkit
        // also applies permission defaults and child nodes.
        return ops.contains(player) || perms.getOrDefault(player, Collections.emptySet()).contains(node.toLowerCase(Locale.ROOT));
    }

    private static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Player getPlayer(String name) {
        // Exact name, ignoring case; Bukkit's getPlayer also matches by name prefix.
        return online.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayer(name);
        if (player != null) {
            return player;
        }
        UUID id = offlineId(name);
        names.put(id, name);
        return new StandInOfflinePlayer(this, name, id);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = getOnline(id);
        return player != null ? player : new StandInOfflinePlayer(this, names.get(id), id);
    }

    // Everyone online and the console receive it.
    @Override
    public int broadcastMessage(String message) {
        print("[everyone] " + message);
        // Counts every online player plus the console, whereas Bukkit counts only senders holding
        // the user broadcast permission.
        return online.size() + 1;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and any size is accepted; Bukkit keeps the owner as holder and
        // rejects chest sizes that are not a multiple of 9.
        return new StandInInventory(size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    // Arguments: SERVER_FOLDER PLUGIN_JAR; then reads lines from standard input until stop or its end.
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java -jar standin-server.jar SERVER_FOLDER PLUGIN_JAR");
            System.exit(2);
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[1]).toURI().toURL()}, StandInServer.class.getClassLoader());
        StandInServer server = new StandInServer(new File(args[0]), System.out);
        server.enable(loader);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            // each line is handled by run
        }
        server.disable();
        System.out.flush();
        System.exit(0);
    }
}
