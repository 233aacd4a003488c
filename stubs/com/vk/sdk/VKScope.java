/** Stand-in for VK SDK's VKScope permission names. */
package com.vk.sdk;

public class VKScope {
    public static final String EMAIL = "email";
    public static final String WALL = "wall";
    public static final String GROUPS = "groups";
    public static final String PHOTOS = "photos";
}
