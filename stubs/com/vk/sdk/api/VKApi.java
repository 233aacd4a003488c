/** Stand-in for VK SDK's VKApi: wall-photo upload (numbering the photos) and wall.post, keeping what was posted, and by whom. */
package com.vk.sdk.api;

import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.model.VKWallPostResult;

import com.vk.sdk.VKSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VKApi {
    /** How many photos were uploaded for wall posts: the last photo's id. */
    private static int photoCount;
    /** The parameters (owner_id, attachments, message, and the poster's access_token) of every wall post, in order. */
    public static final List<VKParameters> posts = new ArrayList<>();

    /** Answers a VKPhotoArray holding the new photo. */
    public static VKRequest uploadWallPhotoRequest(File image, long userId, int groupId) {
        return new VKRequest(() -> {
            VKApiPhoto photo = new VKApiPhoto(++photoCount, image);
            VKPhotoArray uploaded = new VKPhotoArray();
            uploaded.add(photo);
            return uploaded;
        });
    }

    public static Wall wall() {
        return new Wall();
    }

    /** Stand-in for VKApiWall: post(parameters) is wall.post, answering a VKWallPostResult with the new post id. */
    public static class Wall {
        public VKRequest post(VKParameters parameters) {
            return new VKRequest(() -> {
                parameters.put("access_token", VKSdk.token == null ? null : VKSdk.token.accessToken);
                posts.add(parameters);
                return new VKWallPostResult(posts.size());
            });
        }
    }
}
