/*
 * Lets the user crop a chosen photo into a circle and uploads it as the profile picture. The
 * source file arrives as a sticky File event on the event bus, posted by SelectPhotoActivity or
 * PhotoGalleryFragment before they start this screen. setStatusBarPrimary scales the photo and
 * sets up the crop view, and adjustContainerMargin wires the buttons. uploadAvatar sends the full
 * and the cropped image together, then closes the screen with a toast. Both bitmaps are held here
 * and recycled in onDestroy.
 */
package com.gardenex.ui.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.gardenex.R;
import com.gardenex.databinding.ImageEditorBinding;
import com.gardenex.ui.common.ToolbarActivity;
import com.gardenex.ui.common.view.imageViewer.CropShape;
import com.gardenex.utils.BitmapUtils;
import com.gardenex.utils.Log;
import com.gardenex.utils.rx.RxStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Измение размеров фотографии
 * и отправка полученной фотографии в облако
 */
public class EditPhotoAvatarActivity extends ToolbarActivity {

    ImageEditorBinding binding;
    private Bitmap originalBitmap;
    private Bitmap croppedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_avatar);
        setStatusBarPrimary();
        showProgressDialog(R.string.progress_send_photo);
        adjustContainerMargin();
    }

    private void setStatusBarPrimary() {
        // Reads the sticky File posted by the previous screen. getStickyEvent leaves that event on
        // the bus.
        originalBitmap = BitmapUtils.resizeBitmap(EventBus.getDefault().getStickyEvent(File.class), 4);
        binding.cropView.setImageBitmap(originalBitmap);
        binding.cropView.init();
        // The hole radius is half the screen width minus 10 pixels: a 1080-pixel width gives 530.
        binding.cropView.getParams().setRadius(BitmapUtils.getDisplaySize(EditPhotoAvatarActivity.this).widthPixels / 2 - 10);
        binding.cropView.getParams().setShape(CropShape.HOLE);
    }

    private void adjustContainerMargin() {
        binding.closeButton.setOnClickListener(view -> {
            // Closing starts SelectPhotoActivity again and ends this screen.
            startActivity(new Intent(EditPhotoAvatarActivity.this, SelectPhotoActivity.class));
            finish();
        });

        binding.selectButton.setOnClickListener(view -> {

            // Both buttons are disabled before cropping, so a second tap cannot start another
            // upload. Without a cropped image they are enabled again.
            binding.closeButton.setEnabled(false);
            binding.selectButton.setEnabled(false);

            // The crop is kept in a field so onDestroy can recycle it.
            croppedBitmap = binding.cropView.getCroppedBitmap(2);
            if (croppedBitmap != null) {
                // Sizes are logged in whole kilobytes: 2,097,152 bytes prints 2048.
                Log.w("size big image: " + BitmapUtils.sizeOf(originalBitmap) / 1024); //КБ
                Log.w("size small image: " + BitmapUtils.sizeOf(croppedBitmap) / 1024); //КБ
                uploadAvatar(croppedBitmap, originalBitmap);
            } else {
                binding.closeButton.setEnabled(true);
                binding.selectButton.setEnabled(true);
            }

        });
    }

    private void uploadAvatar(Bitmap smallImage, Bitmap bigImage) {
        // Without a signed-in user nothing is uploaded: the failure toast shows and the screen
        // closes.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Toast.makeText(this, R.string.photo_load_failure, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Both images go up as byte arrays in one call keyed by the user id. The result is handled
        // on the main thread. Progress shows on subscribe and hides after the stream ends. The
        // subscription is kept through addSubscription.
        addSubscription(RxStorage.uploadBigAndSmallImage(user.getUid(),
                BitmapUtils.convertToByteArray(bigImage), BitmapUtils.convertToByteArray(smallImage))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress())
                .doAfterTerminate(() -> hideProgress())
                .subscribe(result -> {
                    Log.v("completed all operation for images " + Thread.currentThread());
                    // Only the strings success and failed show a toast. Any other result closes
                    // the screen without a message.
                    switch (result) {
                        case "success":
                            Toast.makeText(this, R.string.photo_load_success, Toast.LENGTH_LONG).show();
                            break;
                        case "failed":
                            Toast.makeText(this, R.string.photo_load_failure, Toast.LENGTH_LONG).show();
                            break;
                    }
                    finish();
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the pixel memory, and the fields are nulled so no later code touches a
        // recycled bitmap.
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }
    }
}
