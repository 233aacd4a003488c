/** Stand-in for VK SDK's VKAttachments: the photos attached to a wall post. */
package com.vk.sdk.api.model;

import java.util.ArrayList;

public class VKAttachments extends ArrayList<VKApiPhoto> {
    public VKAttachments(VKApiPhoto photo) {
        add(photo);
    }
}
