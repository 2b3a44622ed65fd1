/*
 * Tints surface-colored backgrounds by elevation: the constructor reads theme settings once,
 * calculateOverlayAlpha maps elevation to a 0–1 opacity, blendOverlay applies the overlay color
 * and an optional accent tint, and applyOverlay only does so when enabled and the background
 * matches the surface color.
 */
package app.overlay;

import app.themeres.Attrs;
import app.theme.ThemeColors;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Berechnet Elevation-Overlays für Material-Surfaces.
 *
 * Blendet eine Farb-Overlay je nach virtueller
 * Erhebung ein.
 */
public class ElevationOverlay {
	private final boolean		enabled;
	private final int			overlayColor;
	private final int			accentColor;
	private final int			surfaceColor;
	private final float			density;
	/**
	 * Rounds to 5 out of 255, the fixed alpha given to the accent tint in blendOverlay.
	 */
	private static final int	overlayAlpha		= (int) Math.round(5.1000000000000005);
	
	public ElevationOverlay(Context context) {
		this(MaterialAttributes.resolveBoolean(context, Attrs.overlayEnabled,
				false), ThemeColors.getThemeColor(context,
				Attrs.overlayColor, 0), ThemeColors.getThemeColor(context,
				Attrs.overlayAccentColor, 0), ThemeColors.getThemeColor(context,
				Attrs.surfaceColor, 0), context.getResources()
				.getDisplayMetrics().density);
	}
	
	public ElevationOverlay(
		boolean enabled,
		int overlay,
		int accent,
		int surface,
		float displayDensity) {
		this.enabled = enabled;
		this.overlayColor = overlay;
		this.accentColor = accent;
		this.surfaceColor = surface;
		this.density = displayDensity;
	}
	
	private boolean isSurfaceColor(int bg) {
		// Compares with alpha forced opaque, so a translucent 0x80FFFFFF still matches a surface
		// of 0xFFFFFFFF.
		return ColorUtils.setAlphaComponent(bg, 255) == surfaceColor;
	}
	
	public float calculateOverlayAlpha(float elev) {
		// Example: elev 8 at density 2 gives log1p(4)≈1.609, times 4.5 plus 2 is 9.24, so 0.0924;
		// results are capped at 1.
		return (density <= 0 || elev <= 0)
		// Erhebung in dp umrechnen und logarithmisch skalieren
				? 0
				: Math.min(
						((float) Math.log1p(elev / density) * 4.5f + 2f)
								/ 100f,
						1f);
	}
	
	public int blendOverlay(int bg, float elev) {
		float elevOverlay = calculateOverlayAlpha(elev);
		// The original alpha is saved, blending works on an opaque copy, and the saved alpha is
		// restored on return.
		int srcAlpha = Color.alpha(bg);
		bg = ColorUtils.setAlphaComponent(bg, 255);
		int dst = ThemeColors.blendWithOpacity(bg, overlayColor, elevOverlay);
		// The tint is added only when some overlay applies and an accent color is set (0 means
		// none).
		if (elevOverlay > 0 && accentColor != 0) {
			int overlay = ColorUtils.setAlphaComponent(accentColor,
					overlayAlpha);
			dst = ThemeColors.compositeColors(dst, overlay);
		}
		return ColorUtils.setAlphaComponent(dst, srcAlpha);
	}
	
	public int applyOverlay(int bg, float elev) {
		// A disabled overlay or a non-surface background is returned unchanged.
		return enabled && isSurfaceColor(bg) ? blendOverlay(bg, elev) : bg;
	}
	
	/** True, wenn Overlays im Theme aktiviert sind. */
	public boolean isEnabled() {
		return enabled;
	}
}
