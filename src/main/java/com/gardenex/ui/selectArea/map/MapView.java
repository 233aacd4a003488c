package com.gardenex.ui.selectArea.map;

import com.c.a.h;

public interface MapView extends h {

    /**
     * Called when the tapped point lies outside the nearest area's circle.
     */
    void showToast();
}
