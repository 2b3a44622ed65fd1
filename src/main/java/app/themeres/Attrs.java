package app.themeres;

import com.google.android.material.R;

/**
 * Theme attribute ids of the material library. The three elevation overlay ids are in the order
 * that ElevationOverlay reads them: overlay colour, its accent, then the surface it applies to.
 */
public abstract class Attrs {
	public static int	dialogStyle = R.attr.alertDialogStyle;
	public static int	dialogThemeOverlay = R.attr.materialAlertDialogTheme;
	public static int	surfaceColor = R.attr.colorSurface;
	public static int	overlayEnabled = R.attr.elevationOverlayEnabled;
	public static int	colorSurface = R.attr.elevationOverlayColor;
	public static int	overlayColor = R.attr.elevationOverlayAccentColor;
}
