/*
 * Gives code outside the generated R class short names for view and menu ids, each copied from
 * R.id once, when the class is initialised. The fields are static but not final, so they are not
 * constant expressions and cannot serve as case labels in a switch.
 */
package app.res;

import com.velrofen.flashlight.R;

/**
 * View and menu item ids.
 */
public abstract class AppIds {
	/**
	 * aboutItem, settingsItem and timerItem name options-menu entries, which share the id space
	 * with views.
	 */
	public static int	aboutItem = R.id.action_about;
	public static int	app_bar = R.id.app_bar;
	public static int	app_bar_frame = R.id.app_bar_frame;
	public static int	app_bar_layout = R.id.app_bar_layout;
	public static int	app_bar_toolbar = R.id.app_bar_toolbar;
	public static int	cast_flipper = R.id.cast_flipper;
	public static int	cast_info_panel = R.id.cast_info_panel;
	public static int	cast_panel = R.id.cast_panel;
	public static int	cast_play_button = R.id.cast_play_button;
	public static int	cast_slider = R.id.cast_slider;
	public static int	cast_stop_button = R.id.cast_stop_button;
	public static int	colorSquare = R.id.color_square;
	public static int	content_frame = R.id.content_frame;
	public static int	controls_bar = R.id.controls_bar;
	public static int	coordinatorView = R.id.coordinator;
	/**
	 * Same id as app_bar_frame, so either name finds the same view.
	 */
	public static int	fragmentContainer = R.id.app_bar_frame;
	public static int	hexInput = R.id.hex_input;
	public static int	hexLabel = R.id.hex_label;
	public static int	hueIndicator = R.id.hue_indicator;
	public static int	hueSlider = R.id.hue_slider;
	public static int	left_icon = R.id.left_icon;
	public static int	mute_button = R.id.mute_button;
	public static int	next_button = R.id.next_button;
	public static int	play_button = R.id.play_button;
	public static int	player_frame = R.id.player_frame;
	public static int	right_icon = R.id.right_icon;
	public static int	seek_flipper = R.id.seek_flipper;
	public static int	seek_panel = R.id.seek_panel;
	public static int	seek_slider = R.id.seek_slider;
	public static int	selectorDot = R.id.selector_dot;
	public static int	settingsItem = R.id.action_settings;
	public static int	subtitle_text = R.id.subtitle_text;
	public static int	swatchPreview = R.id.swatch_preview;
	public static int	swatchView = R.id.swatch_view;
	public static int	timerInput = R.id.timer_input;
	public static int	timerInputLayout = R.id.timer_input_layout;
	public static int	timerItem = R.id.action_timer;
	/**
	 * Same id as subtitle_text; both names reach one view.
	 */
	public static int	timerText = R.id.subtitle_text;
	public static int	timerUnitSwitch = R.id.timer_unit_switch;
	public static int	title_container = R.id.title_container;
	public static int	title_text = R.id.title_text;
	public static int	toolbar = R.id.toolbar;
	public static int	volume_down_button = R.id.volume_down_button;
	public static int	volume_panel = R.id.volume_panel;
	public static int	volume_up_button = R.id.volume_up_button;
}
