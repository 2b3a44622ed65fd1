/*
 * Short names for layout ids, copied from R at class initialisation; activitySettings and app_bar
 * both name the app_bar layout.
 */
package app.res;

import com.velrofen.flashlight.R;

/**
 * Layout ids.
 */
public abstract class AppLayouts {
	public static int	activitySettings = R.layout.app_bar;
	public static int	app_bar = R.layout.app_bar;
	public static int	colorPickerLayout = R.layout.color_picker;
	public static int	coordinator_content = R.layout.coordinator_content;
	public static int	dialogCustomTimer = R.layout.dialog_custom_timer;
	public static int	player = R.layout.player;
	public static int	screenColorSheet = R.layout.screen_color_sheet;
}
