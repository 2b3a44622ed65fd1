/*
 * Robolectric tests of the main screen. Each test builds MainActivity after
 * StartApp.addFlashCamera, clicks its buttons and reads the torch of camera "0" through the shadow
 * camera manager. Blink timing is checked by advancing the main looper's clock with idle and
 * recording, through a torch callback, the uptime of every change; gaps turns those times into
 * phase lengths. Other tests check the flipper, the indicator tint, started intents, launch counts
 * kept in SettingsStore and analytics events found in the log.
 */
package com.velrofen.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ViewFlipper;


import com.google.android.material.slider.Slider;
import com.velrofen.flashlight.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    static CameraManager cameras() {
        return RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    }

    static boolean torch() {
        // Torch state of camera "0" as the shadow camera manager holds it.
        return shadowOf(cameras()).getTorchMode("0");
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due, so posted
        // blinks run at their exact delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static boolean logged(String event) {
        // True if any analytics log line starts with the event name and a space, so a name that
        // merely shares a prefix does not match.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(event + " "));
    }

    @Before
    public void start() {
        // The device's clock, which DateUtils reads, shows the date that the app's own Date objects hold.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Runs before the activity is built, so the controller can find a flash when it scans the
        // cameras.
        StartApp.addFlashCamera();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The times, from the first change, at which the torch went on or off. */
    private List<Long> recordTorch() {
        List<Long> changes = new ArrayList<>();
        // A null handler runs the callback on the main looper, which records the clock time of
        // each change.
        cameras().registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                changes.add(SystemClock.uptimeMillis());
            }
        }, null);
        return changes;
    }

    /**
     * Differences between neighbours; e.g. times 0, 250 and 500 give gaps 250 and 250.
     */
    private static List<Long> gaps(List<Long> times) {
        List<Long> gaps = new ArrayList<>();
        for (int i = 1; i < times.size(); i++) gaps.add(times.get(i) - times.get(i - 1));
        return gaps;
    }

    @Test
    public void lightAndSwitchButtonsLightAndDarkenTheTorch() {
        ViewFlipper flipper = activity.findViewById(R.id.cast_flipper);
        // play_button starts the steady light and shows the flipper's off side; cast_stop_button
        // switches off, and cast_play_button relights.
        click(activity, R.id.play_button);
        assertTrue(torch());
        assertEquals(1, flipper.getDisplayedChild());
        click(activity, R.id.cast_stop_button);
        assertFalse(torch());
        assertEquals(0, flipper.getDisplayedChild());
        click(activity, R.id.cast_play_button);
        assertTrue(torch());
    }

    @Test
    public void strobeBlinksFasterWhenTheSliderIsMovedUp() {
        Slider slider = activity.findViewById(R.id.seek_slider);
        slider.setValue(4);
        List<Long> changes = recordTorch();
        click(activity, R.id.next_button);
        idle(1000);
        slider.setValue(10);
        idle(1000);
        // 1000 ms / 4 per phase, then 1000 ms / 10 once the running strobe reads the new value.
        List<Long> gaps = gaps(changes);
        assertEquals(250L, (long) gaps.get(0));
        assertEquals(100L, (long) gaps.get(gaps.size() - 1));
        click(activity, R.id.cast_stop_button);
        idle(1000);
        assertFalse(torch());
    }

    @Test
    public void slowestButtonSetsTheSliderToItsLowestValue() {
        Slider slider = activity.findViewById(R.id.seek_slider);
        slider.setValue(12);
        click(activity, R.id.volume_down_button);
        assertEquals(slider.getValueFrom(), slider.getValue(), 0f);
    }

    @Test
    public void sosBlinksDotsDashesDotsAndRepeats() {
        List<Long> changes = recordTorch();
        click(activity, R.id.mute_button);
        // The units add up to 34, so 2 × 34 × 200 = 13600 ms covers two whole signals.
        idle(2 * 34 * 200);
        long[] units = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};
        List<Long> gaps = gaps(changes);
        // 36 gaps, one for every phase of two cycles, which shows that the 7-unit gap at step 17
        // is followed by a new first dot.
        for (int i = 0; i < 2 * units.length; i++) {
            assertEquals("phase " + i, units[i % units.length] * 200, (long) gaps.get(i));
        }
        assertTrue(logged("main_sos"));
    }

    @Test
    public void indicatorFollowsTheTorchOnlyWhileInFront() throws Exception {
        View indicator = activity.findViewById(R.id.left_icon);
        int color = new SettingsStore(activity).getThemeColor();
        cameras().setTorchMode("0", true);
        assertEquals(color, ((android.widget.ImageView) indicator).getImageTintList().getDefaultColor());
        cameras().setTorchMode("0", false);
        assertNull(((android.widget.ImageView) indicator).getImageTintList());
        // After pause the tint stays cleared when the torch lights, so the tracker must no longer
        // be registered.
        controller.pause();
        cameras().setTorchMode("0", true);
        assertNull(((android.widget.ImageView) indicator).getImageTintList());
    }

    @Test
    public void menuOpensSettingsTimerAndDeveloperPage() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // Each startActivity is queued on the shadow and getNextStartedActivity takes the oldest,
        // so the settings intent is read before the about page's intent.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_timer));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pub:Lumen Works", page.getDataString());
    }

    @Test
    public void leavingTheScreenSwitchesTheLightOff() {
        click(activity, R.id.next_button);
        // The strobe is running when the activity is torn down; after a second of idling the torch
        // must be off, so no blink survives destroy.
        controller.pause().stop().destroy();
        idle(1000);
        assertFalse(torch());
    }

    @Test
    public void withoutAFlashUnitTheButtonsDoNothing() {
        // Camera "0" is removed before a new activity is built, so that activity's controller
        // finds no flash.
        shadowOf(cameras()).removeCamera("0");
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.play_button, R.id.next_button, R.id.mute_button, R.id.cast_play_button}) {
            click(plain, id);
        }
        idle(1000);
        // The flipper never leaves its first child, since start returns before switching it.
        assertEquals(0, ((ViewFlipper) plain.findViewById(R.id.cast_flipper)).getDisplayedChild());
    }

    @Test
    public void fifthDayOfUseOpensTheStoreListingAndStartsTheCountAgain() {
        SettingsStore settings = new SettingsStore(activity);
        // Four counted days, the last one yesterday: today's first use makes the fifth, which
        // opens the market listing and resets the count to 0.
        settings.setLaunch(4, new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS));
        click(activity, R.id.next_button);
        assertEquals("market://details?id=com.velrofen.flashlight", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, settings.getLaunchCount());
        assertTrue(logged("main_review"));
    }

    @Test
    public void aDayOfUseCountsOnce() {
        SettingsStore settings = new SettingsStore(activity);
        click(activity, R.id.play_button);
        click(activity, R.id.next_button);
        // Three uses on one day count as one launch; moving the stored date back a day lets the
        // next use count again.
        click(activity, R.id.right_icon);
        assertEquals(1, settings.getLaunchCount());
        settings.setLaunch(1, new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS));
        click(activity, R.id.play_button);
        assertEquals(2, settings.getLaunchCount());
    }

    @Test
    public void aDueReviewIsAskedForWhenTheMainScreenIsCreated() {
        // A count of 5 is already stored for today, so a fresh activity asks for the review at
        // creation, before any click.
        new SettingsStore(activity).setLaunch(5, new Date());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("market://details?id=com.velrofen.flashlight", shadowOf(next).getNextStartedActivity().getDataString());
    }

    @Test
    public void reviewFallsBackToTheWebListingWhenNoAppTakesMarket() {
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves. Only the web intent is given a resolver, so the market attempt
        // fails and the fallback is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.velrofen.flashlight"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        new data.ReviewHelper(activity).requestReview();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
