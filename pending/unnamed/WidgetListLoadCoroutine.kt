/*
 * Loads the widget list by first reading a cached JSON payload from the app's external files
 * directory, then trying a fresh fetch through the repository, and choosing the result from the
 * four cache and fetch outcomes. A cached payload counts only if it parses to a non-null value
 * with a non-empty version; read and parse errors are logged and treated as a miss. The fresh
 * payload is saved through the repository when there was no cache or when its version differs from
 * the cached one. The call fails only when both the cache and the fetch come up empty.
 */
package unnamed

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welrovan.lib.theme.widget.model.WidgetListPayload
import java.io.File
import java.io.IOException
import kotlin.io.readText

internal class WidgetListLoadCoroutine(
    private val repository: WidgetListRepository,
) {

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: WorkScope): Result<WidgetListPayload> {
        Analytics.instance.tag("WidgetTab.Repo")
        DynamicHolder.log(repository.label)

        // The cache file sits at widget_list/cool_widgets.json under the external files directory.
        val cacheFile = File(
            File(repository.context.getExternalFilesDir(null), "widget_list"),
            "cool_widgets.json"
        )

        var cached: WidgetListPayload? = null
        if (cacheFile.exists()) {
            try {
                val text = cacheFile.readText()
                val p = repository.gson.fromJson<WidgetListPayload>(
                    text,
                    object : TypeToken<WidgetListPayload>() {}.type
                )
                // Gson gives null for empty text, and a payload with an empty version is also
                // dropped, so either case counts as a miss.
                if (p != null && p.version.isNotEmpty()) cached = p
            } catch (e: IOException) {
                Analytics.instance.tag("WidgetTab.Repo")
                DynamicHolder.warn()
            } catch (e: JsonSyntaxException) {
                Analytics.instance.tag("WidgetTab.Repo")
                DynamicHolder.warn()
            }
        }

        Analytics.instance.tag("WidgetTab.Repo")
        DynamicHolder.log(if (cached == null) "MISS" else "HIT v=${cached.version} count=${cached.widgets.size}")

        // runCatching turns any exception from fetchPayload into a failed Result, so fetch errors
        // only steer the branches below and are not thrown.
        val freshAttempt = runCatching { repository.fetchPayload() }
        if (freshAttempt.isSuccess) {
            val fresh = freshAttempt.getOrThrow()
            Analytics.instance.tag("WidgetTab.Repo")
            DynamicHolder.log(fresh.version, fresh.widgets.size)
        } else {
            Analytics.instance.tag("WidgetTab.Repo")
            DynamicHolder.warn()
        }

        return when {
            cached == null && freshAttempt.isFailure -> {
                val err = freshAttempt.exceptionOrNull() ?: IllegalStateException("unknown")
                Analytics.instance.tag("WidgetTab.Repo")
                DynamicHolder.warn()
                Result.failure(err)
            }
            // With no cache, the fetched payload is saved before it is returned, so the next call
            // can read it from the file.
            cached == null && freshAttempt.isSuccess -> {
                val p = freshAttempt.getOrThrow()
                repository.save(p)
                Analytics.instance.tag("WidgetTab.Repo")
                DynamicHolder.log()
                Result.success(p)
            }
            // A failed fetch falls back to the stale cache and still reports success.
            cached != null && freshAttempt.isFailure -> {
                Analytics.instance.tag("WidgetTab.Repo")
                DynamicHolder.verbose()
                Result.success(cached)
            }
            else -> {
                // Same version keeps the cached list; a different one is stored and returned.
                val fresh = freshAttempt.getOrThrow()
                // Only the version strings are compared, so a fresh payload with the same version
                // but a different widget list is discarded. For example, cached "3" with fresh "3"
                // returns the cached object unsaved, while fresh "4" is saved and returned.
                if (fresh.version == cached!!.version) {
                    Analytics.instance.tag("WidgetTab.Repo")
                    DynamicHolder.log(fresh.version)
                    Result.success(cached)
                } else {
                    Analytics.instance.tag("WidgetTab.Repo")
                    DynamicHolder.log(cached.version, fresh.version)
                    repository.save(fresh)
                    Result.success(fresh)
                }
            }
        }
    }
}
