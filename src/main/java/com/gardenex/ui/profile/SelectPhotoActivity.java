/*
 * Lets the user choose an avatar source: the gallery fragment fills the screen, and a button
 * starts the camera. For a camera shot, setStatusBarPrimary creates an empty file in the app's
 * external pictures folder, and the camera writes into it through a FileProvider URI. On success
 * the file is posted as a sticky event and EditPhotoAvatarActivity is started. photoFile is saved
 * and restored across recreation, because the result may reach a new instance.
 */
package com.gardenex.ui.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.gardenex.R;
import com.gardenex.databinding.CameraToolbarBinding;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.utils.FragmentUtils;
import com.gardenex.utils.Log;
import com.gardenex.utils.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Зздесь выбираем нужную фотографию
 */
public class SelectPhotoActivity extends ToolbarActivity {

    private CameraToolbarBinding binding;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen rebuilt while the camera was open gets back the file the shot goes to.
        if (savedInstanceState != null) photoFile = (File) savedInstanceState.getSerializable("photoFile");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_photo);
        showToolbarWithAction(getString(R.string.title_select_photo_activity), this::finish);

        FragmentUtils.showFragment(binding.getRoot().getContext(), new PhotoGalleryFragment(), FragmentUtils.EMPTY_STACK);
        binding.cameraButton.setOnClickListener(view -> setStatusBarTransparent());
    }

    private void setStatusBarTransparent() {
        // resolveActivity returns null when no app can take a picture, which leads to the error
        // toast in the else branch.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go

            try {
                // If creation fails, photoFile is reset and the camera error toast shows.
                photoFile = setStatusBarPrimary();
            } catch (IOException ex) {
                Log.w("ошибка создания файла");
                photoFile = null;
                Toast.makeText(this, "Ошибка открытия камеры", Toast.LENGTH_SHORT).show();
            }

            if (photoFile != null) {
                // The authority string must match the app's declared FileProvider. The camera
                // writes the full image to this URI.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.gardenex.imageprovider", photoFile));
                // onActivityResult checks for the same request code.
                startActivityForResult(takePictureIntent, 1004);
            }

        } else {
            Toast.makeText(this, "Ошибка открытия камеры", Toast.LENGTH_SHORT).show();
        }
    }

    private File setStatusBarPrimary() throws IOException {
        // createTempFile adds random digits after the prefix: the result is IMG_ plus the
        // formatted time, then the digits, then .img.
        final String timeStamp = TimeUtils.format(new Date(), "yyyyMMdd_HHmmss");
        final String imageFileName = "IMG_" + timeStamp;
        final File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".img", storageDir);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a rebuilt activity would post null after the camera returns.
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                // The posted file is the one created before the camera started, now filled by the
                // camera.
                EventBus.getDefault().postSticky(photoFile);
                startActivity(new Intent(this, EditPhotoAvatarActivity.class));
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                // After a cancel, the empty file is deleted and the log below prints null.
                if (photoFile != null) photoFile.delete();
                photoFile = null;
            }
            Log.w("путь до изображения: " + (photoFile != null ? photoFile.getAbsolutePath() : null));
        }
    }
}
