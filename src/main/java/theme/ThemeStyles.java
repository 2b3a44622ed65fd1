/*
 * Picks between the two app themes by ThemeColors.isLight of the colour; applyDefaultTheme always
 * sets the dark one, whatever colour is stored.
 */
package theme;

import android.content.Context;

import app.theme.ThemeColors;

import com.velrofen.flashlight.R;

/**
 * Chooses the app theme that contrasts with a colour.
 */
public abstract class ThemeStyles {

    /**
     * The dark theme for a light colour, the light theme for a dark one.
     */
    public static int getThemeStyle(int color) {
        return ThemeColors.isLight(color) ? R.style.AppTheme_Dark : R.style.AppTheme_Light;
    }

    public static void applyDefaultTheme(Context context) {
        context.setTheme(R.style.AppTheme_Dark);
    }
}
