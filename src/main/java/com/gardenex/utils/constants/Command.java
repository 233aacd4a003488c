/*
 * Two string constants naming the join and leave trip commands.
 */
package com.gardenex.utils.constants;

public class Command {
    public static final String JOIN_TRIP = "joinTrip";
    public static final String LEAVE_TRIP = "leaveTrip";
}
