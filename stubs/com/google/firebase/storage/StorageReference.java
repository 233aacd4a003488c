/**
 * Stand-in for Firebase Storage's StorageReference: a path whose bytes are a file under a folder
 * of this process (in java.io.tmpdir). child(name), putBytes(bytes), getFile(file),
 * getBytes(max) (what an image loader reads), file() (where the bytes are kept); equal paths are equal references.
 * The backend stand-in stores files the same way, e.g.
 * FirebaseStorage.getInstance().getReference().child("release/doc/policy.html").putBytes(bytes).
 * onUpload hears the path of each file stored (the backend stand-in's trigger on uploads).
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

public class StorageReference {
    private static final File ROOT = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-" + ProcessHandle.current().pid());
    private final String path;
    public static Consumer<String> onUpload = path -> {};

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String name) {
        name = name.replaceAll("^/+|/+$", "");
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    public File file() {
        return new File(ROOT, path);
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            File file = new File(ROOT, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            onUpload.accept(path);
            return new UploadTask(new UploadTask.TaskSnapshot(), null);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }

    public Task<File> getFile(File destination) {
        try {
            Files.copy(new File(ROOT, path).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new Task<>(destination, null);
        } catch (IOException e) {
            return new Task<>(null, new StorageException("Object does not exist at location: " + path));
        }
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            byte[] bytes = Files.readAllBytes(new File(ROOT, path).toPath());
            if (bytes.length > maxDownloadSizeBytes) return new Task<>(null, new StorageException("Object is larger than " + maxDownloadSizeBytes + " bytes: " + path));
            return new Task<>(bytes, null);
        } catch (IOException e) {
            return new Task<>(null, new StorageException("Object does not exist at location: " + path));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && path.equals(((StorageReference) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://app/" + path;
    }
}
