/*
 * Holds 37 int values in public static fields of an abstract class, so they are read statically
 * and the class cannot be instantiated directly. Every one of these values also appears in the
 * styleable214 array of StyleableIds. The fields are not final, so they are not constant
 * expressions: they cannot be switch case labels, and any code can reassign them at run time.
 */
package resources;

public abstract class AttrIds {
	public static int attr01 = 0x7f03025b;
	public static int attr02 = 0x7f0302ef;
	public static int attr03 = 0x7f0302f0;
	public static int attr04 = 0x7f03039b;
	public static int attr05 = 0x7f0303ce;
	public static int attr06 = 0x7f0303d0;
	public static int attr07 = 0x7f0303f0;
	public static int attr08 = 0x7f030422;
	public static int attr09 = 0x7f03045c;
	public static int attr10 = 0x7f0304f0;
	public static int attr11 = 0x7f0304f1;
	/**
	 * From attr12 onward the values restart lower in the range, so the numeric order of the values
	 * does not follow the field order.
	 */
	public static int attr12 = 0x7f030004;
	public static int attr13 = 0x7f030005;
	public static int attr14 = 0x7f030007;
	public static int attr15 = 0x7f03000b;
	public static int attr16 = 0x7f03000c;
	public static int attr17 = 0x7f03001a;
	public static int attr18 = 0x7f03001e;
	public static int attr19 = 0x7f030021;
	public static int attr20 = 0x7f030022;
	public static int attr21 = 0x7f03002d;
	public static int attr22 = 0x7f03002e;
	public static int attr23 = 0x7f03002f;
	public static int attr24 = 0x7f030045;
	public static int attr25 = 0x7f03009e;
	public static int attr26 = 0x7f0300bb;
	public static int attr27 = 0x7f0300c6;
	public static int attr28 = 0x7f0300fe;
	public static int attr29 = 0x7f0300ff;
	public static int attr30 = 0x7f030100;
	public static int attr31 = 0x7f030102;
	public static int attr32 = 0x7f030103;
	public static int attr33 = 0x7f030104;
	public static int attr34 = 0x7f030136;
	public static int attr35 = 0x7f03018c;
	public static int attr36 = 0x7f0301a9;
	public static int attr37 = 0x7f0301b1;
}
