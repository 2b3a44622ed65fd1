package app.settings;

import app.color.ColorPickerDialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.velrofen.flashlight.MainActivity;
import com.velrofen.flashlight.settings.SettingsActivity;

import app.prefs.SettingsStore;
import app.res.AppPreferences;
import app.res.AppStrings;

/**
 * Settings screen with theme color, two mutually exclusive switches and the about section.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    private SettingsStore themeStore;
    private ColorPickerDialog colorPickerDialog;

    private void onColorSelected(Integer color)
    {
        // Picking the current color again does nothing, so the screen is not restarted needlessly.
        if (color != themeStore.getColor()) {
            themeStore.setColor(color);
            restartSettings();
            // The static flag is set only when the color actually changed.
            MainActivity.pendingUpdate = true;
        }
    }

    /**
     * Every call site passes the negation of the other switch's value.
     */
    private void setSwitchState(Preference switchPreference, boolean value)
    {
        switchPreference.o0(value);
        switchPreference.y0(!value);
    }

    private boolean onFirstSwitchChanged(SwitchPreferenceCompat switchPreference,
            Preference preference, Object newValue)
    {
        // The second switch changed, so the first switch gets the opposite of the second's new
        // value.
        setSwitchState(switchPreference, !(Boolean) newValue);
        return true;
    }

    private boolean onSecondSwitchChanged(SwitchPreferenceCompat switchPreference,
            Preference preference, Object newValue)
    {
        // The first switch changed, so the second switch gets the opposite of the first's new
        // value.
        setSwitchState(switchPreference, !(Boolean) newValue);
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        setPreferencesFromResource(AppPreferences.settings, rootKey);

        themeStore = new SettingsStore(q());
        colorPickerDialog = new ColorPickerDialog(q(), this::onColorSelected);

        new AboutHelper(this).setupPreferences();

        SwitchPreferenceCompat first = findPreference(getString(AppStrings.keyFirstSwitch));
        SwitchPreferenceCompat second = findPreference(getString(AppStrings.keySecondSwitch));

        // The two switches exclude each other
        if (second.I0()) setSwitchState(first, false);
        if (first.I0()) setSwitchState(second, false);

        // Each switch's listener updates the other one. Returning true lets the new value be
        // saved.
        second.setOnPreferenceChangeListener((preference, o) -> onFirstSwitchChanged(first, preference, o));
        first.setOnPreferenceChangeListener((preference, o) -> onSecondSwitchChanged(second, preference, o));
    }

    @Override
    public void t0(Bundle command)
    {
        super.t0(command);
    }

    /**
     * Relaunches settings so the new theme color is applied. The fade is requested around both
     * startActivity and finish, since each call affects the transition that follows it.
     */
    private void restartSettings()
    {
        Intent intent = new Intent(q(), SettingsActivity.class);
        q().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(intent);
        q().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        q().finish();
    }
}
