/*
 * Builds alert dialogs that take a themed context, a shape background and window insets from the
 * theme, then applies them when the dialog is created. The static helpers run before the
 * superclass constructor to pick the wrapped context and the theme id. The constructor then reads
 * the insets and background from that wrapped context and keeps them in fields. create() lets the
 * superclass build the dialog, then sets its window background to the inset shape and installs a
 * touch listener that uses the same insets. The setter overrides only narrow the return type for
 * chaining.
 */
package app.dialog;

import app.theme.ThemeColors;
import app.themeres.Attrs;
import app.themeres.Styleables;
import app.themeres.Styles;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialDialogBuilder extends AlertDialog.Builder {

    /**
     * The default style attribute and style feed every theme lookup here: the overlay wrap, the
     * insets, the background color and the shape drawable.
     */
    private static final int defaultStyleAttr = Attrs.dialogStyle;

    private static final int defaultStyle = Styles.dialogDefault;

    /**
     * Theme attribute whose resolved value is used both as an extra overlay and as the fallback
     * theme id.
     */
    private static final int overlayStyleAttr = Attrs.dialogThemeOverlay;

    /**
     * Resolved once in the constructor and shared by the window background and the touch listener
     * in create().
     */
    private final Rect insets;

    private Drawable background;

    public MaterialDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * A themeId of 0 means no override, so the overlay resolved from the theme is passed instead,
     * and that value may itself be 0.
     */
    public MaterialDialogBuilder(Context context, int themeId) {
        super(resolveThemedContext(context), resolveThemeId(context, themeId));
        // Rebinds to the wrapped context so every lookup below sees the overlay themes rather than
        // the caller's theme.
        context = getContext();
        Resources.Theme theme = context.getTheme();
        insets = DialogUtils.resolveInsets(context, defaultStyleAttr, defaultStyle);
        int surfaceColor = ThemeColors.getNamedColor(context, Attrs.surfaceColor, getClass().getCanonicalName());
        TypedArray themeAttributes = context.obtainStyledAttributes(null, Styleables.dialog, defaultStyleAttr, defaultStyle);
        // The style's background color wins, and the theme's surface color is only the fallback.
        int backgroundColor = themeAttributes.getColor(Styleables.dialogBackgroundColor, surfaceColor);
        themeAttributes.recycle();
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(context, null, defaultStyleAttr, defaultStyle);
        // Enables the elevation overlay so that the elevation set in create() can shift the fill
        // color.
        backgroundDrawable.initializeElevationOverlay(context);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        // The platform dialogCornerRadius attribute exists only from API 28. When it does not
        // resolve to a non-negative dimension, the corners from the style stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float cornerSize = value.getDimension(getContext().getResources().getDisplayMetrics());
            if (value.type == TypedValue.TYPE_DIMENSION && cornerSize >= 0) {
                backgroundDrawable.setCornerSize(cornerSize);
            }
        }
        this.background = backgroundDrawable;
    }

    private static Context resolveThemedContext(Context context) {
        int materialAlertDialogThemeOverlay = resolveOverlayThemeId(context);
        Context contextThemeWrapper = MaterialThemeOverlay.wrap(context, null, defaultStyleAttr, defaultStyle);
        // Both wraps read the caller's unwrapped context. The overlay wrapper is added only when
        // the overlay attribute resolves to a nonzero id.
        return materialAlertDialogThemeOverlay == 0
                ? contextThemeWrapper :
                new ContextThemeWrapper(contextThemeWrapper, materialAlertDialogThemeOverlay);
    }

    private static int resolveOverlayThemeId(Context context) {
        TypedValue materialAlertDialogThemeOverlay = MaterialAttributes.resolve(context, overlayStyleAttr);
        // An unresolved attribute yields 0, which callers read as no overlay.
        return materialAlertDialogThemeOverlay == null ? 0 : materialAlertDialogThemeOverlay.data;
    }

    private static int resolveThemeId(Context context, int overrideThemeResId) {
        if (overrideThemeResId == 0) {
            overrideThemeResId = resolveOverlayThemeId(context);
        }

        return overrideThemeResId;
    }

    /**
     * Each setter override returns this builder's type, so chained calls stay on it and end at the
     * create() below.
     */
    @Override
    public MaterialDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public MaterialDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setNegativeButton(text, listener);
    }

    @Override
    public MaterialDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return (MaterialDialogBuilder) super.setOnCancelListener(onCancelListener);
    }

    @Override
    public MaterialDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (MaterialDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    @Override
    public MaterialDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public MaterialDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setPositiveButton(text, listener);
    }

    @Override
    public MaterialDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    @Override
    public MaterialDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setAdapter(adapter, listener);
    }

    @Override
    public MaterialDialogBuilder setCustomTitle(View view) {
        return (MaterialDialogBuilder) super.setCustomTitle(view);
    }

    @Override
    public MaterialDialogBuilder setIcon(Drawable icon) {
        return (MaterialDialogBuilder) super.setIcon(icon);
    }

    @Override
    public MaterialDialogBuilder setMessage(CharSequence text) {
        return (MaterialDialogBuilder) super.setMessage(text);
    }

    @Override
    public MaterialDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (MaterialDialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }

    @Override
    public MaterialDialogBuilder setTitle(CharSequence text) {
        return (MaterialDialogBuilder) super.setTitle(text);
    }

    @Override
    public MaterialDialogBuilder setView(View view) {
        return (MaterialDialogBuilder) super.setView(view);
    }

    @Override
    public MaterialDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        return (MaterialDialogBuilder) super.setMultiChoiceItems(items, checkedItems, listener);
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View dialogView = window.getDecorView();

        // The background takes the decor view's elevation. The instanceof check guards the field,
        // which is typed as a plain Drawable.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(ViewCompat.getElevation(dialogView));
        }

        // Window background is drawn inside the dialog insets
        window.setBackgroundDrawable(DialogUtils.createInsetDrawable(background, insets));

        // Uses the same insets as the background, so a touch in the transparent margin is handled
        // as outside the drawn dialog.
        dialogView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insets));
        return dialog;
    }
}
