/*
 * String keys gathered in one place so the code that stores a value and the code that reads it
 * back use identical text. The values mix camel case and underscore styles, so each must be used
 * exactly as written.
 */
package com.gardenex.utils.constants;

public class Extra {
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String COMMAND = "command";
    public static final String SHORT_ID = "shortId";
    public static final String AREA_ID = "areaId";
    public static final String TRIP_ID = "tripId";
    public static final String AGREE_RULES = "agree_rules";
    public static final String FULL_NAME = "full_name";
    public static final String IS_FROM_SELECT = "isFromSelect";
    public static final String PHOTO_URI = "photoUri";
    public static final String RESTORE_MODE = "restore_mode";
    public static final String REG_MODE = "registration_mode";
    /**
     * Unlike most values here this one starts with a capital letter, and string lookups are
     * case-sensitive, so readers should use this constant rather than retype the text.
     */
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static final String SETTINGS = "settings";
    public static final String TITLE = "title";
    public static final String PROGRESS_DIALOG = "progress_dialog";
    public static final String PROGRESS_SWIPE = "progress_swipe";
    public static final String DONT_SAVE = "dont_save";
    public static final String SECRET_CODE = "secretCode";
    public static final String URI = "uri";
    public static final String USER_ID = "userId";
    public static final String REPORT_HATE = "hate";
    public static final String REPORT_PORN = "porn";
    public static final String URL = "url";
    public static final String ID = "id";
    public static final String TYPE_SUPPORT = "support";
    public static final String TYPE_USER = "user";
}
