/*
 * Eighteen int values in public static, non-final fields of an abstract class, ascending from
 * layout01 to layout18 with gaps between some neighbours. Because they are not final they are not
 * constant expressions, and any code may reassign them.
 */
package resources;

public abstract class LayoutIds {
	public static int layout01 = 0x7f0b0000;
	public static int layout02 = 0x7f0b0002;
	public static int layout03 = 0x7f0b0003;
	public static int layout04 = 0x7f0b0005;
	public static int layout05 = 0x7f0b000b;
	public static int layout06 = 0x7f0b000c;
	public static int layout07 = 0x7f0b000d;
	public static int layout08 = 0x7f0b000e;
	public static int layout09 = 0x7f0b000f;
	public static int layout10 = 0x7f0b0010;
	public static int layout11 = 0x7f0b0011;
	public static int layout12 = 0x7f0b0012;
	public static int layout13 = 0x7f0b0013;
	public static int layout14 = 0x7f0b0015;
	public static int layout15 = 0x7f0b0016;
	public static int layout16 = 0x7f0b0017;
	public static int layout17 = 0x7f0b001b;
	public static int layout18 = 0x7f0b0085;
}
