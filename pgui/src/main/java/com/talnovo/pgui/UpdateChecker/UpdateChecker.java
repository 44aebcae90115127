package com.talnovo.pgui.UpdateChecker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Fetches the latest published version for resourceId and passes it to a callback.
 */
public class UpdateChecker {
    private int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.resourceId = resourceId;
    }

    // Spigot's update service answers the bare version text; the system property pgui.update-url replaces the address
    public void getLatestVersion(Consumer<String> consumer) {
        String url = System.getProperty("pgui.update-url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId);
        try {
            // Bounded, so that a slow or unreachable update host does not stall the server
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Only the first whitespace-separated token is passed on; an empty body means the
            // consumer is never called.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in)) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            }
        } catch (IOException e) {
            // Any I/O failure, including a bad address or a timeout, is logged and the consumer is
            // not called.
            Logger.log(Logger.LogLevel.WARNING, "Cannot look for updates: " + e.getMessage());
        }
    }
}
