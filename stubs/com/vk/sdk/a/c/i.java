/** Stand-in for VK SDK's VKApiPhoto under its shrunk name: l the photo id; it also keeps the uploaded file. */
package com.vk.sdk.a.c;

import java.io.File;

public class i {
    public final int l;
    public final File file;

    public i(int l, File file) {
        this.l = l;
        this.file = file;
    }
}
