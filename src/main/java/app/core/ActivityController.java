/*
 * Holds the activity and the settings store owned by the application object, so every controller
 * shares one store. The application must be a FlashlightApplication, or the cast throws.
 */
package app.core;

import android.app.Activity;

import com.velrofen.flashlight.app.FlashlightApplication;

import data.SettingsStore;

/**
 * Base of the controllers that work on an activity and the app's settings.
 */
public abstract class ActivityController
{
	protected final Activity activity;
	protected final SettingsStore settings;

	protected ActivityController(Activity activity)
	{
		this.activity = activity;
		this.settings = ((FlashlightApplication) activity.getApplication()).getSettings();
	}
}
