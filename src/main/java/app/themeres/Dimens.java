/*
 * Names for the material library's four alert-dialog background inset dimensions, one per side,
 * matching the inset index names in Styleables.
 */
package app.themeres;

import com.google.android.material.R;

/**
 * Dimension ids of the material library's alert dialog.
 */
public abstract class Dimens {
	public static int	dialogInsetStart = R.dimen.mtrl_alert_dialog_background_inset_start;
	public static int	dialogInsetTop = R.dimen.mtrl_alert_dialog_background_inset_top;
	public static int	dialogInsetEnd = R.dimen.mtrl_alert_dialog_background_inset_end;
	public static int	dialogInsetBottom = R.dimen.mtrl_alert_dialog_background_inset_bottom;
}
