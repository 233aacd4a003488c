/** Stand-in for VK SDK's VKAccessToken, under real field names and the shrunk g_3 (email), c (userId), a (accessToken). */
package com.vk.sdk;

public class VKAccessToken {
    public final String email;
    public final String userId;
    public final String accessToken;
    public final String g_3;
    public final String c;
    public final String a;

    public VKAccessToken(String email, String userId, String accessToken) {
        this.email = g_3 = email;
        this.userId = c = userId;
        this.accessToken = a = accessToken;
    }
}
