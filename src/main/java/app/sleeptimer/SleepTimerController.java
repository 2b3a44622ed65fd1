/*
 * Runs one countdown shown in a text view and lets the user pick its length from a preset list or
 * a custom-entry dialog. showPresets lists TimerOptionList labels, and a choice either clears the
 * timer, opens the custom dialog or starts the countdown. The custom dialog revalidates through
 * readInput on every edit and unit toggle, and its OK button starts the timer and stores the
 * duration only when that check leaves no error. countDownTimer is the single shared timer, and
 * starting a new one cancels the old.
 */
package app.sleeptimer;

import app.core.ActivityController;
import app.core.TimerEvents.OnFinishCallback;
import app.widget.TimerSwitch;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.dialog.MaterialDialogBuilder;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.res.AppIds;
import app.res.AppLayouts;
import app.res.AppStrings;

/**
 * Steuert den Sleep Timer inklusive Voreinstellungen.
 */
public class SleepTimerController extends ActivityController
{

	private CountDownTimer countDownTimer;
	private TimerOptionList optionList;
	private final MaterialTextView timerText;
	private final OnFinishCallback onFinishCallback;
	/**
	 * Upper bound per input unit, 24 hours as 1440 minutes or 86400 seconds; readInput looks up
	 * only these two units.
	 */
	private static final Map<TimeUnit, Integer> durations;


	static {
		durations = new HashMap<>(2);
		durations.put(TimeUnit.MINUTES, (int) TimeUnit.HOURS.toMinutes(24));
		durations.put(TimeUnit.SECONDS,
				(int) TimeUnit.HOURS.toSeconds(24));
	}

	public SleepTimerController(Activity activity, OnFinishCallback callback)
	{
		super(activity);

		this.timerText = activity.findViewById(AppIds.timerText);
		this.onFinishCallback = callback;
		this.optionList = new TimerOptionList(activity, settings);
	}

