/*
 * String status words shared so that setting and testing a status use the same text. The values
 * run from progress states such as pending, on_way and finished to outcome words such as ok,
 * not_found and wrong_password. Every value differs, so equality checks never confuse two
 * statuses.
 */
package com.gardenex.utils.constants;

public class Status {
    public static final String ANSWERED = "answered";
    public static final String PENDING = "pending";
    public static final String NEW = "new";
    public static final String ON_WAY = "on_way";
    public static final String FAILED = "failed";
    public static final String OK = "ok";
    public static final String WRONG_ARGUMENT = "wrong_argument";
    public static final String NOT_FOUND = "not_found";
    public static final String EXISTS = "exists";
    public static final String WRONG_PROVIDER = "wrong_provider";
    public static final String WRONG_PASSWORD = "wrong_password";
    public static final String ERROR_SERVICE = "error_service";
    public static final String LEAVE = "leave";
    public static final String READY = "ready";
    public static final String FINISHED = "finished";
    public static final String SUCCESS = "success";
    public static final String ACTIVE = "active";
    public static final String ACTUAL = "actual";
    public static final String REPORTED = "reported";
    public static final String EMPTY = "";
}
