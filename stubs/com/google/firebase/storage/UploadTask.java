/** Stand-in for Firebase Storage's UploadTask: a finished Task of a TaskSnapshot. */
package com.google.firebase.storage;

import com.google.android.gms.f.j;

public class UploadTask extends j<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
