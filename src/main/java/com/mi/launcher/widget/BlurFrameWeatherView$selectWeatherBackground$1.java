package com.mi.launcher.widget;

import android.net.Uri;

import java.util.List;

import unnamed.ImagePickCallback;

/**
 * The image pick callback of a frame weather widget, as its quick-action menu hands it to the
 * picker: the picked image goes to cropping (WeatherBackgroundPicker) and then becomes this
 * widget's frame background.
 */
public final class BlurFrameWeatherView$selectWeatherBackground$1 implements ImagePickCallback {
    private final WeatherBackgroundPicker picker;

    public BlurFrameWeatherView$selectWeatherBackground$1(BlurFrameWeatherView view) {
        this.picker = new WeatherBackgroundPicker(view);
    }

    @Override
    public void onImagePicked(Uri imageUri) {
        picker.onImagePicked(imageUri);
    }

    @Override
    public void onImagesPicked(List<Uri> imageUris) {
        picker.onImagesPicked(imageUris);
    }
}
