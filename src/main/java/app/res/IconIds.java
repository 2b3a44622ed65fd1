/*
 * Holds icon resource ids as public, non-final static ints.
 */
package app.res;

/**
 * Ressourcen-IDs fuer Stil-Icons.
 */
public abstract class IconIds {
	public static int	alarmIcon		= 2131230949;
	public static int	noticeIcon		= 2131231212;
	public static int	sleepIcon		= 2131231299;


}
