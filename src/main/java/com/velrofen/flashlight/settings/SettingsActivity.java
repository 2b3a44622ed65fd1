package com.velrofen.flashlight.settings;

import app.binding.AppBarBinding;
import app.ids.AppIds;
import app.ids.AppLayouts;
import app.ids.AppMenus;
import app.ids.AppStrings;
import app.settings.AboutHelper;
import app.settings.SettingsFragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.c_2;

import java.util.Objects;

/**
 * Settings screen that shows SettingsFragment below a toolbar. Its single menu item sends a
 * feedback email.
 */
public class SettingsActivity extends c_2 {

    private AppBarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activitySettings);

        binding = AppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(AppStrings.settingsTitle);
        n0(binding.toolbar);
        androidx.appcompat.app.a_2 actionBar = d0();
        // If actionBar is null, requireNonNull throws NullPointerException and onCreate fails.
        Objects.requireNonNull(actionBar).s(true);

        S().m()
                .n(AppIds.fragmentContainer, new SettingsFragment())
                .g();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes Android show the inflated menu.
        getMenuInflater().inflate(AppMenus.settingsMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only settingsItem is handled here, and returning true marks it as consumed. Every other
        // item is passed to the superclass.
        if (item.getItemId() == AppIds.settingsItem) {
            AboutHelper.sendFeedbackEmail(this);
            return true;
        } else return super.onOptionsItemSelected(item);
    }
}
