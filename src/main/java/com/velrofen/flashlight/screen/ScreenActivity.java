/*
 * Fills the screen with one solid color and, while in the foreground, keeps the display on at full
 * window brightness. onCreate paints the color SettingsStore returns through applyColor and
 * attaches a gesture listener to the root view. A single tap or an upward swipe shows a
 * ScreenColorSheet and logs an analytics event, and a rightward swipe finishes the activity.
 * onResume sets the keep-on flag and the brightness override, and onPause removes both, so they
 * hold only between those two calls.
 */
package com.velrofen.flashlight.screen;

import app.binding.CoordinatorContentBinding;
import app.gesture.ScreenColorSheet;
import app.gesture.SwipeTouchListener;
import app.res.AppIds;
import data.SettingsStore;
import app.theme.ThemeColors;
import theme.ThemeApplier;
import theme.ThemeStyles;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ScreenActivity extends AppCompatActivity {

    private FirebaseAnalytics analytics;
    private SettingsStore settings;
    /**
     * Null until the first tap or upward swipe; after that the same sheet object is shown each
     * time.
     */
    private ScreenColorSheet bottomSheet;

    private CoordinatorContentBinding binding;
    private CoordinatorLayout coordinatorLayout;

    /**
     * true applies BRIGHTNESS_OVERRIDE_FULL and false BRIGHTNESS_OVERRIDE_NONE, which gives the
     * brightness back to the user's setting, both to this window only. The
     * attributes object has to be passed back through setAttributes before the window uses the new
     * value.
     */
    private void setScreenBrightness(boolean screenBrightness) {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = screenBrightness ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = new SettingsStore(this);
        analytics = FirebaseAnalytics.getInstance(this);

        EdgeToEdge.enable(this);
        binding = CoordinatorContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, because findViewById only searches the installed content;
        // the applyColor call just below reads this field and would throw NullPointerException if
        // it were still null.
        coordinatorLayout = findViewById(AppIds.coordinatorView);

        applyColor(settings.getBackgroundColor());

        binding.getRoot().setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public boolean onSingleTap() {

                if (bottomSheet == null) bottomSheet = new ScreenColorSheet();
                bottomSheet.show(getSupportFragmentManager(), "ScreenBottomSheet");

                analytics.logEvent("screen_on_click", Bundle.EMPTY);

                return true;
            }

            @Override
            public boolean onSwipeRight() {
                finish();
                return true;
            }

            @Override
            public boolean onSwipeUp() {
                // Delegates to onSingleTap, so an upward swipe also logs screen_on_click rather
                // than an event of its own.
                onSingleTap();
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoing both window changes here hands screen timeout and brightness back to the system
        // while the activity is in the background; onResume reapplies them when it returns.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setScreenBrightness(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setScreenBrightness(true);
    }

    /**
     * Applies one color to the theme, the coordinator background and the status bar. When
     * ThemeColors.isLight reports the color as light, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the
     * status icons draw dark. Otherwise the visibility is set to 0, which also clears any other
     * visibility flags on the decor view. Requires onCreate to have set coordinatorLayout.
     */
    public void applyColor(int color) {
        ThemeApplier.apply(this, ThemeStyles.getThemeStyle(color));
        coordinatorLayout.setBackgroundColor(color);
        Window window = getWindow();
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(ThemeColors.isLight(color)
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    /**
     * Returns the store created in onCreate, or null if called before onCreate.
     */
    public SettingsStore getSettings() {
        return settings;
    }
}
