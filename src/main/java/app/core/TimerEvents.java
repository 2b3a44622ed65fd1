/*
 * Holds a single nested interface whose one method takes no arguments and returns nothing.
 */
package app.core;

/**
 * Callbacks of the sleep timer.
 */
public abstract class TimerEvents
{
	public interface OnFinishCallback
	{
		void call();
	}
}
