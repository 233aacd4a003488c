/*
 * Robolectric tests of choosing a gallery picture as avatar and uploading it. setUp starts the
 * backend, grants location and storage permissions, writes a 400x300 PNG to a temp file and
 * registers a media content provider that answers every query with that file's path, so the
 * gallery lists exactly one picture. pickAndSave drives the picker and then the editor, waiting
 * for a toast to mark the end of the upload. Uploads land on disk under avatars(uid), which one
 * test lists to check the result and the other blocks to force a failure.
 */
package com.gardenex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.gardenex.R;
import com.gardenex.TestSupport;
import com.gardenex.ui.main.MainActivity;
import com.gardenex.ui.profile.EditPhotoAvatarActivity;
import com.gardenex.ui.profile.SelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    /** The Storage stand-in's folder of a user's avatars. */
    private static File avatars(String uid) {
        // The path carries this JVM's process id, so it differs between test processes.
        return new File(System.getProperty("java.io.tmpdir"), "firebase-storage-" + ProcessHandle.current().pid() + "/release/images/users/" + uid);
    }

    @Before
    public void setUp() throws IOException {
        TestSupport.startBackend();
        TestSupport.grantLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture is a real PNG on disk, so the picker and the editor can decode it.
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each query gets a cursor with the caller's projection as columns and one row holding the
        // picture's path, whatever the uri or selection; the other operations do nothing.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{picture.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /** Picks the device's picture in the gallery and saves it in the editor; gives the editor. */
    private static EditPhotoAvatarActivity pickAndSave(Intent gallery) {
        // The gallery intent goes to SelectPhotoActivity, whose grid must hold exactly the one
        // picture the provider returns.
        SelectPhotoActivity select = TestSupport.launch(SelectPhotoActivity.class, gallery).get();
        RecyclerView grid = select.findViewById(R.id.recyclerPhoto);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        select.findViewById(R.id.btnSetPhoto).performClick();
        // btnSetPhoto starts the editor; that intent is launched as a real activity, and
        // btnSelectImage then saves.
        EditPhotoAvatarActivity editor = TestSupport.launch(EditPhotoAvatarActivity.class, TestSupport.nextStarted()).get();
        editor.findViewById(R.id.btnSelectImage).performClick();
        // Both success and failure end in a toast, so waiting for any toast marks the end of the
        // upload.
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        return editor;
    }

    @Test
    public void pictureFromGalleryUploadsBigAndSmall() {
        // The uid from ProfileTest.signIn keys the user's avatar folder.
        String uid = ProfileTest.signIn("+79990001801", "Глеб");
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent()).get();
        main.findViewById(R.id.profileHeader).performClick();
        TestSupport.idle(1000);
        // open_gallery is a menu item of the profile screen; the intent it starts is passed to
        // pickAndSave.
        shadowOf(main).clickMenuItem(R.id.open_gallery);

        EditPhotoAvatarActivity editor = pickAndSave(TestSupport.nextStarted());
        assertEquals(editor.getString(R.string.photo_load_success), ShadowToast.getTextOfLatestToast());
        // One upload makes one folder in the user's avatars holding big.png and small.png; the
        // names are sorted because File.list returns them in no fixed order.
        File[] folders = avatars(uid).listFiles();
        assertEquals(1, folders.length);
        String[] files = folders[0].list();
        Arrays.sort(files);
        assertEquals(Arrays.asList("big.png", "small.png"), Arrays.asList(files));
        // The drawer's avatar shows the loaded small.png, no longer the coloured placeholder (a LayerDrawable).
        ImageView avatar = main.findViewById(R.id.avatar);
        // The avatar loads asynchronously, so the test waits for the drawable type to change.
        TestSupport.await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedUploadSaysSo() throws IOException {
        String uid = ProfileTest.signIn("+79990001802", "Дина");
        File folder = avatars(uid);
        folder.getParentFile().mkdirs();
        folder.createNewFile(); // a file where the user's folder should go: Storage can't write there

        // An empty intent is enough here because the provider answers any query.
        EditPhotoAvatarActivity editor = pickAndSave(new Intent());
        assertEquals(editor.getString(R.string.photo_load_failure), ShadowToast.getTextOfLatestToast());
    }
}
