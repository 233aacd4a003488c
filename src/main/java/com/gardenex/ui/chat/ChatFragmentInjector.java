/*
 * Writes the package-visible preferences field of a ChatFragment directly.
 */
package com.gardenex.ui.chat;

import android.content.SharedPreferences;

public final class ChatFragmentInjector {

    public static void injectPreferences(ChatFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

}
