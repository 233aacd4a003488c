/** Stand-in for VK SDK's VKAttachments under its shrunk name: the photos attached to a wall post. */
package com.vk.sdk.a.c;

import java.util.ArrayList;

public class r extends ArrayList<i> {
    public r(i photo) {
        add(photo);
    }
}
