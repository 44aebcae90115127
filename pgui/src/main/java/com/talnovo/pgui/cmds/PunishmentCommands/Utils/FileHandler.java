package com.talnovo.pgui.cmds.PunishmentCommands.Utils;

import java.io.File;
import java.nio.file.Path;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileHandler {
    private FileConfiguration config = new YamlConfiguration();
    private File file;

    public FileHandler(File file) {
        this.file = file;
    }

    /**
     * Creates the yml file if needed and loads it.
     * @return the loaded config, or null on failure
     */
    public final FileConfiguration create() {
        try {
            if(!file.createNewFile() && !file.exists()) {
                create();
            }
            config.load(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return config;
    }

    /**
     * Saves the current file, overwriting all lines in the file.
     * @return config
     */
    public final FileConfiguration save() {
        try {
            config.save(file);
        } catch(Exception e) { e.printStackTrace(); }
        return config;
    }


    /**
     * Loads a file into the class.
     * @param file Input file
     * @return the loaded config, or null on failure
     */
    private FileConfiguration load(File file) {
        try {
            config.load(file);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return config;

    }


    /**
     * Reloads the config from the stored file.
     * @return config
     */
    public final FileConfiguration reload(){
        try {
            config.load(file);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Used to get a file in different directory.
     * @param path Path of the file.
     * @return config, or null if the file does not exist
     */
    public FileConfiguration get(Path path) {
        File getFile =  path.toFile();
        if(!getFile.exists()) {
            return null;
        }else{
            return load(getFile);
        }
    }

    public final FileConfiguration getConfig() { return config; }



}
