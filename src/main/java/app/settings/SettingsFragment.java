/*
 * Builds the settings screen from a preference resource. The theme color row opens a color picker,
 * the about rows are handed to the helper, and two switches are kept mutually exclusive by
 * disabling one while the other is on. Picking a new theme color saves it, flags MainActivity for
 * an update and relaunches the settings activity.
 */
package app.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.velrofen.flashlight.MainActivity;
import com.velrofen.flashlight.colorpicker.ColorPickerDialog;
import com.velrofen.flashlight.settings.SettingsActivity;

import data.SettingsStore;
import app.res.AppPreferences;
import app.res.AppStrings;
import app.theme.ThemeColors;
import app.themeres.Attrs;

public class SettingsFragment extends PreferenceFragmentCompat {
    private SettingsStore themeStore;
    private ColorPickerDialog colorPickerDialog;

    private void onColorSelected(Integer color)
    {
        // The Integer unboxes for the comparison. Picking the current color does nothing, so there
        // is no relaunch.
        if (color != themeStore.getThemeColor()) {
            themeStore.setColor(color);
            restartSettings();
            MainActivity.pendingUpdate = true;
        }
    }

    private void setSwitchState(Preference switchPreference, boolean value)
    {
        // Disabling also sets shouldDisableView so the row is drawn greyed, and enabling clears
        // it.
        switchPreference.setEnabled(value);
        switchPreference.setShouldDisableView(!value);
    }

    private boolean onSecondSwitchChanged(SwitchPreferenceCompat switchPreference,
            Preference preference, Object newValue)
    {
        // Turning this switch on disables the other one, and turning it off enables it again.
        // Returning true accepts the change so it is stored.
        setSwitchState(switchPreference, !(Boolean) newValue);
        return true;
    }

    private boolean onFirstSwitchChanged(SwitchPreferenceCompat switchPreference,
            Preference preference, Object newValue)
    {
        setSwitchState(switchPreference, !(Boolean) newValue);
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        setPreferencesFromResource(AppPreferences.settings, rootKey);

        themeStore = new SettingsStore(requireActivity());
        // The dialog is given the saved theme color and the surface color from the theme, with
        // white passed as the default.
        colorPickerDialog = new ColorPickerDialog(requireActivity(), themeStore.getThemeColor(),
                ThemeColors.getThemeColor(requireContext(), Attrs.surfaceColor, Color.WHITE),
                new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        SettingsFragment.this.onColorSelected(color);
                    }
                });
        findPreference(getString(AppStrings.keyThemeColor)).setOnPreferenceClickListener(preference -> {
            colorPickerDialog.show();
            return true;
        });

        new AboutHelper(this).setupPreferences();

        SwitchPreferenceCompat first = findPreference(getString(AppStrings.keyFirstSwitch));
        SwitchPreferenceCompat second = findPreference(getString(AppStrings.keySecondSwitch));

        // The two switches exclude each other
        if (second.isChecked()) setSwitchState(first, false);
        if (first.isChecked()) setSwitchState(second, false);

        // Listeners are attached after the saved states are applied, since they only react to
        // later clicks. Each listener gets the other switch to toggle.
        second.setOnPreferenceChangeListener((preference, o) -> onSecondSwitchChanged(first, preference, o));
        first.setOnPreferenceChangeListener((preference, o) -> onFirstSwitchChanged(second, preference, o));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    private void restartSettings()
    {
        Intent intent = new Intent(requireActivity(), SettingsActivity.class);
        // The fade is set around startActivity and before finish, so the new settings activity
        // fades in while this one is finished.
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(intent);
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        requireActivity().finish();
    }
}
