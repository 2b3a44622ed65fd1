/*
 * Main screen that routes button clicks, the swipe gesture, menu items and the sleep timer into
 * one FlashlightController, and logs an analytics event for most actions. Torch, strobe, switch-on
 * and screen actions also call recordLaunch, which counts distinct days of use and asks for a
 * review once five days are counted. Launch-only settings run in onCreate only while
 * FlashlightApplication.freshLaunch is true. The static pendingUpdate flag makes onRestart and
 * onNewIntent reapply the stored theme colour to the theme, tracker, controller and timer.
 */
package com.velrofen.flashlight;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.binding.PlayerBinding;
import app.res.AppIds;
import app.res.AppMenus;
import core.FlashlightController;
import core.VisibilityTracker;
import data.ReviewHelper;
import data.SettingsStore;
import app.gesture.SwipeBackListener;
import app.settings.AboutHelper;
import app.sleeptimer.SleepTimerController;
import theme.ThemeApplier;
import theme.ThemeStyles;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrofen.flashlight.app.FlashlightApplication;
import com.velrofen.flashlight.screen.ScreenActivity;
import com.velrofen.flashlight.settings.SettingsActivity;

import java.util.Date;

/**
 * Entry screen: flashlight and strobe controls, the sleep timer, the swipe
 * gesture that opens the screen light, the options menu and review prompts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives activity recreation and can be set without a reference to this
     * instance; applyPendingUpdate clears it after one reapply.
     */
    public static boolean pendingUpdate = false;

    private PlayerBinding binding;
    private SettingsStore settings;
    private FlashlightController flashlight;
    private VisibilityTracker visibilityTracker;
    private SleepTimerController sleepTimer;
    private ReviewHelper reviewHelper;
    private FirebaseAnalytics analytics;

    /**
     * Static accessor so the anonymous swipe listener in onCreate can reach the binding of the
     * enclosing activity.
     */
    static PlayerBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    // Counts each day of use at most once.
    private void recordLaunch() {
        int launchCount = settings.getLaunchCount();
        Date launchDate = settings.getLastLaunch();

        // A count of zero is counted without reading the stored date; otherwise only a stored date
        // that is not today adds one, so three actions on one day raise the count by one.
        if (launchCount == 0 || !DateUtils.isToday(launchDate.getTime())) {
            settings.setLaunch(launchCount + 1, new Date());
        }
        // Runs on every action, not only when the count changed, so a count already at the
        // threshold also triggers here.
        requestReviewIfDue();
    }

    private void requestReviewIfDue() {
        // Five or more counted days request a review and reset the count, so the next prompt needs
        // five more counted days.
        if (settings.getLaunchCount() >= 5) {
            reviewHelper.requestReview();
            settings.resetLaunchCount();
            analytics.logEvent("main_review", Bundle.EMPTY);
        }
    }

    private void turnOffFlashlight() {
        switchOffFlashlight(null);
    }

    /**
     * Used by startScreen, so the switch-off and its analytics event happen only when something is
     * running.
     */
    private void turnOffIfRunning() {
        if (flashlight.isRunning()) {
            switchOffFlashlight(null);
        }
    }

    // Reapplies the stored theme colour once after it was flagged as changed.
    private void applyPendingUpdate() {
        if (pendingUpdate) {
            int theme = settings.getThemeColor();
            ThemeApplier.apply(
                    this,
                    ThemeStyles.getThemeStyle(theme)
            );
            visibilityTracker.setColor(theme);
            flashlight.setColor(theme);
            sleepTimer.applyTextColor(theme);
            // Cleared last, so later restarts or new intents skip this work until the flag is set
            // again.
            pendingUpdate = false;
        }
    }

    public void executeStrobeMinLabel(View view) {
        flashlight.minStrobe();
    }

    public void executeStrobeSos(View view) {
        flashlight.sosStrobe();
        analytics.logEvent("main_sos", Bundle.EMPTY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        settings = new SettingsStore(this);
        analytics = FirebaseAnalytics.getInstance(this);
        reviewHelper = new ReviewHelper(this);
        flashlight = new FlashlightController(this);
        // A left swipe anywhere on the root opens the screen light, as the screen button does.
        binding.getRoot().setOnTouchListener(new SwipeBackListener(this) {
            @Override
            public void onSwipeLeft() {
                startScreen(getBinding(MainActivity.this).getRoot());
            }
        });

        visibilityTracker = new VisibilityTracker(this);
        // When the timer ends it switches off through the same path as the off button, including
        // its analytics event.
        sleepTimer = new SleepTimerController(this, () -> turnOffFlashlight());

        // freshLaunch is true only for the first onCreate in the process, so recreating this
        // activity, for example on rotation, does not switch on again or reopen the screen.
        if (settings.shouldSwitchOnLaunch() && FlashlightApplication.freshLaunch) {
            switchOnFlashlight(null);
        }
        if (settings.shouldStartScreenOnLaunch() && FlashlightApplication.freshLaunch) {
            startScreen(null);
        }
        // Checked at start-up as well, so a count left at the threshold is handled before any new
        // action.
        requestReviewIfDue();
        // Cleared only after both launch checks, so both read the same value.
        FlashlightApplication.freshLaunch = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppMenus.mainMenu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the controller's resources; it is not used again after this.
        flashlight.release();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        applyPendingUpdate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == AppIds.settingsItem) {
            analytics.logEvent("main_open_settings", Bundle.EMPTY);
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (id == AppIds.timerItem) {
            sleepTimer.showPresets();
            analytics.logEvent("main_open_timer", Bundle.EMPTY);
            // The timer item shows the presets but still passes to super, unlike settings, which
            // is reported as handled.
            return super.onOptionsItemSelected(item);
        }
        if (id == AppIds.aboutItem) {
            AboutHelper.openDeveloperPage(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop here and start in onResume form a pair, so tracking runs only while the activity is
        // in the foreground.
        visibilityTracker.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        applyPendingUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        visibilityTracker.start();
    }

    public void openSleepTimerDialog(View view) {
        sleepTimer.showPresets();
    }

    public void startFlashlight(View view) {
        flashlight.startTorch();
        analytics.logEvent("main_start_flashlight", Bundle.EMPTY);
        recordLaunch();
    }

    public void startScreen(View view) {
        startActivity(new Intent(this, ScreenActivity.class));
        // The screen activity is started first; the flashlight is switched off only if the setting
        // asks for it and it is running.
        if (settings.shouldTurnOffFlashlightOnScreen()) {
            turnOffIfRunning();
        }
        analytics.logEvent("main_start_screen", Bundle.EMPTY);
        recordLaunch();
    }

    public void startStrobe(View view) {
        flashlight.startStrobe();
        analytics.logEvent("main_start_strobe", Bundle.EMPTY);
        recordLaunch();
    }

    public void switchOffFlashlight(View view) {
        flashlight.switchOff();
        analytics.logEvent("main_switch_off", Bundle.EMPTY);
    }

    public void switchOnFlashlight(View view) {
        flashlight.switchOn();
        analytics.logEvent("main_switch_on", Bundle.EMPTY);
        recordLaunch();
    }

    // Click handler that intentionally ignores the click.
    public void doNothing(View view) {}
}
