/** Stand-in for VK SDK's VKAccessToken: email, userId and accessToken. */
package com.vk.sdk;

public class VKAccessToken {
    public final String email;
    public final String userId;
    public final String accessToken;

    public VKAccessToken(String email, String userId, String accessToken) {
        this.email = email;
        this.userId = userId;
        this.accessToken = accessToken;
    }
}
