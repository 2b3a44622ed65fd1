/*
 * Short name for the id of the settings preference screen XML.
 */
package app.res;

import com.velrofen.flashlight.R;

/**
 * Preference screen ids.
 */
public abstract class AppPreferences {
	public static int	settings = R.xml.settings;
}
