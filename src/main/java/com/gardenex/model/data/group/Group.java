package com.gardenex.model.data.group;

/**
 * A VK group that trip adverts are posted to; groupId is the (negative) VK owner id.
 */
public class Group {
    private Long groupId;
    private String photoUrl;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
