package com.midelor.photoframe;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

/** Chooses a frame for the photos of a photo frame widget (extras is_select_images, is_select_images_uri, widget_id). The screen shows the first photo. */
public class SelectRahmenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ArrayList uris = (ArrayList) getIntent().getSerializableExtra("is_select_images_uri");
        if (uris != null && !uris.isEmpty() && uris.get(0) instanceof android.net.Uri) {
            photo.setImageURI((android.net.Uri) uris.get(0));
        }
        setContentView(photo);
    }
}
