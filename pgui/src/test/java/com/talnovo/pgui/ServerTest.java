/*
 * Base class of the integration tests. Before each test it writes "4.2.3" to a version file and
 * points the pgui.update-url property at it, so UpdateChecker reads that file. It then starts a
 * StandInServer in a fresh temporary folder and captures everything printed into a buffer. run and
 * startServer return the captured text and clear it, and file reads the plugin's data files.
 */
package com.talnovo.pgui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

// Starts the stand-in server in-process on the plugin's classes and plugin.yml from the test class path
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected StandInServer server;
    protected File latestVersion;
    private ByteArrayOutputStream buffer;

    @Before
    public void start() throws IOException {
        latestVersion = folder.newFile("latest-version.txt");
        Files.write(latestVersion.toPath(), "4.2.3".getBytes(StandardCharsets.UTF_8));
        // The property is set before startServer, because the plugin checks for updates at enable
        // time.
        System.setProperty("pgui.update-url", latestVersion.toURI().toString());
        startServer();
    }

    @After
    public void stop() {
        if (server != null) {
            // server stays null if startup failed before it was assigned.
            server.run("stop");
        }
    }

    protected String startServer() {
        buffer = new ByteArrayOutputStream();
        // The autoflushing PrintStream pushes each line into the buffer before output reads it.
        server = new StandInServer(folder.getRoot(), new PrintStream(buffer, true));
        server.enable(getClass().getClassLoader());
        return output();
    }

    // Types the lines and answers what the server printed meanwhile
    protected String run(String... lines) {
        // Dropping earlier output means each run answers only for its own lines.
        buffer.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output();
    }

    private String output() {
        String out = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        buffer.reset();
        return out;
    }

    protected String file(String name) throws IOException {
        File file = new File(folder.getRoot(), "plugins/PunishGUI/" + name);
        // A missing file reads as "", so content assertions fail with a message instead of an
        // exception.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
