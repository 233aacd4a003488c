/*
 * Lists the device's photos in a three-column grid once storage permissions are granted. It
 * previews a tapped photo and lets the user pick it as the new avatar. Picking posts the photo
 * file as a sticky event, starts EditPhotoAvatarActivity, which reads that event, and finishes the
 * host activity.
 */
package com.gardenex.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.gardenex.ImageLoader;
import com.gardenex.databinding.FragmentGalleryBinding;
import com.gardenex.photo.PhotoItem;
import com.gardenex.utils.FirebaseLogEvent;
import com.gardenex.utils.Log;
import com.gardenex.utils.PhotoUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoGalleryFragment extends Fragment {

    private FragmentGalleryBinding binding;

    private ItemAdapter<PhotoItem> itemAdapter;
    private FastAdapter<PhotoItem> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryBinding.inflate(inflater, container, false);

        setupGrid();

        // Both storage permissions are requested. Photos load only when all are granted, so a
        // denial leaves the grid empty with no message.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            loadPhotos();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request so the system prompt appears without a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();

        FirebaseLogEvent.logOpenedWindow(getContext(), PhotoGalleryFragment.class.getSimpleName());
        return binding.getRoot();
    }

    private void setupGrid() {
        binding.photoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        itemAdapter = new ItemAdapter<>();
        adapter = FastAdapter.with(itemAdapter);
        binding.photoRecycler.setAdapter(adapter);

        // Each tap shows the photo in the preview and replaces the set button's listener, so the
        // button acts on the latest tapped file.
        adapter.withOnClickListener((view, itemAdapter, photo, position) -> {
            // getStorageLink is used as a local file path here.
            final File photoFile = new File(photo.getStorageLink());

            ImageLoader.with(this)
                    .load(photoFile)
                    .thumbnail(0.5f)
                    .centerCrop()
                    .into(binding.viewerPhoto);

            binding.setPhotoButton.setVisibility(View.VISIBLE);
            binding.setPhotoButton.setOnClickListener(button -> {
                // The sticky post must come before startActivity, because the editor reads the
                // file in onCreate.
                EventBus.getDefault().postSticky(photoFile);
                startActivity(new Intent(getActivity(), EditPhotoAvatarActivity.class));
                getActivity().finish();
            });

            // Returning true marks the click as handled.
            return true;
        });
    }

    public void loadPhotos() {
        Log.w("granted load image");
        // Clearing first keeps photos from doubling when loadPhotos runs more than once.
        itemAdapter.clear();
        itemAdapter.add(PhotoUtils.getAllPhotos(getContext()));
    }

}
