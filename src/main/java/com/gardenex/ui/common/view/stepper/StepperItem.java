package com.gardenex.ui.common.view.stepper;

/**
 * One row of a Stepper: a time, a description and an optional second description (null draws
 * none).
 */
public class StepperItem {

    private final String time;
    private final String desc;
    private final String secondDesc;

    public StepperItem(String time, String desc, String secondDesc) {
        this.time = time;
        this.desc = desc;
        this.secondDesc = secondDesc;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getSecondDesc() {
        return secondDesc;
    }
}
