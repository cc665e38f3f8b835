/*
 * Holds fifty int arrays as public static final fields, and the static initializer fills every one
 * of them once, when the class is first initialized. The class declares no methods, so the arrays
 * are plain data that other code reads by field name and index. Within every array the values are
 * in ascending order. Where an array mixes values below 17000000 with larger ones, the smaller
 * ones come first.
 */
package com.syratia;

public final class R$styleable {
    /**
     * The private constructor keeps the class a namespace for static arrays, so it is never
     * instantiated from outside.
     */
    private R$styleable() {}

    /**
     * final binds each field to one array object for good, but Java does not make the array
     * elements read-only.
     */
    public static final int[] styleableLowerA;
    public static final int[] styleableLowerB;
    public static final int[] styleableLowerC;
    public static final int[] styleableLowerD;
    public static final int[] styleableLowerE;
    public static final int[] styleableLowerF;
    public static final int[] styleableLowerG;
    public static final int[] styleableLowerH;
    public static final int[] styleableLowerI;
    public static final int[] styleableLowerJ;
    public static final int[] styleableLowerK;
    public static final int[] styleableLowerL;
    public static final int[] styleableLowerM;
    public static final int[] styleableLowerN;
    public static final int[] styleableLowerO;
    public static final int[] styleableLowerP;
    public static final int[] styleableLowerQ;
    public static final int[] styleableLowerR;
    public static final int[] styleableLowerS;
    public static final int[] styleableLowerT;
    public static final int[] styleableLowerU;
    public static final int[] styleableLowerV;
    public static final int[] styleableLowerW;
    public static final int[] styleableLowerX;
    public static final int[] styleableLowerY;
    public static final int[] styleableLowerZ;
    /**
     * The upper-case series stops at X, giving twenty-four fields after the twenty-six lower-case
     * ones. A field added here also needs an assignment in the static block, because a blank
     * static final must be assigned exactly once there or compilation fails.
     */
    public static final int[] styleableUpperA;
    public static final int[] styleableUpperB;
    public static final int[] styleableUpperC;
    public static final int[] styleableUpperD;
    public static final int[] styleableUpperE;
    public static final int[] styleableUpperF;
    public static final int[] styleableUpperG;
    public static final int[] styleableUpperH;
    public static final int[] styleableUpperI;
    public static final int[] styleableUpperJ;
    public static final int[] styleableUpperK;
    public static final int[] styleableUpperL;
    public static final int[] styleableUpperM;
    public static final int[] styleableUpperN;
    public static final int[] styleableUpperO;
    public static final int[] styleableUpperP;
    public static final int[] styleableUpperQ;
    public static final int[] styleableUpperR;
    public static final int[] styleableUpperS;
    public static final int[] styleableUpperT;
    public static final int[] styleableUpperU;
    public static final int[] styleableUpperV;
    public static final int[] styleableUpperW;
    public static final int[] styleableUpperX;

