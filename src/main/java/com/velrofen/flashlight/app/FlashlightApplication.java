package com.velrofen.flashlight.app;

import data.SettingsStore;
import theme.ThemeApplier;
import theme.ThemeStyles;

import android.app.Application;

/**
 * Application entry point. Holds the {@link SettingsStore}, sets up the theme
 * at launch and registers the {@link ThemeApplier} lifecycle callbacks.
 */
public class FlashlightApplication extends Application {
    private SettingsStore settings;
    
    /**
     * {@code true} until {@code MainActivity.onCreate(...)} has run once in
     * this process; gates the launch-only behaviour there.
     */
    public static boolean freshLaunch = true;

    public SettingsStore getSettings() {
        return settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created first, so getSettings is non-null by the time any activity is created. The
        // default theme is set before any activity applies its own.
        settings = new SettingsStore(this);
        ThemeStyles.applyDefaultTheme(this);
        registerActivityLifecycleCallbacks(new ThemeApplier());
    }
}
