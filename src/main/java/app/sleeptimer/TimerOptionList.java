/*
 * Builds and maintains the ordered list of sleep-timer choices shown in the preset dialog.
 * loadOptions adds fixed entries with ids 1 to 8 and, when a stored custom duration differs from
 * all of them, an entry with id 9; setCustomDuration later replaces that id-9 entry. options,
 * optionsById and usedSeconds are updated together on each add or replace, and options is
 * re-sorted by seconds whenever the id-9 entry changes.
 */
package app.sleeptimer;

import data.SettingsStore;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.res.AppStrings;

/**
 * Verwaltet Sleep-Timer-Optionen inkl. benutzerdefinierter Dauer.
 */
public class TimerOptionList
{
	private final List<TimerOption> options = new ArrayList<>();
	private final Map<Integer, TimerOption> optionsById = new HashMap<>();
	/**
	 * Durations already listed, so the same number of seconds never gets a second entry.
	 */
	private final Set<Integer> usedSeconds = new HashSet<>();
	
	private Activity activity;
	private SettingsStore settings;

	public TimerOptionList(Activity activity, SettingsStore settings)
	{
		this.activity = activity;
		this.settings = settings;

		loadOptions();
	}

	private void addOption(int optionId, String label, int seconds)
	{
		TimerOption option = new TimerOption(optionId, label, seconds);
		options.add(option);
		optionsById.put(optionId, option);
		usedSeconds.add(seconds);
	}

	private String formatDuration(int totalSeconds)
	{
		// Splits into units; e.g. 3725 gives parts for 1 hour, 2 minutes and 5 seconds, joined by
		// spaces.
		if (totalSeconds <= 0) return "";

		StringBuilder sb = new StringBuilder();

		int h = totalSeconds / 3600;
		if (h > 0) {
			sb.append(formatUnit(h, TimeUnit.HOURS));
			totalSeconds %= 3600;
		}

		int m = totalSeconds / 60;
		if (m > 0) {
			sb.append(" ").append(formatUnit(m, TimeUnit.MINUTES));
			totalSeconds %= 60;
		}

		if (totalSeconds > 0) {
			sb.append(" ").append(formatUnit(totalSeconds, TimeUnit.SECONDS));
		}

		// trim removes the leading space left when there are no hours.
		return sb.toString().trim();
	}

	private String formatUnit(int count, TimeUnit unit)
	{
		if (count <= 0) return "";

		// A count of 1 uses the singular string alone; other counts get the number prefixed, e.g.
		// "5 " plus the plural string.
		return count == 1 ? activity.getString(isHours(unit) ? AppStrings.hour :
				isMinutes(unit) ? AppStrings.minute : AppStrings.second) :
				count + " " + activity.getString(isHours(unit) ?
				AppStrings.hours : isMinutes(unit) ? AppStrings.minutes : AppStrings.seconds);
	}

	private void loadOptions()
	{
		addOption(1, activity.getString(AppStrings.timerOff), 0);
		addOption(2, activity.getString(AppStrings.timer10Seconds), 10);
		addOption(3, activity.getString(AppStrings.timer30Seconds), 30);
		addOption(4, activity.getString(AppStrings.timer1Minute), 60);
		addOption(5, activity.getString(AppStrings.timer5Minutes), 300);
		addOption(6, activity.getString(AppStrings.timer10Minutes), 600);
		addOption(7, activity.getString(AppStrings.timer30Minutes), 30 * 60);
		// Integer.MAX_VALUE keeps the custom entry last after sorting by seconds.
		addOption(8, activity.getString(AppStrings.timerCustom), Integer.MAX_VALUE);

		int savedDuration = settings.getCustomDuration();

		// A saved value equal to a preset is not added again; sorting places a new entry by its
		// duration.
		if (
			savedDuration != 0 &&
			!usedSeconds.contains(savedDuration)
		) {
			String savedLabel = formatDuration(savedDuration);
			addOption(9, savedLabel, savedDuration);
			options.sort(TimerOption.secondsComparator());
		}
	}

	private boolean isHours(TimeUnit unit)
	{
		return TimeUnit.HOURS == unit;
	}

	private boolean isMinutes(TimeUnit unit)
	{
		return TimeUnit.MINUTES == unit;
	}

	public void setCustomDuration(int seconds)
	{
		// Zero or an already listed duration changes nothing, not even the stored custom duration.
		if (seconds == 0 || usedSeconds.contains(seconds)) return;

		String savedLabel = formatDuration(seconds);
		TimerOption timerOption = optionsById.get(9);

		if (timerOption == null) {
			timerOption = new TimerOption(9, savedLabel, seconds);
		} else {
			// The old entry and its seconds are removed first, so that duration becomes free again
			// and the list keeps one id-9 entry.
			options.remove(timerOption);
			usedSeconds.remove(timerOption.getSeconds());
			timerOption.update(savedLabel, seconds);
		}

		optionsById.put(9, timerOption);
		usedSeconds.add(seconds);
		options.add(timerOption);
		options.sort(TimerOption.secondsComparator());
		settings.saveCustomDuration(seconds);
	}

	public int indexOfSeconds(int seconds, int defaultIndex)
	{
		for (int i = 0; i < options.size(); i++)
			if (options.get(i).getSeconds() == seconds) return i;

		return defaultIndex;
	}

	public List<TimerOption> getOptions()
	{
		return options;
	}

	private static CharSequence[] newLabelArray(int size)
	{
		return new CharSequence[size];
	}

	public CharSequence[] getLabels()
	{
		return options.stream()
				.map(TimerOption::getLabel)
				.toArray(TimerOptionList::newLabelArray);
	}
}
