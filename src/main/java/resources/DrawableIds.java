/*
 * Thirty-two int values in public static fields of an abstract class, read statically because the
 * class cannot be instantiated directly. The fields are not final, so they are not compile-time
 * constants, they cannot be used as switch case labels, and any code may reassign them.
 */
package resources;

public abstract class DrawableIds {
	public static int drawable01 = 0x7f080215;
	public static int drawable02 = 0x7f080216;
	public static int drawable03 = 0x7f080223;
	public static int drawable04 = 0x7f080224;
	public static int drawable05 = 0x7f080225;
	public static int drawable06 = 0x7f080228;
	/**
	 * Values ascend from drawable01 to drawable06, then drop back at drawable07 and ascend again
	 * to drawable32, so numeric order does not match field order.
	 */
	public static int drawable07 = 0x7f080034;
	public static int drawable08 = 0x7f080035;
	public static int drawable09 = 0x7f080036;
	public static int drawable10 = 0x7f080039;
	public static int drawable11 = 0x7f08003a;
	public static int drawable12 = 0x7f08003c;
	public static int drawable13 = 0x7f080040;
	public static int drawable14 = 0x7f080042;
	public static int drawable15 = 0x7f080043;
	public static int drawable16 = 0x7f08004e;
	public static int drawable17 = 0x7f08006f;
	public static int drawable18 = 0x7f08009c;
	public static int drawable19 = 0x7f08009d;
	public static int drawable20 = 0x7f0800a5;
	public static int drawable21 = 0x7f0800a6;
	public static int drawable22 = 0x7f0800ac;
	public static int drawable23 = 0x7f0800ed;
	public static int drawable24 = 0x7f080151;
	public static int drawable25 = 0x7f08019c;
	public static int drawable26 = 0x7f0801c3;
	public static int drawable27 = 0x7f0801c4;
	public static int drawable28 = 0x7f0801c5;
	public static int drawable29 = 0x7f0801da;
	public static int drawable30 = 0x7f0801eb;
	public static int drawable31 = 0x7f0801ef;
	public static int drawable32 = 0x7f080200;
}
