/*
 * Wraps a list of Chat objects so it can be passed as one value; the list reference is stored as
 * given.
 */
package com.gardenex.model.event;

import com.gardenex.model.user.Chat;

import java.util.List;

public class UserChats {
    private List<Chat> userChats;

    public UserChats(List<Chat> userChats) {
        this.userChats = userChats;
    }

    public List<Chat> getUserChats() {
        return userChats;
    }
}
