/*
 * Three string names for the payment, authorization and registration topics.
 */
package com.gardenex.utils.constants;

public class Topic {
    public static final String PAYMENT = "payment";
    public static final String AUTHORIZATION = "authorization";
    public static final String REGISTRATION = "registration";
}
