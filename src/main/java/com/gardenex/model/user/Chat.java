/*
 * Plain chat summary holding an id, a per-language map of area names, a message count and the time
 * of the last message, filled through setters and read through getters.
 */
package com.gardenex.model.user;

import com.gardenex.utils.Config;
import com.gardenex.utils.TimeUtils;

import java.util.Date;
import java.util.Map;

public class Chat {
    private String id;
    private Map<String, String> fromArea;
    private int countMessages;
    private Date lastMessage;

    public void setId(String id) {
        this.id = id;
    }

    public void setCountMessages(int countMessages) {
        this.countMessages = countMessages;
    }

    public void setFromArea(Map<String, String> fromArea) {
        this.fromArea = fromArea;
    }

    public void setLastMessage(Date lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getFromArea() {
        return fromArea;
    }

    public int getCountMessages() {
        return countMessages;
    }

    /**
     * Looks up the area name for the current Config language. It returns null when the map has no
     * entry for that language and throws NullPointerException if fromArea was never set, and
     * toString depends on it too.
     */
    public String getName() {
        return getFromArea().get(Config.getLanguage());
    }

    public Date getLastMessage() {
        return lastMessage;
    }

    @Override
    public String toString() {
        return "chat: " + getId() +
                ", fromArea: " + getName() +
                ", countMessages: " + getCountMessages() +
                " lastMessage: " + TimeUtils.formatDateWithTime(getLastMessage());
    }
}
