/*
 * Reads a dialog's start, top, end and bottom insets from the theme, falling back to dimension
 * resources, and turns them into a left/top/right/bottom Rect that follows the layout direction; a
 * second helper wraps a drawable so it is drawn inside such a Rect.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.internal.ThemeEnforcement;

import app.themeres.Dimens;
import app.themeres.Styleables;

public abstract class DialogUtils {

    public static Rect resolveInsets(
            Context context,
            int defaultStyleAttr,
            int defaultStyle) {
        // Values come from the default style attribute first and then the default style; with no
        // attribute set passed in, only theme and style values count.
        TypedArray dialogInsets =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        null,
                        Styleables.dialog,
                        defaultStyleAttr,
                        defaultStyle);
        int dialogInsetStart =
                dialogInsets.getDimensionPixelSize(
                        Styleables.dialogInsetStart,
                        context.getResources().getDimensionPixelSize(Dimens.dialogInsetStart));
        int dialogInsetTop =
                dialogInsets.getDimensionPixelSize(
                        Styleables.dialogInsetTop,
                        context.getResources().getDimensionPixelSize(Dimens.dialogInsetTop));
        int dialogInsetEnd =
                dialogInsets.getDimensionPixelSize(
                        Styleables.dialogInsetEnd,
                        context.getResources().getDimensionPixelSize(Dimens.dialogInsetEnd));
        int dialogInsetBottom =
                dialogInsets.getDimensionPixelSize(
                        Styleables.dialogInsetBottom,
                        context.getResources().getDimensionPixelSize(Dimens.dialogInsetBottom));
        dialogInsets.recycle();

        int insetLeft;
        int insetRight;
        // Start and end swap in right-to-left layouts: with start 24 px and end 16 px, RTL gives
        // left 16 and right 24, while LTR gives left 24 and right 16.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            insetLeft = dialogInsetEnd;
            insetRight = dialogInsetStart;
        } else {
            insetLeft = dialogInsetStart;
            insetRight = dialogInsetEnd;
        }

        return new Rect(insetLeft, dialogInsetTop, insetRight, dialogInsetBottom);
    }

    /**
     * Insets the drawable on each side by the matching Rect value, leaving the margin outside it
     * undrawn.
     */
    public static InsetDrawable createInsetDrawable(Drawable drawable, Rect insets) {
        return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
    }
}
