/*
 * Fills a view group with one square ImageView per colour of the screen_colors array.
 * ColorPickerUtils draws each swatch against the theme's surface colour, which falls back to
 * white, and a click passes that swatch's colour to the listener given at construction.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.theme.ThemeColors;
import app.themeres.Attrs;

import com.velrofen.flashlight.R;
import com.velrofen.flashlight.colorpicker.ColorPickerUtils;

import java.util.function.Consumer;

/**
 * Round swatches of the preset screen colours; a click on one reports its colour.
 */
public class ColorPickerView {
    private final Context context;
    private final Consumer<Integer> listener;

    public ColorPickerView(Context context, Consumer<Integer> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Adds the swatches to the given view group.
     */
    public void bind(View view) {
        // The view must be a ViewGroup, or the cast throws ClassCastException; each call adds
        // another full set of swatches.
        ViewGroup swatches = (ViewGroup) view;
        int background = ThemeColors.getThemeColor(context, Attrs.surfaceColor, Color.WHITE);
        // This is 56 dp in pixels, e.g. 112 px at density 2, and an eighth of it, 14 px, pads each
        // side.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        for (int color : context.getResources().getIntArray(R.array.screen_colors)) {
            ImageView swatch = new ImageView(context);
            swatch.setPadding(size / 8, size / 8, size / 8, size / 8);
            ColorPickerUtils.setSwatch(swatch, color, background);
            swatch.setOnClickListener(v -> listener.accept(color));
            swatches.addView(swatch, size, size);
        }
    }
}
