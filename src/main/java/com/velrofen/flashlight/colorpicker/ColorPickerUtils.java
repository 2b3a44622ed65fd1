/*
 * Static helpers for the colour picker. They build round swatch drawables with an optional border,
 * pick a readable text colour for a background, scale alpha, and copy text to the clipboard with a
 * toast. Toasts are posted to the main thread when needed and skipped for an activity that is
 * finishing or destroyed.
 */
package com.velrofen.flashlight.colorpicker;

import app.res.AppStrings;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

public abstract class ColorPickerUtils {

    /** Dark colour returned for bright backgrounds. */
    private static final int DARK_GRAY = Color.parseColor("#FF333333");

    static void showToast(Context context, String message, int duration) {
        showToastIfActive(context, message, duration);
    }

    public static void applyBorder(MaterialShapeDrawable shapeDrawable, int color, int backgroundColor) {
        // Add border
        if (color == backgroundColor || (color == -2 && backgroundColor == Color.WHITE)) {

            // A swatch equal to its background, or the value -2 on white, gets a 2-pixel stroke in
            // the background's text colour at half alpha.
            int dark = getTextColorFor(backgroundColor);

            int borderColor = ColorPickerUtils.withAlpha(dark, 0.5f);

            shapeDrawable.setStroke(2, borderColor);
        }
    }

    public static int withAlpha(int color, float factor) {
        // Scales only the alpha channel, rounding, so factor 0.5 on alpha 255 gives 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void copyToClipboard(Context context, String text) {

        ClipData myClip = ClipData.newPlainText(context.getString(AppStrings.clipLabel), text);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(myClip);

        // The toast text comes from a format string filled with the copied text, shown after the
        // clip is set.
        ColorPickerUtils.showShortToast(context, String.format(context.getString(AppStrings.copiedFormat), text));

    }

    public static MaterialShapeDrawable createSwatchDrawable(int foregroundColor, int backgroundColor) {
        // A relative corner size of 0.5 rounds each corner by half the shorter side, so the swatch
        // is a circle on a square view.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(new RelativeCornerSize(0.5f))
                .build();
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        shapeDrawable.setTint(foregroundColor);
        applyBorder(shapeDrawable, foregroundColor, backgroundColor);
        return shapeDrawable;
    }

    private static void showToastIfActive(Context context, String message, int duration) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The toast is skipped for an activity that is finishing or destroyed; a context that
            // is not an Activity always shows it.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Toast.makeText(context, message, duration).show();
            }
        } else {
            Toast.makeText(context, message, duration).show();
        }
    }

    public static int getTextColorFor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Weighted brightness from 0 to 255 using 299, 587 and 114 per mille: white gives 255 and
        // gets dark gray text, while pure red gives 76 and gets white text.
        int brightness = (r * 299 + g * 587 + b * 114) / 1000;

        // If the color is very bright (e.g. cream or light grey), use dark text for visibility.
        // Otherwise use white.
        return (brightness >= 149 && color != Color.BLACK) ? DARK_GRAY : Color.WHITE;
    }

    public static void setSwatch(ImageView imageView, int color, int background) {
        MaterialShapeDrawable swatchDrawable = createSwatchDrawable(color, background);
        // The view is filled with the picker background, which is also the colour the border check
        // compares against.
        imageView.setBackgroundColor(background);
        imageView.setImageDrawable(swatchDrawable);
    }

    public static void showShortToast(Context context, String message) {
        showToastOnUiThread(context, message, Toast.LENGTH_SHORT);
    }

    private static void showToastOnUiThread(final Context context, final String message, final int toastLength) {
        try {
            // Toasts are shown on the main looper, so calls from other threads are posted there;
            // any exception while doing so is swallowed.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToastIfActive(context, message, toastLength);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ColorPickerUtils.showToast(context, message, toastLength);
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

}
