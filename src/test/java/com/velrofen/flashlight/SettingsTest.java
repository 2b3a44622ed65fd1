/*
 * Robolectric tests for the settings screen: its toolbar and feedback mail, the theme colour
 * picker dialog, the two exclusive launch switches and the about rows that open store pages. Each
 * test gets a fresh SettingsActivity and its preference fragment from start(). clickRow() drives
 * rows by key, and started() pops the next intent the activity launched. lightTheme() is shared
 * with other tests to read whether the current theme is light.
 */
package com.velrofen.flashlight;

import static com.velrofen.flashlight.MainScreenTest.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.velrofen.flashlight.app.FlashlightApplication;
import com.velrofen.flashlight.screen.ScreenActivity;
import com.velrofen.flashlight.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;
    private PreferenceFragmentCompat fragment;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The preference fragment is hosted in the app bar layout's frame, not in a separate
        // container.
        fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.app_bar_frame);
    }

    private void clickRow(String key) {
        // A key with no matching row gives null here and fails on the click.
        Preference preference = fragment.findPreference(key);
        preference.performClick();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean lightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        // isLightTheme resolves to a boolean resource, so any non-zero data means light.
        return value.data != 0;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time, so the listener sees a tap at x, y in view
        // coordinates.
        shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void settingsScreenHasItsTitleAnUpArrowAndFeedback() {
        assertEquals("Settings", ((MaterialToolbar) activity.findViewById(R.id.app_bar_toolbar)).getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
        // The menu item with id action_settings sends the feedback mail. The subject starts with
        // the app name, version and package.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@lumenworks.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Flashlight 1.0 (com.velrofen.flashlight), "));
    }

    private AlertDialog openPicker() {
        clickRow("theme_color");
        // The dialog is taken from ShadowDialog only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void colourPickerFollowsTouchesAndHexDigits() {
        AlertDialog dialog = openPicker();
        View square = dialog.findViewById(R.id.color_square);
        View strip = dialog.findViewById(R.id.hue_slider);
        View dot = dialog.findViewById(R.id.selector_dot);
        View marker = dialog.findViewById(R.id.hue_indicator);
        TextView hex = dialog.findViewById(R.id.hex_input);
        ImageView preview = dialog.findViewById(R.id.swatch_preview);
        // The picker opens on the stored theme colour. The square is 200 px wide, so x = 200 is
        // its right edge.
        assertEquals("FFC107", hex.getText().toString());
        assertEquals(200, square.getMeasuredWidth());

        // The hue is taken from the strip first, then the square's top right corner must give
        // 00FFFF. Moving into the square at 50,50 must give 8FBFBF and tint the preview with the
        // same colour.
        touch(strip, 0, 100);
        touch(square, 200, 0);
        assertEquals("00FFFF", hex.getText().toString());
        touch(square, 50, 50);
        assertEquals("8FBFBF", hex.getText().toString());
        assertEquals(0xFF8FBFBF, ((MaterialShapeDrawable) preview.getDrawable()).getTintList().getDefaultColor());

        // Typing a full colour moves the dot so that its centre sits on the square's top right
        // corner, and moves the hue marker to the top of the strip.
        hex.setText("FF0000");
        assertEquals(square.getLeft() + 200 - dot.getWidth() / 2, dot.getX(), 1);
        assertEquals(square.getTop() - dot.getHeight() / 2, dot.getY(), 1);
        assertEquals(strip.getTop() - marker.getHeight() / 2, marker.getY(), 1);
        // Four digits are not a full colour, so the dot stays where FF0000 put it.
        hex.setText("00FF");
        assertEquals(square.getLeft() + 200 - dot.getWidth() / 2, dot.getX(), 1);

        dialog.findViewById(R.id.hex_label).performLongClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copied text and the toast carry the colour the dialog opened with, not the one typed
        // since.
        assertEquals("#FFC107", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("#FFC107 copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okStoresTheColourAndTheAppTakesIt() throws Exception {
        StartApp.addFlashCamera();
        // MainActivity is left stopped in the background so that the test can check it takes the
        // new colour when it comes back.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        assertFalse(lightTheme(activity));
        AlertDialog dialog = openPicker();
        ((TextView) dialog.findViewById(R.id.hex_input)).setText("3F51B5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF3F51B5, new SettingsStore(activity).getThemeColor());
        // OK stores the colour, restarts settings through a new intent and finishes this one. The
        // restarted screen comes up with a light theme for this colour where the default was dark.
        Intent restart = started();
        assertTrue(activity.isFinishing());
        assertTrue(lightTheme(Robolectric.buildActivity(SettingsActivity.class, restart).setup().get()));

        MainActivity screen = main.restart().resume().get();
        assertTrue(lightTheme(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(0xFF3F51B5, screen.findViewById(R.id.play_button).getBackgroundTintList().getDefaultColor());
        assertEquals(0xFF3F51B5, ((TextView) screen.findViewById(R.id.subtitle_text)).getCurrentTextColor());
        // The left icon shows the theme tint only once the torch is on, so the torch of camera "0"
        // is switched on through the camera service.
        MainScreenTest.cameras().setTorchMode("0", true);
        assertEquals(0xFF3F51B5, ((ImageView) screen.findViewById(R.id.left_icon)).getImageTintList().getDefaultColor());
    }

    @Test
    public void cancelChangesNothing() {
        AlertDialog dialog = openPicker();
        ((TextView) dialog.findViewById(R.id.hex_input)).setText("3F51B5");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without saving, so the stored colour is still the default, and
        // no restart is started.
        assertEquals(0xFFFFC107, new SettingsStore(activity).getThemeColor());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchSwitchesExcludeEachOtherAndActAtTheNextStart() {
        SwitchPreferenceCompat first = fragment.findPreference("switch_on_launch");
        SwitchPreferenceCompat second = fragment.findPreference("screen_on_launch");
        // Checking one launch switch disables the other, and unchecking it enables the other
        // again. The clicks end with switch_on_launch checked and screen_on_launch off and
        // disabled.
        clickRow("switch_on_launch");
        assertTrue(first.isChecked());
        assertFalse(second.isEnabled());
        clickRow("switch_on_launch");
        assertTrue(second.isEnabled());
        clickRow("screen_on_launch");
        assertFalse(first.isEnabled());
        clickRow("screen_on_launch");
        clickRow("switch_on_launch");

        StartApp.addFlashCamera();
        // Launch actions run only when freshLaunch is set, so it is raised before each
        // MainActivity that should act.
        FlashlightApplication.freshLaunch = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(torch());
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) reopened.getSupportFragmentManager().findFragmentById(R.id.app_bar_frame);
        // A new settings screen rebuilds the disabled state from the stored values.
        assertFalse(settings.findPreference("screen_on_launch").isEnabled());

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("switch_on_launch", false).putBoolean("screen_on_launch", true).apply();
        FlashlightApplication.freshLaunch = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first MainActivity opens the screen light. A second one built without raising
        // freshLaunch again starts nothing, so the flag is used up.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void aboutRowsOpenTheListingShareAndTheDeveloperPage() {
        clickRow("rate");
        assertEquals("market://details?id=com.velrofen.flashlight", started().getDataString());
        clickRow("share");
        // Share starts a chooser, and the link sits in the send intent wrapped in its
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.velrofen.flashlight", share.getStringExtra(Intent.EXTRA_TEXT));
        clickRow("more_apps");
        assertEquals("market://search?q=pub:Lumen Works", started().getDataString());
        assertEquals("Version 1.0", fragment.findPreference("version").getSummary().toString());
        // The version row opens the same listing as rate.
        clickRow("version");
        assertEquals("market://details?id=com.velrofen.flashlight", started().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebListingWhenNoAppTakesMarket() {
        // With activity checking on, starting an intent that nothing resolves throws. Only the web
        // listing is registered, so rate has to fall back to it after the market link fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.velrofen.flashlight"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        clickRow("rate");
        assertEquals(web.getDataString(), started().getDataString());
    }
}
