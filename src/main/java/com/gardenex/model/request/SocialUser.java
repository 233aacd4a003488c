/*
 * Describes a linked social-network account by its user name and a SocialNetworkType. The enum
 * maps each network to a provider string, a string resource and a drawable. getImg and
 * getSocialResName forward to the enum, and getByProvider turns a provider string back into a
 * constant through a static map.
 */
package com.gardenex.model.request;

import com.gardenex.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Пользователь соц сети
 */
public class SocialUser {
    /**
     * Имя пользователя
     */
    private String userName;
    /**
     * Вариант связки
     */
    private SocialNetworkType socialNetworkType;

    public SocialUser() {
    }

    public SocialUser(SocialNetworkType socialNetworkType) {
        this.socialNetworkType = socialNetworkType;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSocialNetworkType(SocialNetworkType socialNetworkType) {
        this.socialNetworkType = socialNetworkType;
    }

    public SocialNetworkType getSocialNetworkType() {
        return socialNetworkType;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Throws a NullPointerException when no network type is set, as after the no-argument
     * constructor; getSocialResName and toString fail the same way.
     */
    public int getImg() {
        return getSocialNetworkType().getImage();
    }

    public int getSocialResName() {
        return getSocialNetworkType().getResName();
    }

    @Override
    public String toString() {
        return "соц сеть: " + socialNetworkType.getProvider();
    }


    public enum SocialNetworkType {
        GOOGLE("google", R.string.social_google, R.drawable.google_circle),
        FACEBOOK("facebook", R.string.social_fb, R.drawable.fb_circle),
        VK("vk", R.string.social_vk, R.drawable.vk_circle);

        /**
         * Filled once by the static block below with every constant. In an enum the constants are
         * constructed before the static initializers run, so values() is already complete when the
         * block executes.
         */
        private static Map<String, SocialNetworkType> map = new HashMap<>();

        private String provider;
        private int resName;
        private int image;

        static {
            for (SocialNetworkType networks : SocialNetworkType.values()) {
                map.put(networks.getProvider(), networks);
            }
        }

        SocialNetworkType(String provider, int resName, int image) {
            this.provider = provider;
            this.resName = resName;
            this.image = image;
        }

        public String getProvider() {
            return provider;
        }

        public int getResName() {
            return resName;
        }

        public int getImage() {
            return image;
        }

        /**
         * Returns null for an unknown or null provider. The lookup is case-sensitive, so
         * getByProvider("vk") gives VK but "VK" gives null.
         */
        public static SocialNetworkType getByProvider(String provider) {
            return map.get(provider);
        }
    }
}
