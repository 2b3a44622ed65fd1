/*
 * Robolectric tests for the screen light: opening it from the main screen, keeping it bright only
 * while it is in front, colouring it from a swatch sheet, and closing it with a swipe. Gestures
 * are fed straight to a view's touch listener by drag(), which also idles the main looper so that
 * posted work has run before the assertions. The last test checks the thresholds of the two swipe
 * listeners directly on a plain view.
 */
package com.velrofen.flashlight;

import static com.velrofen.flashlight.MainScreenTest.click;
import static com.velrofen.flashlight.MainScreenTest.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velrofen.flashlight.screen.ScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.gesture.SwipeBackListener;
import app.gesture.SwipeTouchListener;
import data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {

    /** Event times only grow, across tests too, as the velocity trackers that Android pools expect. */
    private static long eventTime = 1_000_000;

    /** Feeds a drag of dx, dy pixels over the given time, with a move every 10 ms, to the listener. */
    static void drag(View view, float dx, float dy, long millis) {
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        long start = eventTime += 100_000;
        listener.onTouch(view, MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 300, 300, 0));
        // With 100 ms there are 10 steps and the last one is the UP. A dx of -300 then moves -30
        // px per step, and a millis under 10 still gives one step.
        long steps = Math.max(1, millis / 10);
        for (long i = 1; i <= steps; i++) {
            listener.onTouch(view, MotionEvent.obtain(start, start + i * 10,
                    i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    300 + dx * i / steps, 300 + dy * i / steps, 0));
        }
        // Work that the listener posts, such as starting or finishing an activity or settling the
        // bottom sheet, runs here before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(ScreenActivity screen) {
        // Assumes the coordinator's background is a plain ColorDrawable; any other drawable makes
        // the cast throw.
        return ((ColorDrawable) screen.findViewById(R.id.coordinator).getBackground()).getColor();
    }

    @Test
    public void mainScreenOpensTheScreenLightByButtonAndLeftSwipe() {
        // Must run before MainActivity is built, as in every test here that starts it.
        StartApp.addFlashCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.right_icon);
        assertEquals(ScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Child 0 of the content frame is the activity's root layout. A 300 px drag to the left in
        // 100 ms has to open the screen light as the button did.
        drag(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0), -300, 0, 100);
        assertEquals(ScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the torch on, opening the screen light leaves it on. Once "turn_off_on_screen" is
        // set, the same click switches it off. The preference is set after main was created, so it
        // has to be read at click time.
        click(main, R.id.play_button);
        click(main, R.id.right_icon);
        assertTrue(torch());
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("turn_off_on_screen", true).apply();
        click(main, R.id.right_icon);
        assertFalse(torch());
    }

    @Test
    public void screenLightIsBrightAndKeptOnOnlyWhileInFront() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity screen = controller.get();
        assertEquals(0xFFFFFFFF, background(screen));
        WindowManager.LayoutParams window = screen.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window.screenBrightness, 0f);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Pausing has to drop both the full-brightness override and the keep-screen-on flag, and
        // resuming has to put both back.
        controller.pause();
        window = screen.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.screenBrightness, 0f);
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        controller.resume();
        window = screen.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window.screenBrightness, 0f);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void colourSheetColoursTheScreenAndKeepsTheColour() {
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View root = screen.findViewById(R.id.coordinator);
        // An upward drag on the coordinator opens the sheet fragment tagged "ScreenBottomSheet".
        // Its behaviour sits on the sheet's parent, and the sheet view itself holds the 10
        // swatches.
        drag(root, 0, -300, 100);
        View sheet = screen.getSupportFragmentManager().findFragmentByTag("ScreenBottomSheet").getView();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from((View) sheet.getParent()).getState());
        ViewGroup swatches = (ViewGroup) sheet;
        assertEquals(10, swatches.getChildCount());

        // A swatch sets the background and the status bar colour together. The light-status-bar
        // flag is on for swatch 2 and off for swatch 7, so it follows the colour picked.
        swatches.getChildAt(2).performClick();
        assertEquals(0xFFFFEB3B, background(screen));
        assertEquals(0xFFFFEB3B, screen.getWindow().getStatusBarColor());
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        swatches.getChildAt(7).performClick();
        assertEquals(0xFF2196F3, screen.getWindow().getStatusBarColor());
        assertEquals(0, screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The picked colour is stored, and a ScreenActivity started later opens with it.
        assertEquals(0xFF2196F3, new SettingsStore(screen).getBackgroundColor());
        assertEquals(0xFF2196F3, background(Robolectric.buildActivity(ScreenActivity.class).setup().get()));

        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        // The sheet is left open over a recreation. The fragment that comes back must still colour
        // the new activity and store the choice.
        drag(controller.get().findViewById(R.id.coordinator), 0, -300, 100);
        screen = controller.recreate().get();
        // Lets the restored fragment finish coming up before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        swatches = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("ScreenBottomSheet").getView();
        swatches.getChildAt(2).performClick();
        assertEquals(0xFFFFEB3B, background(screen));
        assertEquals(0xFFFFEB3B, new SettingsStore(screen).getBackgroundColor());
    }

    @Test
    public void rightSwipeClosesTheScreenLight() {
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        drag(screen.findViewById(R.id.coordinator), 300, 0, 100);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void swipesNeedTheLongerAxisAndDistanceAndSpeedOverAHundred() {
        View view = new View(Robolectric.buildActivity(ScreenActivity.class).setup().get());
        List<String> seen = new ArrayList<>();
        view.setOnTouchListener(new SwipeTouchListener(view.getContext()) {
            public boolean onSingleTap() { return seen.add("tap"); }
            public boolean onSwipeRight() { return seen.add("right"); }
            public boolean onSwipeLeft() { return seen.add("left"); }
            public boolean onSwipeUp() { return seen.add("up"); }
            public boolean onSwipeDown() { return seen.add("down"); }
        });
        // Expected: -150,50 is left; 120,120 ties, and the vertical axis wins as down; 40,-150 is
        // up. 90 px is too short. 150 px over 2000 ms is twenty times slower than over 100 ms and
        // must not count.
        drag(view, -150, 50, 100);
        drag(view, 120, 120, 100);
        drag(view, 40, -150, 100);
        drag(view, 90, 0, 100);
        drag(view, 150, 0, 2000);
        assertEquals(List.of("left", "down", "up"), seen);

        seen.clear();
        // SwipeBackListener reports only left swipes. A right swipe, a diagonal tie, a short drag
        // and a slow drag must all stay silent.
        view.setOnTouchListener(new SwipeBackListener(view.getContext()) {
            public void onSwipeLeft() { seen.add("left"); }
        });
        drag(view, -150, 50, 100);
        drag(view, 150, 0, 100);
        drag(view, -120, -120, 100);
        drag(view, -90, 0, 100);
        drag(view, -150, 0, 2000);
        assertEquals(List.of("left"), seen);
    }
}
