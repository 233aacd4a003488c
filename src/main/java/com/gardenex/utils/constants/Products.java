/*
 * Three string constants naming products: premium, a one-time meeting and a premium update.
 */
package com.gardenex.utils.constants;

public class Products {

    public static final String PREMIUM = "premium";
    public static final String ONE_TIME_MEETING = "one_time_meeting";
    public static final String UPDATE_PREMIUM = "update_premium";
}
