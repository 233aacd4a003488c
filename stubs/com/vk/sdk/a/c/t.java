/** Stand-in for VK SDK's VKPhotoArray under its shrunk name: a(index) get. */
package com.vk.sdk.a.c;

import java.util.ArrayList;

public class t extends ArrayList<i> {
    public i a(int index) {
        return get(index);
    }
}
