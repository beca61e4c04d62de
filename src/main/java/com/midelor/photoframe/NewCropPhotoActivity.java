package com.midelor.photoframe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

/** Crops a photo of a photo frame widget again (extras widget_id, is_select_images, is_select_images_uri, extra_change_photo). The screen shows the first photo; a tap on it answers with that photo. */
public class NewCropPhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ArrayList uris = (ArrayList) getIntent().getSerializableExtra("is_select_images_uri");
        if (uris != null && !uris.isEmpty() && uris.get(0) instanceof android.net.Uri) {
            photo.setImageURI((android.net.Uri) uris.get(0));
            // A tap takes the shown photo whole as the crop: the screen answers with its uri.
            photo.setOnClickListener(v -> {
                setResult(RESULT_OK, new android.content.Intent().setData((android.net.Uri) uris.get(0)));
                finish();
            });
        }
        setContentView(photo);
    }
}