	private void cancelTimer()
	{
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	private static void noOp(DialogInterface dialog, int which) {
		// Absichtlich leer; der Positive-Button wird nach dem Anzeigen ueberschrieben
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void onSwitchChanged(
		TimerSwitch unitSwitch,
		TextInputLayout til,
		CompoundButton button,
		boolean v) {
		readInput(til, getSelectedUnit(unitSwitch));
	}

	private void onConfirm (
		TimerSwitch unitSwitch,
		TextInputLayout til,
		AlertDialog alertDialog,
		View view) {

		TimeUnit unit = getSelectedUnit(unitSwitch);
		int seconds = this.readInput(til, unit);
		// readInput sets the error on the layout, so a null error means the value is in range;
		// minutes are then converted, e.g. 5 becomes 300 seconds.
		if (til.getError() == null) {
			if (TimeUnit.MINUTES == unit)
				seconds = (int) TimeUnit.MINUTES.toSeconds(seconds);

			this.startTimer(seconds);
			// The custom duration becomes a list option and is remembered as the current
			// selection.
			optionList.setCustomDuration(seconds);
			settings.saveSelectedDuration(seconds);
			alertDialog.dismiss();
		}
	}

	private void onOptionSelected (DialogInterface dialog, int which) {
		List<TimerOption> options = optionList.getOptions();
		int seconds = options.get(which).getSeconds();
		int optionId = options.get(which).getOptionId();
		// The chosen option's seconds are stored before branching, including for the off and
		// custom entries.
		settings.saveSelectedDuration(seconds);
		dialog.dismiss();

		// Ids 1 and 8 are the off and custom entries created by TimerOptionList.loadOptions.
		if (optionId == 1) {
			clearTimer();
		} else if (optionId == 8) {
			showCustomTimerDialog();
		} else {
			startTimer(seconds);
		}

	}

	private void clearTimer() {
		cancelTimer();
		timerText.setVisibility(View.GONE);
	}

	private void showCustomTimerDialog() {
		View view = activity.getLayoutInflater()
				.inflate(AppLayouts.dialogCustomTimer, null);

		// Dialog-Builder erstellen
		AlertDialog dialog = new MaterialDialogBuilder(activity)
				.setTitle("Sleep timer")
				.setView(view)
				.setPositiveButton(AppStrings.dialogOk, (dialog1, which) -> noOp(dialog1, which))
				.setNegativeButton(AppStrings.dialogCancel, (dialog1, which) -> dismissDialog(dialog1, which))
				.show();

		// Eingabefelder
		TextInputLayout til = view.findViewById(AppIds.timerInputLayout);
		TextInputEditText tie = til.findViewById(AppIds.timerInput);
		tie.addTextChangedListener(new TimeInputWatcher(til, view));

		// TimerSwitch
		TimerSwitch unitSwitch = view.findViewById(AppIds.timerUnitSwitch);
		unitSwitch.setOnCheckedChangeListener((button, v) ->
				onSwitchChanged(unitSwitch, til, button, v));

		// OK-Button ueberschreiben, damit Dialog offen bleibt
		Button btnOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// Replacing the listener after show() keeps the dialog open on invalid input; onConfirm
		// dismisses it only on success.
		btnOk.setOnClickListener(v -> onConfirm(unitSwitch, til, dialog, v));
	}

	private TimeUnit getSelectedUnit (TimerSwitch timerSwitch) {
		return timerSwitch.isChecked() ? TimeUnit.MINUTES : TimeUnit.SECONDS;
	}

	private void startTimer(long seconds) {
		// Zero or negative durations are ignored, leaving any running timer untouched.
		if (seconds <= 0) return;

		// Cancels the previous countdown so only one CountDownTimer updates the text.
		cancelTimer();
		timerText.setVisibility(View.VISIBLE);

		long durationMillis = TimeUnit.SECONDS.toMillis(seconds);
		countDownTimer = new CountDownTimer(durationMillis, 1_000) {
			@Override
			public void onTick(long millisUntilFinished) {
				DecimalFormat formatter = new DecimalFormat("00");
				// Splits remaining millis into h:m:s; e.g. 3,725,000 ms gives 01:02:05.
				long hours = (millisUntilFinished / 3_600_000) % 24;
				long minutes = (millisUntilFinished / 60_000) % 60;
				long secondsLeft = (millisUntilFinished / 1_000) % 60;

				String time = formatter.format(hours) + ":" +
						formatter.format(minutes) + ":" +
						formatter.format(secondsLeft);

				timerText.setText(time);
			}

			@Override
			public void onFinish() {
				timerText.setVisibility(View.GONE);
				onFinishCallback.call();
			}
		}.start();
	}

	private int readInput(TextInputLayout til, TimeUnit timeUnit)
	{
		// error starts true so an empty field or a missing EditText is reported.
		int input = 0;
		boolean error = true;
		Integer max = durations.get(timeUnit);

		EditText editText = til.getEditText();

		if (editText != null) {
			String value = String.valueOf(editText.getText());

			try {
				input = Integer.parseInt(value);
				error = false;
			} catch (Exception ignore) {}

			// Non-numeric text leaves input at 0, which also fails this check; valid values run
			// from 1 to the unit's maximum.
			if (input <= 0 || input > max) error = true;
		}

		til.setError(error ? String.format(
				activity.getString(AppStrings.errorTimerRange),
				max
		) : null);

		// Returns the parsed value even when invalid; callers check the layout's error instead.
		return input;
	}

	/**
	 * Inneren Klasse fuer Zeiteingabe-Validierung.
	 */
	private class TimeInputWatcher implements TextWatcher
	{

		private TextInputLayout til;
		private View view;


		private TimeInputWatcher(TextInputLayout til, View view)
		{
			this.til = til;
			this.view = view;
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after)
		{
			// Unbenutzt
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count)
		{
			// Unbenutzt
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// Looks up the switch on each edit so the current unit decides the allowed range.
			TimerSwitch unitSwitch = view.findViewById(AppIds.timerUnitSwitch);
			readInput(til, getSelectedUnit(unitSwitch));
		}
	}


	public void showPresets()
	{
		MaterialDialogBuilder builder = new MaterialDialogBuilder(activity);
		// Preselects the saved duration, falling back to the first entry when no option has that
		// many seconds.
		builder.setSingleChoiceItems(
				optionList.getLabels(),
				optionList.indexOfSeconds(settings.getSelectedDuration(), 0),
				(dialog, which) -> onOptionSelected(dialog, which)
		);
		builder.show();
	}


	/**
	 * Setzt die Textfarbe des Timer-Fensters basierend auf gespeicherten
	 * Einstellungen.
	 */
	public void applyTextColor(int textColor)
	{
		timerText.setTextColor(settings.getThemeColor());
	}

}
