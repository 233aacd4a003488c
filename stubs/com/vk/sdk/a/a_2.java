/** Stand-in for VK SDK's VKApi under its shrunk name: wall-photo upload (numbering the photos) and wall.post, keeping what was posted, and by whom. */
package com.vk.sdk.a;

import com.vk.sdk.a.c.i;
import com.vk.sdk.a.c.t;
import com.vk.sdk.a.c.w;

import com.vk.sdk.VKSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** How many photos were uploaded for wall posts: the last photo's id. */
    private static int photoCount;
    /** The parameters (owner_id, attachments, message, and the poster's access_token) of every wall post, in order. */
    public static final List<d_2> posts = new ArrayList<>();

    /** Shrunk uploadWallPhotoRequest(image, userId, groupId): answers a t holding the new photo. */
    public static f_2 a(File image, long userId, int groupId) {
        return new f_2(() -> {
            i photo = new i(++photoCount, image);
            t uploaded = new t();
            uploaded.add(photo);
            return uploaded;
        });
    }

    /** Shrunk wall(). */
    public static Wall a() {
        return new Wall();
    }

    /** Stand-in for VKApiWall: a(parameters) is wall.post, answering a w with the new post id. */
    public static class Wall {
        public f_2 a(d_2 parameters) {
            return new f_2(() -> {
                parameters.put("access_token", VKSdk.token == null ? null : VKSdk.token.accessToken);
                posts.add(parameters);
                return new w(posts.size());
            });
        }
    }
}
