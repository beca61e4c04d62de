/*
 * Dispatches a one-argument callback by case number to unrelated UI and data tasks. These include
 * filling lazy grids for icon and shape pickers, pushing a picked colour into a preview and
 * refreshing a home list. Others finish a photo crop with a result, build a Retrofit client for a
 * base URL, open a database helper, bind SQL arguments and reflect theme download progress on
 * buttons. The captured value is cast per case, so the case number and the captured type must
 * match. Most branches act by side effect and return Unit; cases 4, 7, 8, 10 and the last branch
 * return a value.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.iconlib.edit.studio.HomeActivity
import com.welrovan.editlib.ChangeIconSelectActivity
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.lib.theme.ThemeDownloadActivity
import com.welrovan.lib.theme.view.DownLoadButton
import com.welrovan.photocrop.PhotoCropActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.midelor.colorpicker.ColorPickerLayout
import com.lib.liveeffect.views.ColorGradientPickerLayout
import com.lib.request.scaffold.RetrofitProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.MatchGroupCollection

class UiActionHandler(val `$case`: kotlin.Int, val `$captured`: kotlin.Any?) : Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * This secondary constructor always selects case 5 and keeps only e; d is accepted but not
     * stored.
     */
    constructor(e: CompletionHandle, d: CompletionListener) : this(5, e)

    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        when (`$case`) {
            0 -> {
                val activity = `$captured` as ChangeIconSelectActivity
                val vb = p1 as GridScope
                val gridItems = activity.getGridItems()
                val spanLambda = SpanLambda(0)
                val contentType = SharedLambdas.DEFAULT_CONTENT_TYPE
                val size = gridItems.size
                val spanByIndex = IndexedLambda(2, spanLambda, gridItems)
                val contentTypeByIndex = DualCaptureLambda(2, contentType, gridItems)
                val itemContent = GridItemContent(gridItems, activity, 0)
                val composable = ComposableBlock(699646206, itemContent, true)
                // One interval covering every item is added, and hasCustomSpans marks the scope as
                // using per-item spans, unlike case 2, which passes GridScope.DEFAULT_SPAN and
                // leaves the flag alone.
                vb.intervals.addInterval(size, GridInterval(spanByIndex, contentTypeByIndex, composable))
                vb.hasCustomSpans = true
            }
            1 -> {
                val layout = `$captured` as ColorGradientPickerLayout
                val intValue = (p1 as ColorPickerLayout).color
                val colorOption = layout.colorOption
                // Only the first colour slot is replaced, and the preview drawable is rebuilt from
                // that slot before updatePreview runs.
                colorOption.colors[0] = intValue
                layout.binding?.previewImage?.setImageDrawable(ColorPlaneDrawable(layout.getResources(), colorOption.colors[0]))
                layout.updatePreview()
            }
            2 -> {
                val activity = `$captured` as EditInfoActivity
                val vb = p1 as GridScope
                val shapeTemplates = activity.getShapeTemplates()
                val size = shapeTemplates.size
                val contentTypeByIndex = ListIndexLambda(7, shapeTemplates)
                val itemContent = GridItemContent(shapeTemplates, activity, 1)
                val composable = ComposableBlock(1229287273, itemContent, true)
                vb.intervals.addInterval(size, GridInterval(GridScope.DEFAULT_SPAN, contentTypeByIndex, composable))
            }
            3 -> {
                val activity = `$captured` as HomeActivity
                val list = (p1 as kotlin.collections.List<kotlin.Any?>)
                // as? yields null when the adapter is absent or of another type, and then the new
                // list is ignored.
                val adapter = (activity.binding().recyclerView.adapter as? HomeListAdapter)
                if (adapter != null) {
                    // Items are replaced wholesale and every row is redrawn. An empty list centres
                    // the header vertically (bias 0.5); otherwise the header is pinned to the top
                    // (bias 0).
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    (activity.binding().headerView.layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (list.isEmpty()) 0.5f else 0f
                }
            }
            // Returns the group at that index, which is null for a group that did not take part in
            // the match.
            4 -> return (`$captured` as MatchGroupCollection)[p1 as kotlin.Int]
            5 -> {
                val e = `$captured` as CompletionHandle
                e.complete(null)
            }
            6 -> {
                val activity = `$captured` as PhotoCropActivity
                val uri = (p1 as Uri?)
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. The picked Uri travels
                // under the extra key, and the activity finishes in both cases.
                if (uri != null) {
                    val intent = Intent()
                    intent.putExtra("selected_crop_photo_path", uri)
                    activity.setResult(-1, intent)
                } else {
                    activity.setResult(0)
                }
                activity.finish()
            }
            7 -> {
                val k = `$captured` as okhttp3.OkHttpClient
                val s = (p1 as kotlin.String)
                val providerCache = RetrofitProvider.cache
                val builder = Retrofit.Builder()
                builder.callFactory(k)
                val up = UrlBuilder()
                up.parse(null, s)
                val vp = up.build()
                // A trailing slash leaves an empty last path segment: a base ending in /api/ has
                // segments ending in an empty string, while one ending in /api ends with api and
                // is rejected.
                val f = vp.pathSegments
                // The base URL has to end with a slash
                if ("" == f[f.size - 1]) {
                    builder.baseUrl(vp)
                    val gson = Gson()
                    val factory = GsonConverterFactory.create(gson)
                    builder.addConverterFactory(factory)
                    return builder.build()
                } else {
                    ArgumentChecks.failWith(vp, "baseUrl must end in /: ")
                }
                return null
            }
            8 -> {
                val n = `$captured` as BaseDatabase
                val config = (p1 as DatabaseConfig)
                return n.createOpenHelper(config)
            }
            9 -> {
                val query = `$captured` as SqlQuery
                val program = (p1 as SqlProgram)
                // Binds each recorded argument according to its stored type
                for (i in 1..query.argCount) {
                    // Type 1 binds NULL, 2 a long, 3 a double, 4 a string and 5 a blob; any other
                    // code leaves that placeholder unbound.
                    when (query.bindingTypes[i]) {
                        1 -> program.bindNull(i)
                        2 -> program.bindLong(i, query.longBindings[i])
                        3 -> program.bindDouble(i, query.doubleBindings[i])
                        4 -> {
                            // A string or blob slot whose stored value is null fails through
                            // Checks.failRequired instead of binding NULL.
                            val str = query.stringBindings[i] ?: run {
                                Checks.failRequired("Required value was null.")
                                return null
                            }
                            program.bindString(i, str)
                        }
                        5 -> {
                            val blob = query.blobBindings[i] ?: run {
                                Checks.failRequired("Required value was null.")
                                return null
                            }
                            program.bindBlob(i, blob)
                        }
                    }
                }
            }
            10 -> {
                val items = `$captured` as kotlin.Array<kotlin.Any?>
                // Membership uses equals, so a null argument matches a null element.
                return items.contains(p1)
            }
            11 -> {
                val activity = `$captured` as ThemeDownloadActivity
                when (val state = p1 as DownloadState) {
                    is DownloadStarted -> {
                        // A null binding throws the same error Kotlin raises for an uninitialized
                        // lateinit property.
                        val button: DownLoadButton = (activity.binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")).downloadButton
                        // Button states used here are 1 on start, 2 on completion and 0 on
                        // failure.
                        button.setState(1)
                        val max = state.total
                        // With 30 downloaded of 120, the percentage is 3000 / 120 = 25, and a
                        // total of 0 or less shows 0, which avoids dividing by zero.
                        button.setDownLoadProgress(if (max > 0) (state.downloaded * 100) / max else 0)
                    }
                    is DownloadProgress -> {
                        val button: DownLoadButton = (activity.binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")).downloadButton
                        val max = state.total
                        button.setDownLoadProgress(if (max > 0) (state.downloaded * 100) / max else 0)
                    }
                    is DownloadCompleted -> {
                        (activity.binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")).downloadButton.setState(2)
                    }
                    is DownloadFailed -> {
                        val binding = (activity.binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized"))
                        binding.downloadButton.setState(0)
                        // The button is reset before the message is shown.
                        Toast.makeText(activity, "Download failed: " + state.message, Toast.LENGTH_LONG).show()
                    }
                    else -> Unit
                }
            }
            12 -> {
                val activity = `$captured` as ThemePreviewActivity
                when (val state = p1 as DownloadState) {
                    is DownloadStarted -> {
                        // The button states are the same as in case 11, but this screen also shows
                        // a loading view while downloading and hides it on completion, on failure
                        // and for any other state.
                        activity.binding().downloadButton.setState(1)
                        activity.binding().downloadButton.setDownLoadProgress(
                            if (state.total > 0) (state.downloaded * 100) / state.total else 0
                        )
                        activity.binding().loadingView.setVisibility(View.VISIBLE)
                    }
                    is DownloadProgress -> {
                        activity.binding().downloadButton.setDownLoadProgress(
                            if (state.total > 0) (state.downloaded * 100) / state.total else 0
                        )
                    }
                    is DownloadCompleted -> {
                        activity.binding().downloadButton.setState(2)
                        activity.binding().loadingView.setVisibility(View.GONE)
                        // After completion the theme state and the preview are refreshed. The
                        // apply button is shown only when canApply is set and is not hidden by
                        // this branch.
                        activity.refreshThemeState()
                        activity.refreshPreview()
                        if (activity.canApply) {
                            activity.binding().applyButton.setVisibility(View.VISIBLE)
                        }
                    }
                    is DownloadFailed -> {
                        activity.binding().downloadButton.setState(0)
                        activity.binding().loadingView.setVisibility(View.GONE)
                        Toast.makeText(activity, "Download failed: " + state.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        activity.binding().loadingView.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                `$captured` as TypeReference
                // The cast to TypeReference only checks the captured value's type and throws if it
                // differs; the result comes solely from the projection's toString.
                return (p1 as KTypeProjection).toString()
            }
        }
        return Unit
    }
}
