/*
 * Short names for string resource ids, copied from R when the class is initialised; the key
 * strings are preference keys, not text shown to the user.
 */
package app.res;

import com.velrofen.flashlight.R;

/**
 * String ids.
 */
public abstract class AppStrings {
	public static int	clipLabel = R.string.clip_label;
	public static int	copiedFormat = R.string.copied_format;
	public static int	dialogCancel = R.string.dialog_cancel;
	public static int	dialogOk = R.string.dialog_ok;
	public static int	emailError = R.string.email_error;
	public static int	errorTimerRange = R.string.error_timer_range;
	public static int	hour = R.string.hour;
	public static int	hours = R.string.hours;
	/**
	 * Key of the boolean that SettingsStore.shouldSwitchOnLaunch reads. keySecondSwitch backs
	 * shouldStartScreenOnLaunch and keyTurnOff backs shouldTurnOffFlashlightOnScreen, so the
	 * settings screen and the store agree on names.
	 */
	public static int	keyFirstSwitch = R.string.key_first_switch;
	public static int	keyMoreApps = R.string.key_more_apps;
	public static int	keyRate = R.string.key_rate;
	public static int	keySecondSwitch = R.string.key_second_switch;
	public static int	keyShare = R.string.key_share;
	public static int	keyThemeColor = R.string.key_theme_color;
	public static int	keyTurnOff = R.string.key_turn_off;
	public static int	keyVersion = R.string.key_version;
	public static int	minute = R.string.minute;
	public static int	minutes = R.string.minutes;
	public static int	second = R.string.second;
	public static int	seconds = R.string.seconds;
	public static int	settingsTitle = R.string.settings_title;
	public static int	shareError = R.string.share_error;
	public static int	shareTitle = R.string.share_title;
	/**
	 * Labels named for the timer's durations, from ten seconds to thirty minutes, plus the custom
	 * and off entries.
	 */
	public static int	timer10Minutes = R.string.timer_10_minutes;
	public static int	timer10Seconds = R.string.timer_10_seconds;
	public static int	timer1Minute = R.string.timer_1_minute;
	public static int	timer30Minutes = R.string.timer_30_minutes;
	public static int	timer30Seconds = R.string.timer_30_seconds;
	public static int	timer5Minutes = R.string.timer_5_minutes;
	public static int	timerCustom = R.string.timer_custom;
	public static int	timerOff = R.string.timer_off;
	public static int	versionFormat = R.string.version_format;
}
