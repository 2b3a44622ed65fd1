/*
 * dialog is the material library's MaterialAlertDialog attribute array, and the other fields are
 * indexes into it. They read single values from the TypedArray that obtaining styled attributes
 * with that array returns.
 */
package app.themeres;

import com.google.android.material.R;

/**
 * Styleable ids of the material library's alert dialog.
 */
public abstract class Styleables {
	public static int[]	dialog = R.styleable.MaterialAlertDialog;
	public static int	dialogInsetStart = R.styleable.MaterialAlertDialog_backgroundInsetStart;
	public static int	dialogInsetTop = R.styleable.MaterialAlertDialog_backgroundInsetTop;
	public static int	dialogInsetEnd = R.styleable.MaterialAlertDialog_backgroundInsetEnd;
	public static int	dialogInsetBottom = R.styleable.MaterialAlertDialog_backgroundInsetBottom;
	public static int	dialogBackgroundColor = R.styleable.MaterialAlertDialog_backgroundTint;
}
