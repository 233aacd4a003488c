/** Stand-in for VK SDK's VKAccessToken under its shrunk name. */
package com.vk.sdk;

public class b_2 extends VKAccessToken {
    public b_2(String email, String userId, String accessToken) {
        super(email, userId, accessToken);
    }
}
