/*
 * Holds 201 scalar int fields followed by 34 int array fields, all public static and non-final on
 * an abstract class. The scalars are small values from 0 to 0x7e, and many of them repeat across
 * fields. Each array lists its entries in strictly ascending order with no repeats inside it,
 * though arrays share many values with one another, and styleable214 contains all 37 AttrIds
 * values. Neither the fields nor the array elements are final, so any code can reassign a field or
 * overwrite an element, and every reader of that array sees the change.
 */
package resources;

public abstract class StyleableIds {
	/**
	 * Equal values in different fields, such as styleable001 and styleable005 both being 2, are
	 * separate fields; reassigning one leaves the other unchanged.
	 */
	public static int styleable001 = 0x00000002;
	public static int styleable002 = 0x00000001;
	public static int styleable003 = 0x00000004;
	public static int styleable004 = 0x0000000d;
	public static int styleable005 = 0x00000002;
	public static int styleable006 = 0x00000003;
	/**
	 * styleable007 holds 0x56, the only scalar between 0x1e and 0x73. The only larger scalars form
	 * a run that rises by one from 0x74 at styleable010 to 0x7e at styleable048, spread over
	 * eleven fields.
	 */
	public static int styleable007 = 0x00000056;
	/**
	 * One column of values rises by one from 5 here to 0x16 at styleable068, with smaller values
	 * interleaved between its steps.
	 */
	public static int styleable008 = 0x00000005;
	public static int styleable009 = 0x00000004;
	public static int styleable010 = 0x00000074;
	public static int styleable011 = 0x00000006;
	public static int styleable012 = 0x00000000;
	public static int styleable013 = 0x00000005;
	public static int styleable014 = 0x00000075;
	public static int styleable015 = 0x00000007;
	public static int styleable016 = 0x00000001;
	public static int styleable017 = 0x00000076;
	public static int styleable018 = 0x00000008;
	public static int styleable019 = 0x00000002;
	public static int styleable020 = 0x00000077;
	public static int styleable021 = 0x00000009;
	public static int styleable022 = 0x00000003;
	public static int styleable023 = 0x00000000;
	public static int styleable024 = 0x00000078;
	public static int styleable025 = 0x0000000a;
	public static int styleable026 = 0x0000000a;
	public static int styleable027 = 0x00000001;
	public static int styleable028 = 0x00000079;
	public static int styleable029 = 0x0000000b;
	public static int styleable030 = 0x0000000b;
	public static int styleable031 = 0x00000002;
	public static int styleable032 = 0x0000007a;
	public static int styleable033 = 0x0000000c;
	public static int styleable034 = 0x0000000c;
	public static int styleable035 = 0x00000003;
	public static int styleable036 = 0x0000007b;
	public static int styleable037 = 0x0000000d;
	public static int styleable038 = 0x0000000d;
	public static int styleable039 = 0x00000004;
	public static int styleable040 = 0x0000007c;
	public static int styleable041 = 0x0000000e;
	public static int styleable042 = 0x0000000e;
	public static int styleable043 = 0x00000005;
	public static int styleable044 = 0x0000007d;
	public static int styleable045 = 0x0000000f;
	public static int styleable046 = 0x0000000f;
	public static int styleable047 = 0x00000006;
	public static int styleable048 = 0x0000007e;
	public static int styleable049 = 0x00000010;
	public static int styleable050 = 0x00000007;
	public static int styleable051 = 0x00000011;
	public static int styleable052 = 0x00000000;
	public static int styleable053 = 0x00000000;
	public static int styleable054 = 0x00000012;
	public static int styleable055 = 0x00000002;
	public static int styleable056 = 0x00000013;
	public static int styleable057 = 0x00000003;
	public static int styleable058 = 0x00000001;
	public static int styleable059 = 0x00000000;
	public static int styleable060 = 0x00000014;
	public static int styleable061 = 0x00000004;
	public static int styleable062 = 0x00000002;
	public static int styleable063 = 0x00000001;
	public static int styleable064 = 0x00000015;
	public static int styleable065 = 0x00000005;
	public static int styleable066 = 0x00000003;
	public static int styleable067 = 0x00000002;
	public static int styleable068 = 0x00000016;
	public static int styleable069 = 0x00000006;
	public static int styleable070 = 0x00000003;
	public static int styleable071 = 0x00000007;
	public static int styleable072 = 0x00000000;
	public static int styleable073 = 0x00000001;
	public static int styleable074 = 0x00000008;
	public static int styleable075 = 0x00000001;
	public static int styleable076 = 0x00000000;
	public static int styleable077 = 0x00000005;
	public static int styleable078 = 0x00000009;
	public static int styleable079 = 0x00000002;
	public static int styleable080 = 0x00000001;
	public static int styleable081 = 0x00000007;
	public static int styleable082 = 0x0000000a;
	public static int styleable083 = 0x00000003;
	public static int styleable084 = 0x00000002;
	public static int styleable085 = 0x00000008;
	public static int styleable086 = 0x0000000b;
	public static int styleable087 = 0x00000003;
	public static int styleable088 = 0x0000000c;
	public static int styleable089 = 0x00000000;
	public static int styleable090 = 0x00000000;
	public static int styleable091 = 0x0000000d;
	public static int styleable092 = 0x00000001;
	public static int styleable093 = 0x00000002;
	public static int styleable094 = 0x0000000e;
	public static int styleable095 = 0x00000000;
	public static int styleable096 = 0x00000002;
	public static int styleable097 = 0x00000000;
	public static int styleable098 = 0x0000000f;
	public static int styleable099 = 0x00000001;
	public static int styleable100 = 0x00000003;
	public static int styleable101 = 0x00000001;
	public static int styleable102 = 0x00000010;
	public static int styleable103 = 0x00000002;
	public static int styleable104 = 0x00000004;
	public static int styleable105 = 0x00000002;
	public static int styleable106 = 0x00000000;
	public static int styleable107 = 0x00000011;
	public static int styleable108 = 0x00000003;
	public static int styleable109 = 0x00000005;
	public static int styleable110 = 0x00000003;
	public static int styleable111 = 0x00000001;
	public static int styleable112 = 0x00000012;
	public static int styleable113 = 0x00000007;
	public static int styleable114 = 0x00000006;
	public static int styleable115 = 0x00000004;
	public static int styleable116 = 0x00000013;
	public static int styleable117 = 0x00000009;
	public static int styleable118 = 0x00000005;
	public static int styleable119 = 0x00000014;
	public static int styleable120 = 0x0000000a;
	public static int styleable121 = 0x00000001;
	public static int styleable122 = 0x00000006;
	public static int styleable123 = 0x00000000;
	public static int styleable124 = 0x00000015;
	public static int styleable125 = 0x0000000c;
	public static int styleable126 = 0x00000002;
	public static int styleable127 = 0x00000007;
	public static int styleable128 = 0x00000001;
	public static int styleable129 = 0x00000016;
	public static int styleable130 = 0x0000000d;
	public static int styleable131 = 0x00000003;
	public static int styleable132 = 0x00000008;
	public static int styleable133 = 0x00000002;
	public static int styleable134 = 0x00000017;
	public static int styleable135 = 0x0000000e;
	public static int styleable136 = 0x00000004;
	public static int styleable137 = 0x00000003;
	public static int styleable138 = 0x00000018;
	public static int styleable139 = 0x0000000f;
	public static int styleable140 = 0x00000005;
	public static int styleable141 = 0x00000004;
	public static int styleable142 = 0x00000019;
	public static int styleable143 = 0x00000011;
	public static int styleable144 = 0x00000006;
	public static int styleable145 = 0x00000000;
	public static int styleable146 = 0x0000001a;
	public static int styleable147 = 0x00000014;
	public static int styleable148 = 0x00000007;
	public static int styleable149 = 0x00000001;
	public static int styleable150 = 0x00000000;
	public static int styleable151 = 0x0000001b;
	public static int styleable152 = 0x00000016;
	public static int styleable153 = 0x00000008;
	public static int styleable154 = 0x00000001;
	public static int styleable155 = 0x0000001c;
	public static int styleable156 = 0x00000019;
	public static int styleable157 = 0x00000009;
	public static int styleable158 = 0x00000000;
	public static int styleable159 = 0x00000002;
	public static int styleable160 = 0x0000001d;
	public static int styleable161 = 0x0000001a;
	public static int styleable162 = 0x0000000a;
	public static int styleable163 = 0x00000001;
	public static int styleable164 = 0x00000003;
	public static int styleable165 = 0x0000001b;
	public static int styleable166 = 0x0000000b;
	public static int styleable167 = 0x00000002;
	public static int styleable168 = 0x00000004;
	public static int styleable169 = 0x00000000;
	public static int styleable170 = 0x0000001c;
	public static int styleable171 = 0x0000000c;
	public static int styleable172 = 0x00000003;
	public static int styleable173 = 0x00000005;
	public static int styleable174 = 0x00000004;
	public static int styleable175 = 0x0000000d;
	public static int styleable176 = 0x00000004;
	public static int styleable177 = 0x00000006;
	public static int styleable178 = 0x00000000;
	public static int styleable179 = 0x0000000e;
	public static int styleable180 = 0x00000005;
	public static int styleable181 = 0x00000007;
	public static int styleable182 = 0x00000000;
	public static int styleable183 = 0x0000000f;
	public static int styleable184 = 0x00000008;
	public static int styleable185 = 0x00000001;
	public static int styleable186 = 0x00000000;
	public static int styleable187 = 0x00000012;
	public static int styleable188 = 0x00000000;
	public static int styleable189 = 0x00000009;
	public static int styleable190 = 0x00000002;
	public static int styleable191 = 0x00000013;
	public static int styleable192 = 0x00000001;
	public static int styleable193 = 0x0000000a;
	public static int styleable194 = 0x00000002;
	public static int styleable195 = 0x0000000b;
	public static int styleable196 = 0x00000000;
	public static int styleable197 = 0x00000000;
	public static int styleable198 = 0x00000000;
	public static int styleable199 = 0x00000003;
	public static int styleable200 = 0x0000000c;
	public static int styleable201 = 0x00000001;
	/**
	 * 29 entries. styleable206 repeats five of them (0x7f03004e, 0x7f030055, 0x7f03023a,
	 * 0x7f030450, 0x7f0304ed), and styleable232 repeats the run 0x7f030146 to 0x7f03014b.
	 */
	public static int[] styleable202 = {
			0x7f03004e, 0x7f030055, 0x7f030056, 0x7f030146,
			0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a,
			0x7f03014b, 0x7f030174, 0x7f03018f, 0x7f030190,
			0x7f0301b2, 0x7f03023a, 0x7f030242, 0x7f030248,
			0x7f030249, 0x7f03024d, 0x7f030261, 0x7f03027a,
			0x7f0302f8, 0x7f03037c, 0x7f0303b3, 0x7f0303c6,
			0x7f0303c7, 0x7f03044c, 0x7f030450, 0x7f0304df,
			0x7f0304ed
	};
	/**
	 * A single entry, which is also the first entry of styleable220.
	 */
	public static int[] styleable203 = {
			0x010100b3
	};
	public static int[] styleable204 = {
			0x0101013f
	};
	/**
	 * Length 0, so any index into this array throws ArrayIndexOutOfBoundsException; styleable209
	 * is the same.
	 */
	public static int[] styleable205 = {
	};
	/**
	 * Six entries, five shared with styleable202; the remaining one, 0x7f0300f1, appears in no
	 * other array here.
	 */
	public static int[] styleable206 = {
			0x7f03004e, 0x7f030055, 0x7f0300f1, 0x7f03023a,
			0x7f030450, 0x7f0304ed
	};
	public static int[] styleable207 = {
			0x7f0301d1, 0x7f030268
	};
	/**
	 * Eight entries, one below 0x7f000000 and seven above it; the first, 0x010100f2, also appears
	 * in styleable235.
	 */
	public static int[] styleable208 = {
			0x010100f2, 0x7f030099, 0x7f03009c, 0x7f0302ed,
			0x7f0302ee, 0x7f030378, 0x7f03040e, 0x7f030416
	};
	public static int[] styleable209 = {
	};
	public static int[] styleable210 = {
			0x01010119, 0x7f03042d, 0x7f0304dc, 0x7f0304dd
	};
	/**
	 * Four entries; its first value, 0x01010142, is also in styleable230.
	 */
	public static int[] styleable211 = {
			0x01010142, 0x7f0304d6, 0x7f0304d7, 0x7f0304d8
	};
	/**
	 * Seven entries, all below 0x7f000000; its first value, 0x01010034, also opens styleable213
	 * and styleable228.
	 */
	public static int[] styleable212 = {
			0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
			0x01010170, 0x01010392, 0x01010393
	};
	/**
	 * 22 entries. It shares 0x7f030218, 0x7f030221, 0x7f030481 and 0x7f0304b8 with styleable231,
	 * where they are the last four entries.
	 */
	public static int[] styleable213 = {
			0x01010034, 0x7f030047, 0x7f030048, 0x7f030049,
			0x7f03004a, 0x7f03004b, 0x7f03019c, 0x7f03019d,
			0x7f03019e, 0x7f03019f, 0x7f0301a1, 0x7f0301a2,
			0x7f0301a3, 0x7f0301a4, 0x7f0301b6, 0x7f0301f4,
			0x7f030218, 0x7f030221, 0x7f030297, 0x7f0302e6,
			0x7f030481, 0x7f0304b8
	};
	/**
	 * The largest array, with 127 entries: two values below 0x7f000000, then 125 from 0x7f030002
	 * to 0x7f030534. Every AttrIds value is among them. Arrays.binarySearch gives defined results
	 * on this array only while the entries stay ascending, so a new entry must go at its sorted
	 * position, which shifts the position of every later entry by one.
	 */
	public static int[] styleable214 = {
			0x01010057, 0x010100ae, 0x7f030002, 0x7f030003,
			0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007,
			0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b,
			0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f030010,
			0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014,
			0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018,
			0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c,
			0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020,
			0x7f030021, 0x7f030022, 0x7f030028, 0x7f03002c,
			0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030045,
			0x7f03007e, 0x7f030091, 0x7f030092, 0x7f030093,
			0x7f030094, 0x7f030095, 0x7f03009e, 0x7f03009f,
			0x7f0300bb, 0x7f0300c6, 0x7f0300fe, 0x7f0300ff,
			0x7f030100, 0x7f030102, 0x7f030103, 0x7f030104,
			0x7f030105, 0x7f03011e, 0x7f030120, 0x7f030136,
			0x7f030155, 0x7f030186, 0x7f03018b, 0x7f03018c,
			0x7f030192, 0x7f030197, 0x7f0301a9, 0x7f0301aa,
			0x7f0301ae, 0x7f0301af, 0x7f0301b1, 0x7f030248,
			0x7f03025b, 0x7f0302e9, 0x7f0302ea, 0x7f0302eb,
			0x7f0302ec, 0x7f0302ef, 0x7f0302f0, 0x7f0302f1,
			0x7f0302f2, 0x7f0302f3, 0x7f0302f4, 0x7f0302f5,
			0x7f0302f6, 0x7f0302f7, 0x7f03039a, 0x7f03039b,
			0x7f03039c, 0x7f0303b2, 0x7f0303b4, 0x7f0303ce,
			0x7f0303d0, 0x7f0303d1, 0x7f0303d2, 0x7f0303eb,
			0x7f0303f0, 0x7f0303f2, 0x7f0303f3, 0x7f030421,
			0x7f030422, 0x7f03045c, 0x7f030498, 0x7f03049a,
			0x7f03049b, 0x7f03049c, 0x7f03049e, 0x7f03049f,
			0x7f0304a0, 0x7f0304a1, 0x7f0304ac, 0x7f0304ad,
			0x7f0304f0, 0x7f0304f1, 0x7f0304f3, 0x7f0304f4,
			0x7f03051c, 0x7f03052b, 0x7f03052c, 0x7f03052d,
			0x7f03052e, 0x7f03052f, 0x7f030530, 0x7f030531,
			0x7f030532, 0x7f030533, 0x7f030534
	};
	public static int[] styleable215 = {
			0x7f030033
	};
	/**
	 * Four entries, one value below 0x7f000000 followed by three above it; styleable217 has the
	 * same shape.
	 */
	public static int[] styleable216 = {
			0x01010108, 0x7f0300b8, 0x7f0300b9, 0x7f0300ba
	};
	public static int[] styleable217 = {
			0x01010107, 0x7f030096, 0x7f0300a0, 0x7f0300a1
	};
	/**
	 * Eight entries, all at or above 0x7f030000.
	 */
	public static int[] styleable218 = {
			0x7f030040, 0x7f030041, 0x7f03006a, 0x7f0300fd,
			0x7f0301a0, 0x7f030228, 0x7f030420, 0x7f0304c3
	};
	/**
	 * Nine entries; 0x010100af also appears in styleable232 and 0x7f030190 in styleable202.
	 */
	public static int[] styleable219 = {
			0x010100af, 0x010100c4, 0x01010126, 0x01010127,
			0x01010128, 0x7f030190, 0x7f030195, 0x7f030339,
			0x7f030408
	};
	public static int[] styleable220 = {
			0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
	};
	public static int[] styleable221 = {
			0x010102ac, 0x010102ad
	};
	/**
	 * Every entry except 0x010101e0 reappears in styleable223.
	 */
	public static int[] styleable222 = {
			0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
			0x010101df, 0x010101e0
	};
	/**
	 * 23 entries, thirteen below 0x7f000000; its first value, 0x01010002, is the second smallest
	 * in any array here.
	 */
	public static int[] styleable223 = {
			0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
			0x01010194, 0x010101de, 0x010101df, 0x010101e1,
			0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
			0x0101026f, 0x7f03000f, 0x7f030023, 0x7f030025,
			0x7f030035, 0x7f030145, 0x7f030254, 0x7f030255,
			0x7f030384, 0x7f030406, 0x7f0304f6
	};
	/**
	 * Nine entries; its first value, 0x010100ae, is also the second entry of styleable214.
	 */
	public static int[] styleable224 = {
			0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
			0x0101012f, 0x01010130, 0x01010131, 0x7f0303c3,
			0x7f030446
	};
	/**
	 * Three entries; 0x01010176 also appears in styleable229.
	 */
	public static int[] styleable225 = {
			0x01010176, 0x010102c9, 0x7f03038f
	};
	public static int[] styleable226 = {
			0x7f030438
	};
	public static int[] styleable227 = {
			0x7f030391, 0x7f030398
	};
	/**
	 * 29 entries, seven below 0x7f000000. 0x010100da also appears in styleable233, and 0x7f030057
	 * appears in styleable234.
	 */
	public static int[] styleable228 = {
			0x01010034, 0x010100da, 0x0101011f, 0x0101014f,
			0x01010150, 0x01010220, 0x01010264, 0x7f030039,
			0x7f03003a, 0x7f030046, 0x7f03004d, 0x7f030057,
			0x7f0300ea, 0x7f03013b, 0x7f03017e, 0x7f03022a,
			0x7f030239, 0x7f030241, 0x7f030256, 0x7f030299,
			0x7f0303cb, 0x7f0303cc, 0x7f0303e8, 0x7f0303e9,
			0x7f0303ea, 0x7f03044b, 0x7f030454, 0x7f030516,
			0x7f030522
	};
	/**
	 * Five entries; the last, 0x7f0303b3, also appears in styleable202 and styleable232.
	 */
	public static int[] styleable229 = {
			0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
			0x7f0303b3
	};
	/**
	 * 14 entries, three below 0x7f000000, including 0x01010142, which is shared with styleable211.
	 */
	public static int[] styleable230 = {
			0x01010124, 0x01010125, 0x01010142, 0x7f03040d,
			0x7f030427, 0x7f030458, 0x7f030459, 0x7f03045d,
			0x7f0304ce, 0x7f0304cf, 0x7f0304d0, 0x7f0304fb,
			0x7f030507, 0x7f030508
	};
	/**
	 * 16 entries: twelve below 0x7f000000, followed by the four values it shares with
	 * styleable213.
	 */
	public static int[] styleable231 = {
			0x01010095, 0x01010096, 0x01010097, 0x01010098,
			0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
			0x01010163, 0x01010164, 0x010103ac, 0x01010585,
			0x7f030218, 0x7f030221, 0x7f030481, 0x7f0304b8
	};
	/**
	 * 30 entries, making it the second largest array after styleable214.
	 */
	public static int[] styleable232 = {
			0x010100af, 0x01010140, 0x7f030097, 0x7f0300f2,
			0x7f0300f3, 0x7f030146, 0x7f030147, 0x7f030148,
			0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f0302f8,
			0x7f0302fa, 0x7f030331, 0x7f03033a, 0x7f030379,
			0x7f03037a, 0x7f0303b3, 0x7f03044c, 0x7f03044e,
			0x7f03044f, 0x7f0304df, 0x7f0304e3, 0x7f0304e4,
			0x7f0304e5, 0x7f0304e6, 0x7f0304e7, 0x7f0304e8,
			0x7f0304ea, 0x7f0304eb
	};
	/**
	 * Five entries; its first, 0x01010000, is the smallest value in any array here.
	 */
	public static int[] styleable233 = {
			0x01010000, 0x010100da, 0x7f030393, 0x7f030396,
			0x7f0304c2
	};
	/**
	 * Three entries; 0x7f030057 is also in styleable228.
	 */
	public static int[] styleable234 = {
			0x010100d4, 0x7f030057, 0x7f030058
	};
	/**
	 * Three entries, all below 0x7f000000. 0x010100d0 also appears in styleable222 and
	 * styleable223, and 0x010100f2 in styleable208.
	 */
	public static int[] styleable235 = {
			0x010100d0, 0x010100f2, 0x010100f3
	};
}