    static {
        // An index names a position, not a value. For styleableLowerA, index 0 holds 2130968650
        // and index 28 holds the last of its twenty-nine values, so inserting or removing an entry
        // shifts every later index.
        styleableLowerA = new int[]{2130968650,2130968657,2130968658,2130968868,2130968869,2130968870,2130968871,2130968872,2130968873,2130968913,2130968934,2130968935,2130968966,2130969073,2130969080,2130969086,2130969087,2130969091,2130969110,2130969131,2130969253,2130969358,2130969411,2130969418,2130969419,2130969522,2130969526,2130969653,2130969666};
        // A single-value array has only index 0. The value 16842931 here also opens
        // styleableUpperC and styleableLowerV.
        styleableLowerB = new int[]{16842931};
        // The single value 16843071 is also the first entry of styleableLowerR.
        styleableLowerC = new int[]{16843071};
        // styleableLowerD is a zero-length array rather than null, so its length is 0 and any
        // index into it throws ArrayIndexOutOfBoundsException.
        styleableLowerD = new int[0];
        styleableLowerE = new int[]{2130968650,2130968657,2130968791,2130969073,2130969526,2130969666};
        styleableLowerF = new int[]{2130968990,2130969116};
        // Like styleableLowerF, styleableLowerQ, styleableLowerU, styleableLowerW and
        // styleableLowerX, this array holds only values above 2130000000.
        styleableLowerG = new int[]{2130968912};
        styleableLowerH = new int[]{16842994,2130968711,2130968712,2130969242,2130969243,2130969353,2130969476,2130969478};
        // styleableLowerI and styleableUpperN hold the same six values in the same order. They are
        // separate array objects, so writing an element of one does not change the other.
        styleableLowerI = new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
        styleableLowerJ = new int[]{16842960,16843161};
        styleableLowerK = new int[]{16843161,16843849,16843850,16843851};
        styleableLowerL = new int[]{16843033,2130969496,2130969651,2130969652};
        styleableLowerM = new int[]{16843074,2130969647,2130969648,2130969649};
        styleableLowerN = new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667};
        // The last four values here, from 2130969051 on, match the last four of styleableUpperQ,
        // and 2130969060 also appears in styleableLowerY.
        styleableLowerO = new int[]{16842804,2130968644,2130968645,2130968646,2130968647,2130968648,2130968947,2130968948,2130968949,2130968950,2130968952,2130968953,2130968954,2130968955,2130968970,2130969020,2130969051,2130969060,2130969157,2130969235,2130969568,2130969623};
        // The longest array here starts with two values below 17000000, followed by one long
        // ascending run of larger values. Positions are counted across both parts.
        styleableLowerP = new int[]{16842839,16842926,2130968579,2130968580,2130968581,2130968582,2130968583,2130968584,2130968585,2130968586,2130968587,2130968588,2130968589,2130968590,2130968591,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968601,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968611,2130968615,2130968619,2130968620,2130968621,2130968622,2130968643,2130968686,2130968704,2130968705,2130968706,2130968707,2130968708,2130968714,2130968715,2130968740,2130968749,2130968804,2130968805,2130968806,2130968808,2130968809,2130968810,2130968811,2130968828,2130968830,2130968841,2130968883,2130968931,2130968932,2130968933,2130968937,2130968942,2130968959,2130968960,2130968963,2130968964,2130968965,2130969086,2130969104,2130969238,2130969239,2130969240,2130969241,2130969244,2130969245,2130969246,2130969247,2130969248,2130969249,2130969250,2130969251,2130969252,2130969384,2130969385,2130969386,2130969410,2130969412,2130969426,2130969429,2130969430,2130969431,2130969454,2130969455,2130969456,2130969457,2130969488,2130969489,2130969533,2130969591,2130969593,2130969594,2130969595,2130969597,2130969598,2130969599,2130969600,2130969611,2130969612,2130969668,2130969669,2130969671,2130969672,2130969705,2130969719,2130969720,2130969721,2130969722,2130969723,2130969724,2130969725,2130969726,2130969727,2130969728};
        styleableLowerQ = new int[]{2130968623};
        styleableLowerR = new int[]{16843071,16843072,2130968718,2130968719,2130968720,2130968722,2130968723,2130968724,2130968874,2130968875,2130968877,2130968878,2130968880};
        styleableLowerS = new int[]{16843173,16843551,16844359,2130968624,2130969153};
        styleableLowerT = new int[]{16843015,2130968709,2130968716,2130968717};
        styleableLowerU = new int[]{2130969152,2130969511};
        styleableLowerV = new int[]{16842931,2130969163,2130969164,2130969165,2130969214,2130969224,2130969225};
        styleableLowerW = new int[]{2130968639,2130968640,2130968667,2130968803,2130968951,2130969065,2130969487,2130969635};
        styleableLowerX = new int[]{2130969052,2130969053,2130969054,2130969055,2130969056,2130969057,2130969058};
        styleableLowerY = new int[]{16844082,16844083,16844095,16844143,16844144,2130969050,2130969059,2130969060,2130969061,2130969697};
        // styleableLowerZ holds only values below 17000000, the opposite of arrays such as
        // styleableLowerA.
        styleableLowerZ = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
        styleableUpperA = new int[]{16843173,16844052};
        styleableUpperB = new int[]{16842927,16842948,16843046,16843047,16843048,2130968935,2130968940,2130969308,2130969472};
        styleableUpperC = new int[]{16842931,16842996,16842997,16843137};
        styleableUpperD = new int[]{16843436,16843437};
        styleableUpperE = new int[]{16842766,16842960,16843156,16843230,16843231,16843232};
        styleableUpperF = new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968592,2130968612,2130968614,2130968625,2130968867,2130969097,2130969098,2130969366,2130969470,2130969674};
        styleableUpperG = new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969416,2130969516};
        styleableUpperH = new int[]{16843126,16843465,2130969374};
        styleableUpperI = new int[]{2130969505};
        styleableUpperJ = new int[]{2130969376,2130969382};
        styleableUpperK = new int[]{2130969427,2130969461,2130969462};
        styleableUpperL = new int[]{16842970,16843039,16843296,16843364,2130968784,2130968858,2130968925,2130969067,2130969099,2130969159,2130969423,2130969424,2130969452,2130969453,2130969521,2130969530,2130969711};
        styleableUpperM = new int[]{16842930,16843126,16843131,16843362,2130969411};
        styleableUpperN = new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
        styleableUpperO = new int[]{16843161};
        styleableUpperP = new int[]{16843044,16843045,16843074,2130969475,2130969490,2130969531,2130969532,2130969534,2130969641,2130969642,2130969643,2130969679,2130969686,2130969687};
        // This array mixes both ranges: twelve values below 17000000, followed by the four larger
        // values it shares with styleableLowerO.
        styleableUpperQ = new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969051,2130969060,2130969568,2130969623};
        // The run 2130968868 through 2130968873 appears here and in styleableLowerA, together with
        // 2130969253, 2130969411, 2130969522 and 2130969653.
        styleableUpperR = new int[]{16842927,16843072,2130968710,2130968792,2130968793,2130968868,2130968869,2130968870,2130968871,2130968872,2130968873,2130969253,2130969254,2130969295,2130969309,2130969355,2130969356,2130969411,2130969522,2130969524,2130969525,2130969653,2130969657,2130969658,2130969659,2130969660,2130969661,2130969662,2130969664,2130969665};
        styleableUpperS = new int[]{16842752,16842970,2130969378,2130969381,2130969633};
        styleableUpperT = new int[]{16842964,2130968659,2130968660};
        styleableUpperU = new int[]{16842960,16842994,16842995};
        // styleableUpperV, styleableUpperW and styleableUpperX never share a value. Together they
        // cover every integer from 2130968844 to 2130968857: for example 2130968844 is in V,
        // 2130968845 in W and 2130968848 in X.
        styleableUpperV = new int[]{2130968844,2130968846,2130968847,2130968853,2130968854,2130968856};
        styleableUpperW = new int[]{2130968845,2130968849,2130968850,2130968851,2130968852,2130968857};
        // Last assignment in the block; once it runs, every one of the fifty final fields has been
        // assigned exactly once.
        styleableUpperX = new int[]{2130968848,2130968855};
    }
}
