/*
 * A thin wrapper around the system image picker. onCreate launches ACTION_GET_CONTENT for openable
 * images, and onActivityResult forwards the chosen uri to the caller and then finishes.
 */
package com.welrovan.photocrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Picks the photo to crop: opens the system's image picker and returns the photo chosen as
 * RESULT_OK with its uri under "selected_crop_photo_path", or RESULT_CANCELED.
 */
public class PhotoCropActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start; after recreation the picker is already open and its
        // result still arrives.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (RuntimeException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (uri != null) {
            setResult(RESULT_OK, new Intent().putExtra("selected_crop_photo_path", uri));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
