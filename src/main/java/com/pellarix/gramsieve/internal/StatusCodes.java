/*
 * Builds a table of codes once, at class initialisation, by calling CodeTable.codeFor on single
 * numbers and CodeGroups.define on batches of five numbers, in a fixed order. Thirteen of the
 * codeFor results are kept as the constants CODE_A to CODE_M. All other results are dropped, so
 * those calls matter only for what they do inside CodeTable and CodeGroups. NONE_CODE is the plain
 * int 0 rather than a value from the table, and sameCode compares two codes by value.
 */
package com.pellarix.gramsieve.internal;

public abstract class StatusCodes {
    /**
     * Assigned 0 directly in the static block rather than looked up through CodeTable, and typed
     * int, unlike the long codes.
     */
    public static final int NONE_CODE;
    /**
     * Each CODE_ constant holds the long that CodeTable.codeFor returned for the number in its
     * assignment; for example, CODE_A comes from 4 and CODE_M from 160.
     */
    public static final long CODE_A;
    public static final long CODE_B;
    public static final long CODE_C;
    public static final long CODE_D;
    public static final long CODE_E;
    public static final long CODE_F;
    public static final long CODE_G;
    public static final long CODE_H;
    public static final long CODE_I;
    public static final long CODE_J;
    public static final long CODE_K;
    public static final long CODE_L;
    public static final long CODE_M;

    static {
        NONE_CODE = 0;
        CodeTable.codeFor(0);
        CodeTable.codeFor(1);
        CodeTable.codeFor(2);
        CodeTable.codeFor(3);
        CODE_A = CodeTable.codeFor(4);
        // Each define call receives five numbers, and any value it returns is not kept.
        CodeGroups.define(259, 260, 261, 262, 263);
        CodeGroups.define(280, 281, 282, 283, 5);
        CodeTable.codeFor(6);
        CODE_B = CodeTable.codeFor(19);
        CODE_C = CodeTable.codeFor(20);
        CODE_D = CodeTable.codeFor(21);
        CODE_E = CodeTable.codeFor(22);
        CODE_F = CodeTable.codeFor(23);
        CodeGroups.define(268, 269, 270, 271, 24);
        CodeGroups.define(25, 26, 27, 28, 7);
        CodeGroups.define(8, 9, 10, 11, 12);
        CodeGroups.define(13, 14, 15, 16, 81);
        CodeGroups.define(69, 17, 70, 18, 29);
        CodeGroups.define(30, 31, 32, 33, 34);
        CodeGroups.define(35, 36, 37, 38, 39);
        CodeGroups.define(40, 41, 42, 43, 44);
        CodeGroups.define(45, 46, 47, 48, 49);
        CodeGroups.define(50, 51, 52, 53, 54);
        CodeGroups.define(55, 56, 57, 58, 59);
        CodeTable.codeFor(60);
        CODE_G = CodeTable.codeFor(61);
        CODE_H = CodeTable.codeFor(62);
        CodeTable.codeFor(63);
        CodeTable.codeFor(64);
        CodeTable.codeFor(65);
        CODE_I = CodeTable.codeFor(66);
        CodeTable.codeFor(67);
        // 112 is requested before 111, and CODE_J keeps the result for 111.
        CodeTable.codeFor(112);
        CODE_J = CodeTable.codeFor(111);
        CodeGroups.define(113, 114, 115, 116, 117);
        CodeGroups.define(118, 119, 120, 121, 122);
        CodeGroups.define(123, 124, 277, 278, 279);
        CodeGroups.define(68, 71, 72, 76, 73);
        CodeGroups.define(74, 75, 77, 78, 79);
        CodeTable.codeFor(80);
        CodeTable.codeFor(82);
        CodeTable.codeFor(83);
        CodeTable.codeFor(84);
        CODE_K = CodeTable.codeFor(92);
        CODE_L = CodeTable.codeFor(93);
        CodeGroups.define(94, 95, 96, 97, 98);
        CodeGroups.define(99, 100, 101, 102, 103);
        CodeGroups.define(104, 105, 106, 107, 108);
        CodeGroups.define(109, 110, 188, 189, 190);
        CodeGroups.define(191, 192, 193, 194, 195);
        CodeGroups.define(196, 197, 198, 199, 200);
        CodeGroups.define(201, 202, 203, 125, 131);
        CodeGroups.define(132, 133, 134, 135, 136);
        CodeGroups.define(137, 138, 139, 140, 141);
        CodeGroups.define(142, 143, 144, 145, 146);
        CodeGroups.define(147, 148, 149, 150, 151);
        CodeGroups.define(152, 153, 154, 155, 156);
        CodeTable.codeFor(157);
        CodeTable.codeFor(158);
        CodeTable.codeFor(159);
        CODE_M = CodeTable.codeFor(160);
        CodeGroups.define(161, 162, 163, 126, 127);
        CodeGroups.define(85, 86, 130, 87, 88);
        CodeGroups.define(89, 90, 128, 222, 129);
        CodeGroups.define(226, 272, 273, 274, 275);
        CodeGroups.define(91, 164, 165, 166, 167);
        CodeGroups.define(168, 169, 170, 171, 172);
        CodeGroups.define(173, 174, 175, 176, 177);
        CodeGroups.define(178, 179, 180, 181, 182);
        CodeGroups.define(183, 184, 185, 186, 187);
        CodeGroups.define(204, 205, 206, 207, 208);
        CodeGroups.define(209, 210, 211, 212, 213);
        CodeGroups.define(214, 215, 216, 217, 218);
        CodeGroups.define(219, 220, 221, 223, 224);
        CodeGroups.define(276, 225, 229, 230, 231);
        CodeGroups.define(232, 233, 234, 235, 236);
        CodeGroups.define(237, 238, 239, 240, 241);
        CodeGroups.define(242, 243, 244, 245, 246);
        CodeGroups.define(247, 248, 249, 250, 251);
        CodeGroups.define(252, 253, 254, 255, 256);
        CodeGroups.define(257, 258, 264, 265, 266);
        CodeGroups.define(267, 284, 285, 286, 287);
        // The call for 288 is the last step of initialisation; like the other unkept calls, its
        // result is discarded.
        CodeTable.codeFor(288);
    }

    /**
     * Plain == on the longs, so two codes match only when they are numerically equal. For example,
     * CODE_K and CODE_L match only if codeFor returned the same value for 92 and 93.
     */
    public static final boolean sameCode(long first, long second) {
        return first == second;
    }
}
