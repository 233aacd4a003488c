/** Stand-in for VK SDK's VKWallPostResult under its shrunk name: a the post id. */
package com.vk.sdk.a.c;

public class w {
    public final int a;

    public w(int a) {
        this.a = a;
    }
}
