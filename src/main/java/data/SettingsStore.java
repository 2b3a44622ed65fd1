/*
 * Wraps the default SharedPreferences with a getter and setter per setting, each getter supplying
 * its default when the key is missing. Launch bookkeeping, colours and timer durations use fixed
 * keys here, while the three switches take their keys from string resources so they match the
 * preference screen. Writes use apply, which updates the in-memory values at once and saves to
 * disk in the background.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

import app.res.AppStrings;

import java.util.Date;

/**
 * The app's settings, in the default shared preferences that the settings screen writes too.
 */
public class SettingsStore {
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String LAST_LAUNCH = "last_launch";
    private static final String THEME_COLOR = "theme_color";
    private static final String SCREEN_COLOR = "screen_color";
    private static final String CUSTOM_DURATION = "custom_duration";
    private static final String SELECTED_DURATION = "selected_duration";
    private static final int DEFAULT_THEME_COLOR = 0xFFFFC107;

    private final Context context;
    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getLaunchCount() {
        return preferences.getInt(LAUNCH_COUNT, 0);
    }

    public Date getLastLaunch() {
        // With no launch stored, time 0 gives the epoch as the date.
        return new Date(preferences.getLong(LAST_LAUNCH, 0));
    }

    public void setLaunch(int launchCount, Date launchDate) {
        // Count and date go in one edit, so they are saved together.
        preferences.edit().putInt(LAUNCH_COUNT, launchCount).putLong(LAST_LAUNCH, launchDate.getTime()).apply();
    }

    public void resetLaunchCount() {
        preferences.edit().putInt(LAUNCH_COUNT, 0).apply();
    }

    public int getThemeColor() {
        return preferences.getInt(THEME_COLOR, DEFAULT_THEME_COLOR);
    }

    public void setColor(int color) {
        preferences.edit().putInt(THEME_COLOR, color).apply();
    }

    public boolean shouldSwitchOnLaunch() {
        return preferences.getBoolean(context.getString(AppStrings.keyFirstSwitch), false);
    }

    public boolean shouldStartScreenOnLaunch() {
        return preferences.getBoolean(context.getString(AppStrings.keySecondSwitch), false);
    }

    public boolean shouldTurnOffFlashlightOnScreen() {
        return preferences.getBoolean(context.getString(AppStrings.keyTurnOff), false);
    }

    public int getBackgroundColor() {
        // Read under SCREEN_COLOR, the key setScreenColor writes; the value is white until a
        // colour is chosen.
        return preferences.getInt(SCREEN_COLOR, Color.WHITE);
    }

    public void setScreenColor(int color) {
        preferences.edit().putInt(SCREEN_COLOR, color).apply();
    }

    public int getCustomDuration() {
        // 0 means that no duration has been saved yet; the same holds for the selected duration.
        return preferences.getInt(CUSTOM_DURATION, 0);
    }

    public void saveCustomDuration(int seconds) {
        preferences.edit().putInt(CUSTOM_DURATION, seconds).apply();
    }

    public int getSelectedDuration() {
        return preferences.getInt(SELECTED_DURATION, 0);
    }

    public void saveSelectedDuration(int seconds) {
        preferences.edit().putInt(SELECTED_DURATION, seconds).apply();
    }
}
