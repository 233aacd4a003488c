/** Stand-in for VK SDK's VKApiPhoto: id the photo id; it also keeps the uploaded file. */
package com.vk.sdk.api.model;

import java.io.File;

public class VKApiPhoto {
    public final int id;
    public final File file;

    public VKApiPhoto(int id, File file) {
        this.id = id;
        this.file = file;
    }
}
