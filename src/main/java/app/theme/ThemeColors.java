package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme color resolution and blending helpers.
 */
public abstract class ThemeColors {

    /**
     * Scale a color's alpha by alpha / 255.
     */
    public static int withAlpha(int color, int alpha) {
        // Integer math truncates: alpha 200 scaled by 128 gives 25600 / 255 = 100. alpha must stay
        // within 0..255, or the result falls outside the range setAlphaComponent accepts.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Resolve a theme color attribute to an integer color.
     */
    public static int getThemeColor(Context context, @AttrRes int attrRes, int defaultColor) {
        Integer resolved = resolveColorOrNull(context, attrRes);
        return resolved != null ? resolved : defaultColor;
    }

    /**
     * Resolve a theme color attribute, passing the string on to the attribute resolver.
     */
    public static int getNamedColor(Context context, @AttrRes int attrRes, String styleName) {
        return toColor(context, MaterialAttributes.resolveTypedValueOrThrow(context, attrRes, styleName));
    }

    /**
     * Resolve a color attribute from the view's theme.
     */
    public static int getViewColor(View view, @AttrRes int attrRes) {
        return toColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrRes));
    }

    /**
     * Resolve a color attribute with a fallback default.
     */
    public static int getViewColorOr(View view, @AttrRes int attrRes, int fallback) {
        // Unlike getViewColor, this never throws for an unresolved attribute; it returns fallback
        // instead.
        return getThemeColor(view.getContext(), attrRes, fallback);
    }

    /**
     * Resolve a theme color attribute to an integer, or return null if unavailable.
     */
    public static Integer resolveColorOrNull(Context context, @AttrRes int attrRes) {
        android.util.TypedValue value = MaterialAttributes.resolve(context, attrRes);
        if (value == null) {
            return null;
        }
        return toColor(context, value);
    }

    public static ColorStateList resolveColorStateList(Context context, @AttrRes int attrRes) {
        android.util.TypedValue value = MaterialAttributes.resolve(context, attrRes);
        if (value == null) {
            return null;
        }
        // A resource reference is preferred so that selector resources keep their states.
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // Inline data of 0 (transparent) is treated as no color, so null is returned.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }

    /**
     * Check if a color is non-zero and light (luminance > 0.5).
     */
    public static boolean isLight(int color) {
        // Luminance ignores alpha, so a fully transparent white counts as light. Only the exact
        // value 0 is excluded.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Composite a foreground color onto a background color, handling transparency.
     */
    public static int compositeColors(int background, int foreground) {
        // ColorUtils takes the foreground first, so the arguments are swapped here.
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Blend two colors together with adjustable opacity.
     */
    public static int blendWithOpacity(int baseColor, int overlayColor, float overlayAlpha) {
        // overlayAlpha scales the overlay's existing alpha and should stay within 0..1. For
        // example, alpha 255 × 0.4 rounds to 102.
        int blendedTop = ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha));
        return compositeColors(baseColor, blendedTop);
    }

    public static int blendViewColors(View view, @AttrRes int baseAttr, @AttrRes int topAttr, float overlayAlpha) {
        // Both lookups throw if the attribute cannot be resolved.
        int baseColor = getViewColor(view, baseAttr);
        int topColor = getViewColor(view, topAttr);
        return blendWithOpacity(baseColor, topColor, overlayAlpha);
    }

    private static int toColor(Context context, android.util.TypedValue value) {
        if (value.resourceId != 0) {
            // A non-zero resourceId means the attribute points to a color resource; otherwise data
            // holds the inline color.
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
