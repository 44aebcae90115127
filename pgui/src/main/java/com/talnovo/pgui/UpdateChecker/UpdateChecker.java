package com.talnovo.pgui.UpdateChecker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.resourceId = resourceId;
    }

    // Spigot's update service answers the bare version text; the system property pgui.update-url replaces the address
    public void getLatestVersion(Consumer<String> consumer) {
        String url = System.getProperty("pgui.update-url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId);
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in)) {
            if (scanner.hasNext()) {
                consumer.accept(scanner.next());
            }
        } catch (IOException e) {
            Logger.log(Logger.LogLevel.WARNING, "Cannot look for updates: " + e.getMessage());
        }
    }
}
