/*
 * Holds tables of Android attribute resource ids as public static int arrays, with no methods or
 * instance state. Each array lists its ids in strictly ascending numeric order without repeats, so
 * inserting an id shifts the index of every later entry. Many ids recur in several arrays, so a
 * change to one table may need the same change in others.
 */
package com.pellarix.gramsieve.internal;

/**
 * final fixes each array reference but not its elements, and every reader shares the same array,
 * so its contents are to be treated as read-only.
 */
public abstract class StyleableIds {

        /**
         * 25 ids; the first five are the same as the first five of attrIdsBar.
         */
        public static final int[] attrIdsGeneral = {
            0x0101011F, 0x01010120, 0x01010440, 0x7F030055, 0x7F03006F, 0x7F030070, 0x7F030071,
            0x7F030072, 0x7F030073, 0x7F030074, 0x7F030076, 0x7F030077, 0x7F030078, 0x7F030079,
            0x7F03024E, 0x7F030321, 0x7F030322, 0x7F030323, 0x7F0303C3, 0x7F0303C5, 0x7F0303C6,
            0x7F0303CA, 0x7F030419, 0x7F030424, 0x7F030430,
        };
        /**
         * Eleven consecutive values, each one greater than the one before.
         */
        public static final int[] attrIdsBadge = {
            0x7F0300AA, 0x7F0300AB, 0x7F0300AC, 0x7F0300AD, 0x7F0300AE, 0x7F0300AF, 0x7F0300B0,
            0x7F0300B1, 0x7F0300B2, 0x7F0300B3, 0x7F0300B4,
        };
        /**
         * 42 ids; its first entry is also the first entry of attrIdsRating.
         */
        public static final int[] attrIdsFrame = {
            0x01010034, 0x01010095, 0x01010098, 0x010100AB, 0x0101011F, 0x0101014F, 0x010101E5, 0x7F0300BE,
            0x7F0300BF, 0x7F0300C3, 0x7F0300C4, 0x7F0300C7, 0x7F0300C8, 0x7F0300C9, 0x7F0300CB, 0x7F0300CC,
            0x7F0300CD, 0x7F0300CE, 0x7F0300CF, 0x7F0300D0, 0x7F0300D1, 0x7F0300D6, 0x7F0300D7, 0x7F0300D8,
            0x7F0300DA, 0x7F0300E9, 0x7F0300EA, 0x7F0300EB, 0x7F0300EC, 0x7F0300ED, 0x7F0300EE, 0x7F0300EF,
            0x7F0301D7, 0x7F03025A, 0x7F03026C, 0x7F030271, 0x7F030403, 0x7F030419, 0x7F030424, 0x7F030436,
            0x7F0304E9, 0x7F0304F8,
        };
        public static final int[] attrIdsIcon = {
            0x7F0300E5, 0x7F0300E8,
        };
        public static final int[] attrIdsPanel = {
            0x7F0300E6, 0x7F030343, 0x7F030417,
        };
        /**
         * Its first entry is the only entry of attrIdsSwitch.
         */
        public static final int[] attrIdsToggle = {
            0x7F03006D, 0x7F03006E,
        };
        public static final int[] attrIdsSwitch = {
            0x7F03006D,
        };
        public static final int[] attrIdsTheme = {
            0x01010109, 0x01010200, 0x7F03024B,
        };
        /**
         * 24 ids; 0x010101E5 and 0x7F030403 also appear in attrIdsFrame.
         */
        public static final int[] attrIdsIndicator = {
            0x010100D4, 0x01010106, 0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x010101E5, 0x7F030055,
            0x7F030056, 0x7F030173, 0x7F0301C3, 0x7F03026B, 0x7F03026D, 0x7F03026F, 0x7F030270, 0x7F030272,
            0x7F030273, 0x7F0303BF, 0x7F030403, 0x7F030419, 0x7F030424, 0x7F030473, 0x7F030474, 0x7F03052B,
        };
        /**
         * Shares its first two entries and 0x7F030288 with attrIdsChip.
         */
        public static final int[] attrIdsTab = {
            0x0101000E, 0x01010113, 0x7F03009D, 0x7F030288, 0x7F030419, 0x7F030424,
        };
        public static final int[] attrIdsChip = {
            0x0101000E, 0x01010113, 0x7F0300BC, 0x7F030288, 0x7F030416, 0x7F030419, 0x7F030424, 0x7F030443,
        };
        public static final int[] attrIdsSlider = {
            0x7F0301A0, 0x7F0301A2, 0x7F0301A3, 0x7F0301A5, 0x7F0302BA,
        };
        /**
         * Both ids also appear in attrIdsGeneral, attrIdsFrame, attrIdsIndicator, attrIdsTab,
         * attrIdsChip, attrIdsBar, attrIdsText and attrIdsLayout.
         */
        public static final int[] attrIdsPress = {
            0x7F030419, 0x7F030424,
        };
        public static final int[] attrIdsTabBar = {
            0x7F03018E, 0x7F030472,
        };
        public static final int[] attrIdsMenu = {
            0x010104B6, 0x01010570, 0x0101057F, 0x7F030247, 0x7F030308,
        };
        public static final int[] attrIdsCard = {
            0x7F03031C, 0x7F03031E, 0x7F0303AE, 0x7F03047D, 0x7F03051C,
        };
        /**
         * Its single entry also appears in attrIdsPanel.
         */
        public static final int[] attrIdsSpinner = {
            0x7F030343,
        };
        public static final int[] attrIdsRadio = {
            0x7F030075,
        };
        /**
         * Ten ids from 0x7F03016E to 0x7F030178 with 0x7F030173 absent; that value appears in
         * attrIdsIndicator.
         */
        public static final int[] attrIdsStripe = {
            0x7F03016E, 0x7F03016F, 0x7F030170, 0x7F030171, 0x7F030172, 0x7F030174, 0x7F030175,
            0x7F030176, 0x7F030177, 0x7F030178,
        };
        public static final int[] attrIdsBar = {
            0x0101011F, 0x01010120, 0x01010440, 0x7F030055, 0x7F03006F, 0x7F03016D, 0x7F030419, 0x7F030424,
        };
        public static final int[] attrIdsText = {
            0x0101011F, 0x7F030025, 0x7F03003A, 0x7F030052, 0x7F030055, 0x7F030056, 0x7F0301C3, 0x7F03035D,
            0x7F030419, 0x7F030424,
        };
        public static final int[] attrIdsVersion = {
            0x7F030574,
        };
        public static final int[] attrIdsWidth = {
            0x7F0304EE,
        };
        /**
         * 75 ids, the largest table, still in ascending order throughout.
         */
        public static final int[] attrIdsLayout = {
            0x0101000E, 0x0101009A, 0x0101011F, 0x0101013F, 0x01010150, 0x01010157, 0x0101015A, 0x7F030085,
            0x7F030086, 0x7F030087, 0x7F030088, 0x7F030089, 0x7F03008A, 0x7F03008B, 0x7F03008C, 0x7F03008D,
            0x7F03008E, 0x7F03008F, 0x7F030179, 0x7F03017A, 0x7F03017B, 0x7F03017C, 0x7F03017D, 0x7F03017E,
            0x7F030181, 0x7F030182, 0x7F0301CC, 0x7F0301CD, 0x7F0301CE, 0x7F0301CF, 0x7F0301D0, 0x7F0301D1,
            0x7F0301D2, 0x7F0301D3, 0x7F0301D9, 0x7F0301DA, 0x7F0301DB, 0x7F0301DC, 0x7F0301DD, 0x7F0301DE,
            0x7F0301E0, 0x7F0301E1, 0x7F0301E9, 0x7F030255, 0x7F030256, 0x7F030257, 0x7F030258, 0x7F03025E,
            0x7F03025F, 0x7F030260, 0x7F030261, 0x7F030262, 0x7F0303CE, 0x7F0303CF, 0x7F0303D0, 0x7F0303D1,
            0x7F0303D2, 0x7F0303DC, 0x7F0303DD, 0x7F0303DE, 0x7F0303E5, 0x7F0303E6, 0x7F0303E7, 0x7F030419,
            0x7F030424, 0x7F03045D, 0x7F03045E, 0x7F03045F, 0x7F030460, 0x7F030461, 0x7F030462, 0x7F030463,
            0x7F030482, 0x7F030483, 0x7F030484,
        };
        public static final int[] attrIdsRating = {
            0x01010034, 0x7F0301D5, 0x7F0301D6,
        };
}
