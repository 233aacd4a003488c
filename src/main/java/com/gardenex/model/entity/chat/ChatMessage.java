package com.gardenex.model.entity.chat;

import com.google.firebase.Timestamp;

import java.util.List;

/**
 * A message of a trip chat or of the support chat. messageReaders holds the ids of users who read
 * it; type, in the support chat only, is "user" or "support".
 */
public class ChatMessage {
    private String uid;
    private String fullName;
    private String photoURI;
    private String text;
    private Timestamp date;
    private List<String> messageReaders;
    private String type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }

    public List<String> getMessageReaders() {
        return messageReaders;
    }

    public void setMessageReaders(List<String> messageReaders) {
        this.messageReaders = messageReaders;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
