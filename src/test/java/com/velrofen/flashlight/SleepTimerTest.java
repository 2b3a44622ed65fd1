/*
 * Robolectric tests for the sleep timer on the main screen: the preset list, the countdown shown
 * in the subtitle that switches the light off, and the custom duration dialog with its checks and
 * stored entry. Each test starts MainActivity on a camera set up by StartApp. choose() reopens the
 * preset dialog each time and clicks a row by its label. custom() goes through "Custom" into a
 * second dialog and presses OK with the given value and unit.
 */
package com.velrofen.flashlight;

import static com.velrofen.flashlight.MainScreenTest.click;
import static com.velrofen.flashlight.MainScreenTest.idle;
import static com.velrofen.flashlight.MainScreenTest.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sleeptimer.TimerOptionList;
import app.widget.TimerSwitch;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    private MainActivity activity;
    private TextView timerText;

    @Before
    public void start() {
        StartApp.addFlashCamera();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        timerText = activity.findViewById(R.id.subtitle_text);
    }

    private AlertDialog openPresets() {
        // The dialog is opened directly rather than through a view click, so the view argument is
        // null.
        activity.openSleepTimerDialog(null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> labels(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) labels.add(list.getAdapter().getItem(i).toString());
        return labels;
    }

    private void choose(String label) {
        AlertDialog dialog = openPresets();
        ListView list = dialog.getListView();
        // A label that is not in the list gives -1, and getView fails on it.
        int position = labels(dialog).indexOf(label);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the custom dialog, types the value in the given unit and presses OK. */
    private AlertDialog custom(String value, boolean minutes) {
        choose("Custom");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TimerSwitch) dialog.findViewById(R.id.timer_unit_switch)).setChecked(minutes);
        ((TextView) dialog.findViewById(R.id.timer_input)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static CharSequence error(AlertDialog dialog) {
        return ((TextInputLayout) dialog.findViewById(R.id.timer_input_layout)).getError();
    }

    @Test
    public void presetsListTheDurationsWithTheLastChosenChecked() {
        assertEquals(Arrays.asList("Off", "10 seconds", "30 seconds", "1 minute", "5 minutes", "10 minutes",
                "30 minutes", "Custom"), labels(openPresets()));
        choose("5 minutes");
        // After "5 minutes" is chosen, reopening the list checks its row, index 4.
        assertEquals(4, openPresets().getListView().getCheckedItemPosition());
    }

    @Test
    public void presetCountsDownThenHidesAndSwitchesTheLightOff() {
        click(activity, R.id.play_button);
        choose("10 seconds");
        idle(500);
        assertEquals(View.VISIBLE, timerText.getVisibility());
        // 500 ms into 10 s leaves 9.5 s, and the text shows 00:00:09, so part seconds are dropped.
        // After 3.5 s it shows 06.
        assertEquals("00:00:09", timerText.getText().toString());
        idle(3000);
        assertEquals("00:00:06", timerText.getText().toString());
        assertTrue(torch());
        idle(8000);
        // At 11.5 s the countdown is over: the text is hidden and the torch is off.
        assertEquals(View.GONE, timerText.getVisibility());
        assertFalse(torch());
    }

    @Test
    public void anotherPresetRestartsTheCountdownAndOffCancelsIt() {
        click(activity, R.id.play_button);
        choose("10 seconds");
        idle(5000);
        // Picking 30 s at 5 s starts over. 8.5 s later 21.5 s remain, which shows 21, and the
        // light is still on past the first 10 s.
        choose("30 seconds");
        idle(8500);
        assertTrue(torch());
        assertEquals("00:00:21", timerText.getText().toString());
        choose("Off");
        assertEquals(View.GONE, timerText.getVisibility());
        // Off hides the countdown and cancels it, so a minute later the torch is still on.
        idle(60000);
        assertTrue(torch());
    }

    @Test
    public void customDurationIsCheckedInItsUnitAndOfferedNextTime() {
        for (String wrong : new String[] {"", "0", "1441"}) {
            AlertDialog dialog = custom(wrong, true);
            // In minutes the range is 1 to 1440. An empty, zero or too large value shows the error
            // and keeps the dialog open.
            assertEquals("Enter a number from 1 to 1440", error(dialog).toString());
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        AlertDialog dialog = custom("1441", true);
        ((TimerSwitch) dialog.findViewById(R.id.timer_unit_switch)).setChecked(false);
        assertNull(error(dialog));
        dialog.dismiss();
        assertEquals("Enter a number from 1 to 86400", error(custom("86401", false)).toString());

        // 90 minutes is accepted and closes the dialog. After 500 ms, 01:29:59 shows.
        dialog = custom("90", true);
        assertFalse(dialog.isShowing());
        idle(500);
        assertEquals("01:29:59", timerText.getText().toString());
        List<String> labels = labels(openPresets());
        // The custom duration gets its own row at index 7, just before "Custom", and that row is
        // checked.
        assertEquals("1 hour 30 minutes", labels.get(7));
        assertEquals(7, openPresets().getListView().getCheckedItemPosition());
    }

    @Test
    public void aNewCustomDurationTakesThePlaceOfTheLastOne() {
        SettingsStore settings = new SettingsStore(activity);
        TimerOptionList options = new TimerOptionList(activity, settings);
        // 3725 s is replaced by 90 s, which is sorted in between 1 and 5 minutes. 600 s matches
        // the 10 minute preset, so it adds no row and the stored custom value stays 90.
        options.setCustomDuration(3725);
        options.setCustomDuration(90);
        options.setCustomDuration(600);
        List<String> labels = Arrays.asList(Arrays.stream(options.getLabels()).map(Object::toString).toArray(String[]::new));
        assertEquals(Arrays.asList("Off", "10 seconds", "30 seconds", "1 minute", "1 minute 30 seconds", "5 minutes",
                "10 minutes", "30 minutes", "Custom"), labels);
        assertEquals(90, settings.getCustomDuration());
        settings.saveCustomDuration(3725);
        // A new list reads the stored custom duration when it is built. 3725 s is past every
        // preset and lands at index 7 as 1 hour 2 minutes 5 seconds.
        assertEquals("1 hour 2 minutes 5 seconds", new TimerOptionList(activity, settings).getLabels()[7].toString());
    }

    @Test
    public void dialogsHaveTheInsetShapedBackground() {
        // The decor background must be an InsetDrawable wrapping a MaterialShapeDrawable.
        InsetDrawable background = (InsetDrawable) openPresets().getWindow().getDecorView().getBackground();
        assertNotNull(background);
        assertTrue(background.getDrawable() instanceof MaterialShapeDrawable);
    }
}
