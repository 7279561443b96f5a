/*
 * Reads assets/config.properties once into a single shared instance; an unreadable file is
 * ignored, so every key then reads as empty.
 */
package com.zaltaza.pikey.config;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The settings in assets/config.properties; a missing key reads as "". */
public class ConfigManager {
    /**
     * Built when the class first loads, which needs Utils.init to have run already, as
     * App.onCreate does.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Properties properties = new Properties();

    private ConfigManager() {
        try (InputStream in = Utils.getApp().getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException ignored) {
        }
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getStringValue(String key) {
        return properties.getProperty(key, "");
    }
}
