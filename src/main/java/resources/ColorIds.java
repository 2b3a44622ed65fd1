/*
 * Nine int values in public static, non-final fields of an abstract class, read statically without
 * an instance.
 */
package resources;

public abstract class ColorIds {
	public static int color01 = 0x7f060016;
	public static int color02 = 0x7f060017;
	public static int color03 = 0x7f06003b;
	public static int color04 = 0x7f06003c;
	public static int color05 = 0x7f06003d;
	public static int color06 = 0x7f060339;
	public static int color07 = 0x7f06033a;
	public static int color08 = 0x7f06033c;
	public static int color09 = 0x7f06033d;
}
