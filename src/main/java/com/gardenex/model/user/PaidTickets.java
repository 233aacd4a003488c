/*
 * Wraps a count of paid tickets; toString gives Paid{count=N}, for example Paid{count=2} for a
 * count of two.
 */
package com.gardenex.model.user;

/**
 * Holds a count of paid tickets.
 */
public class PaidTickets {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "Paid{" +
                "count=" + count +
                '}';
    }
}
