/*
 * Wraps a count of free tickets; toString gives Free{count=N}, for example Free{count=3} for a
 * count of three.
 */
package com.gardenex.model.user;

/**
 * Holds a count of free tickets.
 */
public class FreeTickets {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "Free{" +
                "count=" + count +
                '}';
    }
}
