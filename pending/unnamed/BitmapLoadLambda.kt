/*
 * Runs one of six unrelated bodies chosen by kind, using two captured values, first and second,
 * whose types depend on kind. invoke builds a fresh instance through create and runs invokeSuspend
 * on it at once. No body suspends, so each call returns its result directly. Kinds 0, 3 and 4
 * return Unit, kinds 1 and 2 return a Bitmap or null, and kind 5 returns a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.iconlib.edit.studio.MainActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Shared suspend block; kind selects which body runs
class BitmapLoadLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * Mutable because create assigns it after construction for kinds 2 to 5, where it holds the
     * ScopeHolder or Node that the block is invoked with.
     */
    @JvmField
    var first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.first = null
        this.second = second
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = when (kind) {
            // Kinds 0 and 1 ignore value and reuse both captured objects, so the new instance
            // matches this one.
            0 -> BitmapLoadLambda(first as RecyclerView, second as View, completion, 0)
            1 -> BitmapLoadLambda(first as Context, second as Uri, completion, 1)
            2 -> BitmapLoadLambda(second as File, completion, 2).also { it.first = value }
            3 -> BitmapLoadLambda(second as LifecycleBoundScope, completion, 3).also { it.first = value }
            4 -> BitmapLoadLambda(second as MainActivity, completion, 4).also { it.first = value }
            else -> BitmapLoadLambda(second as Node, completion, 5).also { it.first = value }
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 0 to 4 expect a ScopeHolder receiver and kind 5 expects a Node; a receiver of the
        // wrong type fails the cast before any body runs.
        0, 1, 2, 3, 4 -> (create(p1 as ScopeHolder, p2 as Continuation<*>) as BitmapLoadLambda)
            .invokeSuspend(Result.success(Unit))
        else -> (create(p1 as Node, p2 as Continuation<*>) as BitmapLoadLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure that was passed in, so a body only runs after a successful resume.
        result.getOrThrow()
        return when (kind) {
            0 -> {
                Toast.makeText((first as RecyclerView).context, "Loading", Toast.LENGTH_SHORT).show()
                (second as View).visibility = View.VISIBLE
                Unit
            }

            1 -> loadBitmap(first as Context, second as Uri)

            2 -> {
                val scope = first as ScopeHolder
                val file = second as File
                if (file.exists()) {
                    // A missing file or any exception while decoding yields null instead of
                    // failing the caller.
                    runCatching { BitmapFactory.decodeFile(file.absolutePath) }.getOrNull()
                } else null
            }

            3 -> {
                val scope = first as ScopeHolder
                val boundScope = second as LifecycleBoundScope
                val lifecycle = boundScope.lifecycle
                // Registers boundScope as an observer only when the state compares at or above
                // INITIALIZED. Otherwise it cancels the Job found in the scope's context, and does
                // nothing if there is none.
                if ((lifecycle as LifecycleTracker).currentState.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                    lifecycle.addObserver(boundScope)
                } else {
                    val job = scope.getScopeContext().get(JobKey.KEY) as JobHandle?
                    job?.cancel(null)
                }
                Unit
            }

            4 -> {
                val scope = first as ScopeHolder
                val activity = second as MainActivity
                // Starts five tasks on scope in this order, each with the same activity; this
                // block returns Unit without waiting on any of them.
                CoroutineLauncher.launch(scope, null, null, MainLoadTask(activity, null, 0), 3)
                CoroutineLauncher.launch(scope, null, null, MainLoadTask(activity, null, 1), 3)
                CoroutineLauncher.launch(scope, null, null, MainSyncTask(activity, null, 0), 3)
                CoroutineLauncher.launch(scope, null, null, MainLoadTask(activity, null, 2), 3)
                CoroutineLauncher.launch(scope, null, null, MainSyncTask(activity, null, 1), 3)
                Unit
            }

            else -> {
                val a = first as Node
                val b = (second as Node)
                // True only when b is the same instance as a and is neither a PlaceholderNode nor
                // a ClosedNode.
                !(b is PlaceholderNode || b is ClosedNode || a !== b)
            }
        }
    }

    /**
     * Opens the Uri three times, reading orientation, then size, then pixels, and use closes each
     * stream. Any exception, unreadable bounds or a null stream for the final decode gives null.
     */
    private fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        return runCatching {
            var rotation = 0
            context.contentResolver.openInputStream(uri)?.use {
                // An unreadable orientation leaves rotation at 0, so the image is returned
                // unrotated.
                runCatching { ExifReader(it).getOrientation(0) }.getOrNull()?.let { value -> rotation = value }
            }
            // EXIF orientation values
            val angle = when (rotation) {
                6 -> 90f
                3 -> 180f
                8 -> 270f
                else -> 0f
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, bounds)
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null

            val max = Resources.getSystem().displayMetrics.widthPixels
            var sampleSize = 1
            val target = maxOf(bounds.outWidth, bounds.outHeight)
            // Doubles the sample size until the longest side fits the screen width. For a
            // 4000x3000 image on a 1080 screen, 4000 and 2000 both exceed it, so sampleSize ends
            // at 4 and the decode is about 1000x750.
            while (target / sampleSize > max) sampleSize = sampleSize shl 1

            val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, opts)
            } ?: return@runCatching null

            if (angle != 0f) {
                val matrix = Matrix().apply { postRotate(angle) }
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            } else bitmap
        }.getOrNull()
    }
}
