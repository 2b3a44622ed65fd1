/*
 * Names for theme attribute ids of the material library's R class, resolved against a theme;
 * ColorPickerView reads surfaceColor this way for the swatch background.
 */
package app.themeres;

import com.google.android.material.R;

/**
 * Theme attribute ids of the material library.
 */
public abstract class Attrs {
	public static int	dialogStyle = R.attr.alertDialogStyle;
	public static int	dialogThemeOverlay = R.attr.materialAlertDialogTheme;
	public static int	surfaceColor = R.attr.colorSurface;
	public static int	overlayEnabled = R.attr.elevationOverlayEnabled;
	public static int	overlayColor = R.attr.elevationOverlayColor;
	public static int	overlayAccentColor = R.attr.elevationOverlayAccentColor;
}
