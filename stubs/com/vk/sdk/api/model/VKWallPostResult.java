/** Stand-in for VK SDK's VKWallPostResult: post_id the post id. */
package com.vk.sdk.api.model;

public class VKWallPostResult {
    public final int post_id;

    public VKWallPostResult(int post_id) {
        this.post_id = post_id;
    }
}
