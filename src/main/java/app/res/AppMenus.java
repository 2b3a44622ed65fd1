/*
 * Short names for the ids of the main and settings menu resources.
 */
package app.res;

import com.velrofen.flashlight.R;

/**
 * Menu ids.
 */
public abstract class AppMenus {
	public static int	mainMenu = R.menu.main_menu;
	public static int	settingsMenu = R.menu.settings_menu;
}
