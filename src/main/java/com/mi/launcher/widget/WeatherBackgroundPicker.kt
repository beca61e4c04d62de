/*
 * Turns a single picked image into a crop request, passing the image URI list, a mask drawable and
 * a flag as extras to the photo crop screen.
 */
package com.mi.launcher.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.midelor.photoframe.NewCropPhotoActivity
import com.mi.launcher.cool.R
import unnamed.ImagePickCallback

class WeatherBackgroundPicker(private val design: Any) : ImagePickCallback {
    override fun onImagePicked(imageUri: Uri?) {
        imageUri?.run {
            // design must be a BlurFrameWeatherView whose context is an Activity, or the casts
            // throw, and a null URI does nothing. The view is stored in the static
            // BlurFrameWeatherView.weatherView before the crop activity starts for a result.
            val weatherView = design as BlurFrameWeatherView
            val cropAcIntent = Intent(weatherView.context, NewCropPhotoActivity::class.java)
            val selectImages = arrayListOf(this)
            cropAcIntent.putExtra("is_select_images_uri", selectImages)
            cropAcIntent.putExtra("mask_res_id", R.drawable.weather_framge_mask)
            cropAcIntent.putExtra("extra_change_photo", false)
            BlurFrameWeatherView.weatherView = weatherView
            (weatherView.context as Activity).startActivityForResult(cropAcIntent, 0x621c)

        }
    }

    override fun onImagesPicked(imageUris: List<Uri?>?) {

    }
}
