/*
 * Serves as several callbacks at once, casting host to the type each entry point needs, so a host
 * of another type throws ClassCastException. It stores picked wallpaper bytes and a JPEG thumbnail
 * as app files and records their names in a table. It also builds a buffered flow for an activity,
 * maps width or opacity changes onto a stroke editor's shape, and mirrors switch changes into a
 * preference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.util.Log
import com.android.wallpaperpicker.WallpaperPickerActivity
import com.extra.preferencelib.preferences.SwitchCompatMDPreference
import com.material.widget.Switch
import java.io.File
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext

class WallpaperSaver(var host: Any? = null) : ImageDataReceiver, ActivityInfoTracker, ValueChangeListener, OnSwitchCheckedChangeListener {
    fun saveWallpaper(bytes: ByteArray) {
        val source = ByteImageSource(bytes)
        val host = this.host as WallpaperPickerActivity
        // The thumbnail is made before the try, so its failures are not caught and logged below.
        val thumbnail: Bitmap = ThumbnailFactory.create(source, host, 0, true)
        val savedImages = host.savedImages
        val originalContext = savedImages.extra as WallpaperPickerActivity
        try {
            // CreateTempFile only reserves a unique empty file in filesDir; openFileOutput then
            // overwrites it by bare name, which it resolves against filesDir.
            val tempFile = File.createTempFile("wallpaper", "", originalContext.filesDir)
            val fileOutputStream = originalContext.openFileOutput(tempFile.name, Context.MODE_PRIVATE)
            fileOutputStream.use { fileOutputStream.write(bytes) }
            val file = File.createTempFile("wallpaperthumb", "", originalContext.filesDir)
            val thumbStream = originalContext.openFileOutput(file.name, Context.MODE_PRIVATE)
            thumbStream.use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, thumbStream) }
            (savedImages.payload as WallpaperDatabaseHelper).writableDatabase.insert(
                "saved_wallpaper_images",
                null,
                ContentValues().apply {
                    put("image_thumbnail", file.name)
                    put("image", tempFile.name)
                }
            )
        } catch (e: IOException) {
            // Write failures are logged, not rethrown, and no row is inserted because the insert
            // comes last.
            Log.e("SavedWallpaperImages", "Failed writing images to storage $e")
        }
    }

    constructor() : this(null)

    fun observeWallpaper(host: Activity): FlowSource {
        val producer = ActivityFlowProducer(this, host, null)
        val flow = BufferedCallbackFlow(producer, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
        return WallpaperLoader.runOn(flow, DefaultDispatchers.dispatcher)
    }

    override fun onPropertyChanged(key: String, value: Float) {
        val editor = this.host as StrokeStyleEditor
        if (key == "width") {
            // Width arrives scaled by 100, so 250 becomes 2.5; opacity passes through unchanged
            // and other keys are ignored.
            editor.selectedShape().setWidth(value / 100.0f)
        } else if (key == "opacity") {
            editor.selectedShape().getFill().setOpacity(value)
        }
    }

    override fun onCheckedChanged(switchView: Switch, isChecked: Boolean) {
        (this.host as SwitchCompatMDPreference).setChecked(isChecked)
    }
}
