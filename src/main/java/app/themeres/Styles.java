/*
 * Name for the material library's default alert dialog style id.
 */
package app.themeres;

import com.google.android.material.R;

/**
 * Style ids of the material library.
 */
public abstract class Styles {
	public static int	dialogDefault = R.style.MaterialAlertDialog_MaterialComponents;
}
