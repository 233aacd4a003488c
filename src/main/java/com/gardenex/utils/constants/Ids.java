/*
 * Integer identifiers, plus one string identifier, kept together so separate parts of the code
 * compare against the same values. The int values from 109 to 135 are consecutive with no repeats,
 * so the next free value after that block is 136.
 */
package com.gardenex.utils.constants;

public class Ids {
    public static final String SETTING_ID = "GLOBAL";
    public static final int PHONE_ITEM_ID = 109;
    public static final int SMALL_CARD_IMAGE_ID = 110;
    public static final int HEADER_ITEM_ID = 111;
    public static final int HEADER_MIDDLE_ITEM_ID = 112;
    public static final int MAIN_ITEM_ID = 113;
    public static final int FINISHED_ITEM_ID = 114;
    public static final int PENDING_ITEM_ID = 115;
    public static final int TRIP_ITEM_ID = 116;
    public static final int TRIP_USER_ITEM_ID = 117;
    public static final int UPCOMING_USER_ITEM_ID = 118;
    public static final int TRIP_EMPTY_ITEM_ID = 119;
    public static final int EMPTY_ITEM_ID = 120;
    public static final int FILTER_AREA_ITEM_ID = 121;
    public static final int SIMPLE_AREA_ITEM_ID = 122;
    public static final int CARD_AREA_ITEM_ID = 123;
    public static final int DRAWER_ITEM_ID = 124;
    public static final int POPUP_MESSAGE_ITEM_ID = 125;
    public static final int DATE_ITEM_ID = 126;
    public static final int MSG_LEFT_ITEM_ID = 127;
    public static final int MSG_RIGHT_ITEM_ID = 128;
    public static final int SOCIAL_ITEM_ID = 129;
    public static final int PHOTO_ITEM_ID = 130;
    public static final int GROUP_PHOTO_ITEM_ID = 131;
    public static final int CHAT_SUPPORT_ITEM_ID = 132;
    public static final int CHAT_SUPPORT_TITLE_ID = 133;
    public static final int CHAT_USER_ITEM_ID = 134;
    public static final int CHAT_STATUS_ITEM_ID = 135;

    /**
     * These codes form a second range, from 1001 to 1006, that does not overlap the block above.
     * Declaration order does not follow numeric order here.
     */
    public static final int TAKE_PHOTO_REQUEST = 1004;
    public static final int STANDARD_AREA = 1005;
    public static final int FILTER_AREA = 1006;
    public static final int SELECT_AREA_REQUEST_CODE = 1001;
    public static final int FROM_AREA_RESULT_CODE = 1002;
    public static final int TO_AREA_RESULT_CODE = 1003;
}
