/*
 * Creates the target directory and saves a file into it through MainActivity, handing any
 * exception to a task run on the UI thread.
 */
package unnamed

import com.iconlib.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

class FileDownloadCoroutine(
    val dir: File,
    val activity: MainActivity,
    val uiActivity: MainActivity,
    val nameRef: Ref.ObjectRef<*>,
    val targetFile: File
) {
    suspend fun run() {
        try {
            dir.mkdirs()
            MainActivity.saveIntoDirectory(this.activity, this.uiActivity, this.dir, this.nameRef.element as String, this.targetFile)
        } catch (e: Exception) {
            // Exceptions, including a nameRef element that is not a String, are reported on the UI
            // thread instead of being rethrown.
            this.activity.runOnUiThread(UiTaskRunnable(25, this.uiActivity, e))
        }
    }
}
