package com.gardenex.model.event;

/**
 * The country picked in the country dialog and its dialling code.
 */
public class PhoneEvent {
    private String country;
    private String number;

    public PhoneEvent(String country, String number) {
        this.country = country;
        this.number = number;
    }

    public String getCountry() {
        return country;
    }

    public String getNumber() {
        return number;
    }
}
