/** Stand-in for Glide's Glide under its shrunk name: carries the real Glide to the request classes. */
package com.bumptech.glide;

public class e_2 {
    final Glide glide;

    e_2(Glide glide) {
        this.glide = glide;
    }
}
