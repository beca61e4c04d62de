/*
 * Loads color options for a color section and hands them to a MultiHolder. Three boolean resources
 * are checked in order, and the first one that is true decides how this.f is filled. The two early
 * branches pass this.f on at once and skip b.c. The other two run b.c and then pass this.f. Any
 * Throwable is logged and ends the call without passing anything to the holder.
 */
package unnamed

import android.util.Log
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.b
import com.android.wallpaper.util.WallpaperColorWrap
import com.mi.launcher.cool.R
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.Objects

suspend fun b.resolve(loadWallpaper: WallpaperColorWrap, delegate: MultiHolder, isAuthorized: Ref.BooleanRef, loadingHandler: WallpaperColorWrap?) {
    try {
        val sectionId = b.i
        if (
            this.a.resources.getBoolean(R.bool.color_section_wallpaper_adaptive)
        ) {
            this.l(loadWallpaper)
            this.f?.size
            delegate.setColorOptions(this.f)
            return
        } else if (
            this.a.resources.getBoolean(R.bool.color_section_customize_group)
        ) {
            this.k()
            this.f?.size
            delegate.setColorOptions(this.f)
            return
        } else if (
            this.a.resources.getBoolean(R.bool.load_custom_color)
        ) {
            this.j()
            // For this package the list becomes this.f followed by its first six entries again, so
            // 10 options give 16 and 4 give 8. A null this.f throws at requireNonNull and goes to
            // the catch.
            if (this.a.packageName == "com.super13.launcher") {
                val list1 = ArrayList(
                    Objects.requireNonNull(
                        this.f
                    )
                )
                val dispatcher = lj1.a
                d03.r0(yd1.c, ColorSectionIoTask(this, null, 1))
                val f = this.f
                val filteredList: List<ColorOption> = if (f != null) {
                    f.take(6)
                } else {
                    ArrayList()
                }
                list1.addAll(filteredList)
                this.f = list1

                // Every option except the second one is tagged as prime
                list1.forEachIndexed { i2, next2 ->
                    (next2 as ColorOption).setPrimeTag(i2 != 1)
                }
            }
        } else {
            val dispatcher = lj1.a
            d03.r0(yd1.c, ColorSectionIoTask(this, null, 1))
        }
        b.c(this, loadWallpaper, loadingHandler)
    } catch (e: Throwable) {
        val sectionId = b.i
        Log.e("ColorSectionController", "Error loading theme bundles", e)
        return
    }
    delegate.setColorOptions(this.f)
}
