/*
 * Shows the settings screen: onCreate installs a toolbar layout, makes its toolbar the action bar
 * with an up arrow, and places a SettingsFragment in the fragment container. Choosing the menu
 * item with id AppIds.settingsItem starts a feedback email through AboutHelper, and every other
 * item goes to the default handler.
 */
package com.velrofen.flashlight.settings;

import app.binding.AppBarBinding;
import app.res.AppIds;
import app.res.AppLayouts;
import app.res.AppMenus;
import app.res.AppStrings;
import app.settings.AboutHelper;
import app.settings.SettingsFragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    private AppBarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppLayouts.activitySettings);

        binding = AppBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(AppStrings.settingsTitle);
        setSupportActionBar(binding.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException at once if no action bar was installed,
        // instead of failing later on a null call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        // replace removes any fragment already in the container, so after the activity is
        // recreated the container still holds a single SettingsFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(AppIds.fragmentContainer, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppMenus.settingsMenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == AppIds.settingsItem) {
            AboutHelper.sendFeedbackEmail(this);
            return true;
        } else return super.onOptionsItemSelected(item);
    }
}
