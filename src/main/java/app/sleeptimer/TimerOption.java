/*
 * Holds one timer choice, a fixed id with a label and a duration in seconds that update can change
 * later, and secondsComparator orders choices by duration.
 */
package app.sleeptimer;

import java.util.Comparator;

public class TimerOption {

	private int		optionId;
	private String	label;
	private int		seconds;

	public TimerOption(int optionId, String label, int seconds) {
		this.optionId	= optionId;
		this.label		= label;
		this.seconds	= seconds;
	}

	public static Comparator<TimerOption> secondsComparator() {
		return Comparator.comparingInt(TimerOption::getSeconds);
	}

	public int getOptionId() {
		return optionId;
	}

	public int getSeconds() {
		return seconds;
	}

	public String getLabel() {
		return label;
	}

	public void update(String label, int seconds) {
		this.label		= label;
		this.seconds	= seconds;
	}
}
