/*
 * As an activity lifecycle callback, only onActivityCreated acts: it reads the theme colour from
 * the application's settings and sets the contrasting style that ThemeStyles chooses. The platform
 * calls it from within Activity.onCreate's super call, so the theme is in place before a subclass
 * inflates its views afterwards. The application must be a FlashlightApplication.
 */
package theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velrofen.flashlight.app.FlashlightApplication;

/**
 * Gives each activity, as it is created, the theme for the stored theme colour.
 */
public class ThemeApplier implements Application.ActivityLifecycleCallbacks {

    public static void apply(Activity activity, int style) {
        activity.setTheme(style);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int color = ((FlashlightApplication) activity.getApplication()).getSettings().getThemeColor();
        apply(activity, ThemeStyles.getThemeStyle(color));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
