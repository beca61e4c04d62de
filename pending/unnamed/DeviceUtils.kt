/*
 * Gathers unrelated static helpers: building a quick-setting switch from a type name, reading a
 * JSON entry, finding the first offset on a laid-out line whose character cluster matches a
 * rectangle, walking a semantics tree for scrollable capture candidates, finishing a nested
 * coroutine call, growing a capacity, mapping a bit flag to its index and making a toast. The
 * helpers keep no shared state; each works only on its arguments and on the platform services it
 * looks up. findOffsetInRect fills a per-character edge array and reads right edges from it
 * through getCoordinate.
 */
package unnamed

import ads_mobile_sdk.gd3
import ads_mobile_sdk.jx2
import ads_mobile_sdk.ke1
import ads_mobile_sdk.m8
import ads_mobile_sdk.rp2
import ads_mobile_sdk.tm2
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.text.Layout
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.collection.dalnorio.edit.EditActivity
import com.google.gson.JsonObject
import com.mi.launcher.cool.R
import java.text.Bidi
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class DeviceUtils : UtilityContract {
    companion object {
        @JvmStatic
        fun createDefault(): gd3 = gd3(tm2(), ke1(), rp2(), m8())

        /**
         * Builds a result from a JSON object's "name" string and optional "info" object, and
         * returns null instead of throwing when the object has the wrong shape.
         */
        @JvmStatic
        fun parseEntry(json: JsonObject): jx2? {
            try {
                // Gson's get returns null for a missing key, so a missing "name" makes this line
                // throw, and the catch below handles it.
                val str = json.get("name").asString
                // The safe call keeps "info" optional: an absent key gives a null obj, while a
                // value that is not an object throws.
                val obj = json.get("info")?.asJsonObject
                return jx2(obj, str)
            } catch (ex: Exception) {
                // On failure the exception's message, or its class name when the message is null,
                // is added to the messages list from combineErrors before null is returned.
                val messages = ArrayUtils.combineErrors(ex, ex).messages
                val message = ex.message ?: ex.javaClass.name
                messages.add(message)
                return null
            }
        }

        /**
         * Passes the operation number first and the text second to StringUtils2.concat.
         */
        @JvmStatic
        fun formatMessage(utils: String, operation: Int): String {
            return StringUtils2.concat(operation, utils)
        }

        /**
         * Returns a configured QuickSwitch for one of ten type names, matched by exact,
         * case-sensitive equality, and null for any other name. Each switch gets an icon array and
         * a label from resources. Every type except Autosync also gets a receiver or observer, and
         * GPS, Sound, Wifi and Data also get a system service.
         */
        @JvmStatic
        fun createSwitch(activity: Activity, type: String): QuickSwitch? {
            return when (type) {
                "AirPlane" -> {
                    // SettingSwitch is also used for Brightness below, and the integer argument is
                    // all that sets the two instances apart at construction; the same holds for
                    // SwitchStateController with GPS, Wifi and Data.
                    SettingSwitch(activity, 0).apply {
                        // The two drawables are listed with the off icon first and the on icon
                        // second.
                        stateIcons = intArrayOf(R.drawable.switch_air_off, R.drawable.switch_air_on)
                        observer = StateReceiver(0, this)
                        label = activity.resources.getString(R.string.kk_switch_airplaneswitch)
                    }
                }

                "Bluetooth" -> {
                    BluetoothSwitch(activity).apply {
                        icons = intArrayOf(R.drawable.switch_bluetooth_off, R.drawable.switch_bluetooth_on)
                        receiver = ActionReceiver(1, this)
                        label = activity.resources.getString(R.string.kk_switch_bluetoothswitch)
                    }
                }

                "GPS" -> {
                    SwitchStateController(activity, 1).apply {
                        stateIcons = intArrayOf(R.drawable.switch_gps_off, R.drawable.switch_gps_on)
                        receiver = SettingsObserver(1, this)
                        service = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        label = activity.resources.getString(R.string.kk_switch_gpsswitch)
                    }
                }

                "Autosync" -> {
                    // No receiver or observer is attached to this switch here, unlike all the
                    // other types.
                    AutoSyncSwitch(activity).apply {
                        icons = intArrayOf(R.drawable.switch_sync_off, R.drawable.switch_sync_on)
                        label = activity.resources.getString(R.string.kk_switch_autosyncswitch)
                    }
                }

                "Sound" -> {
                    SoundSwitch(activity).apply {
                        // Three icons, one for each ringer and vibrate combination named by its
                        // drawable.
                        icons = intArrayOf(
                            R.drawable.switch_ringer_off_vibrate_off,
                            R.drawable.switch_ringer_on_vibrate_off,
                            R.drawable.switch_ringer_off_vibrate_on
                        )
                        receiver = StateReceiver(15, this)
                        audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        label = activity.resources.getString(R.string.kk_switch_soundswitch)
                    }
                }

                "ScreenTimeout" -> {
                    ScreenTimeoutSwitch(activity).apply {
                        // Six icons, ordered from the shortest timeout drawable to the infinite
                        // one.
                        icons = intArrayOf(
                            R.drawable.switch_screentimeout_10s,
                            R.drawable.switch_screentimeout_30s,
                            R.drawable.switch_screentimeout_1m,
                            R.drawable.switch_screentimeout_5m,
                            R.drawable.switch_screentimeout_10m,
                            R.drawable.switch_screentimeout_infinity
                        )
                        // Handler() with no arguments binds to the calling thread's Looper, so
                        // createSwitch has to run on a thread that has one, such as the activity's
                        // main thread.
                        observer = ContentChangeObserver(this, Handler(), 2)
                        label = activity.resources.getString(R.string.kk_switch_screentimeoutswitch)
                    }
                }

                "Brightness" -> {
                    SettingSwitch(activity, 1).apply {
                        stateIcons = intArrayOf(
                            R.drawable.switch_brightness_low,
                            R.drawable.switch_brightness_middle,
                            R.drawable.switch_brightness_high,
                            R.drawable.switch_brightness_auto
                        )
                        observer = HandlerContentObserver(this, Handler(), 1)
                        label = activity.resources.getString(R.string.kk_switch_brightnessswitch)
                    }
                }

                "Tiltlock" -> {
                    AutoRotateSwitch(activity).apply {
                        icons = intArrayOf(R.drawable.switch_auto_rotate_off, R.drawable.switch_auto_rotate_on)
                        observer = RotationObserver(this, Handler())
                        label = activity.resources.getString(R.string.kk_switch_tiltlockswitch)
                    }
                }

                "Wifi" -> {
                    SwitchStateController(activity, 2).apply {
                        stateIcons = intArrayOf(R.drawable.switch_wifi_off, R.drawable.switch_wifi_on)
                        receiver = BroadcastDispatchReceiver(23, this)
                        // WifiManager is fetched from the application context rather than from the
                        // activity, so the service does not keep a reference to the activity.
                        service = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        label = activity.resources.getString(R.string.kk_switch_wifiswitch)
                    }
                }

                "Data" -> {
                    SwitchStateController(activity, 0).apply {
                        stateIcons = intArrayOf(R.drawable.switch_network_off, R.drawable.switch_network_on)
                        receiver = BroadcastDispatchReceiver(0, this)
                        service = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        label = activity.resources.getString(R.string.kk_switch_apnswitch)
                    }
                }

                else -> return null
            }
        }

        /**
         * Looks up this app's own package through the activity's PackageManager and returns its
         * user-visible label. The result is null if getPackageInfo returns null, and an empty
         * string if the package is not found.
         */
        @JvmStatic
        fun getAppLabel(activity: EditActivity): String? {
            try {
                val pm = activity.packageManager
                val info = pm.getPackageInfo(activity.applicationContext.packageName, 0) ?: return null
                return info.applicationInfo.loadLabel(pm).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            }
        }

        /**
         * Reads one value from a two-floats-per-character array such as p in findOffsetInRect, at
         * the index that FragmentUtils.pairIndex derives from position, the line start, stride 2
         * and slot 1. findOffsetInRect uses it where it needs a character's right edge.
         */
        @JvmStatic
        fun getCoordinate(arr: FloatArray, position: Int, lineNum: Int): Float {
            return arr[FragmentUtils.pairIndex(position, lineNum, 2, 1)]
        }

        /**
         * Returns the first offset on the line whose segment cluster, as a rectangle spanning the
         * line's height, filter accepts against rect, or -1. It records every character's left and
         * right x, splits the line into bidi runs, and scans the runs forward when visualOrder is
         * true, returning a cluster start, or backward when false, returning a cluster end. In
         * each run that overlaps rect, it binary-searches for the character where rect begins,
         * then walks clusters through manager.
         */
        @JvmStatic
        fun findOffsetInRect(
            q: TextLayoutHelper,
            layout: Layout,
            paragraphInfo: AdProviderManager,
            line: Int,
            rect: RectF,
            manager: TextSegmentFinder,
            filter: ComposableLambdaWrapper,
            visualOrder: Boolean
        ): Int {
            // Line top and bottom give every candidate cluster rectangle its vertical extent.
            val lineTop: Int = layout.getLineTop(line)
            val lineBottom = layout.getLineBottom(line)
            val lineStart: Int = layout.getLineStart(line)
            val lineEnd: Int = layout.getLineEnd(line)
            if (lineStart == lineEnd) { // empty line
                return -1
            }
            // p stores two floats per character: p[2k] is the left edge and p[2k + 1] the right
            // edge of the character at lineStart + k, so a 5-character line needs 10 slots.
            val size = 2 * (lineEnd - lineStart)
            var pos = 0
            val p = FloatArray(size)
            val e2 = q.layout
            var start: Int = e2.getLineStart(line)
            val end: Int = q.lineEnd(line)
            val size2 = p.size
            if (size2 < (end - start) * 2) {
                Check.throwIllegalArgument("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2")
                return 0
            }
            val positionCache = HorizontalPositionCache(q)
            // getParagraphDirection returns 1 (Layout.DIR_LEFT_TO_RIGHT) for left-to-right
            // paragraphs, so this flag is 1 only for those and 0 otherwise.
            val paragraphIsStartLeftToRight: Int =
                if (e2.getParagraphDirection(line) == 1) {
                    1
                } else {
                    0
                }
            // left and right edge of every character of the line
            while (start < end) {
                // Which boundary becomes which edge depends on both the paragraph direction and
                // the character's direction: for a right-to-left character, the position at start
                // is its right edge and the position at start + 1 its left edge.
                val charIsRtl = e2.isRtlCharAt(start)
                val left: Float
                val right: Float
                if (paragraphIsStartLeftToRight != 0 && !charIsRtl) {
                    left = positionCache.positionAt(false, false, true, start)
                    right = positionCache.positionAt(true, true, true, start + 1)
                } else if (paragraphIsStartLeftToRight != 0 && charIsRtl) {
                    right = positionCache.positionAt(false, false, false, start)
                    left = positionCache.positionAt(true, true, false, start + 1)
                } else if (charIsRtl) {
                    right = positionCache.positionAt(false, false, true, start)
                    left = positionCache.positionAt(true, true, true, start + 1)
                } else {
                    left = positionCache.positionAt(false, false, false, start)
                    right = positionCache.positionAt(true, true, false, start + 1)
                }
                p[pos] = left
                p[pos + 1] = right
                pos += 2
                start++
            }
            // The runs come from paragraphInfo's own layout: the line's bounds there are mapped to
            // their paragraph, and that paragraph's Bidi is cut down to this line.
            val e = paragraphInfo.layout as Layout
            val paragraphStart: Int = e.getLineStart(line)
            val paragraphEnd: Int = e.getLineEnd(line)
            val paragraphIndex = paragraphInfo.paragraphForOffset(paragraphStart, false)
            val lineStart2: Int = paragraphInfo.paragraphStart(paragraphIndex)
            val bidi: Bidi? = paragraphInfo.paragraphBidi(paragraphIndex)

            // createLineBidi takes offsets relative to the paragraph, and the run bounds it
            // reports are relative to the line, so paragraphStart is added back; for example, run
            // 0..4 on a line starting at 20 becomes 20..24.
            val lineBidi: Bidi? = bidi?.createLineBidi(paragraphStart - lineStart2, paragraphEnd - lineStart2)
            val directions = if (lineBidi != null) {
                val count: Int = lineBidi.runCount
                Array(count) { s ->
                    val start2: Int = lineBidi.getRunStart(s) + paragraphStart
                    val end2: Int = lineBidi.getRunLimit(s) + paragraphStart
                    // An odd embedding level marks a right-to-left run, as in the Unicode
                    // bidirectional algorithm.
                    val isRightToLeft: Boolean = lineBidi.getRunLevel(s) % 2 == 1
                    BidiRun(start2, end2, isRightToLeft)
                }
            } else {
                // Without a Bidi object, the whole line is one run whose direction is that of its
                // first character.
                arrayOf(BidiRun(paragraphStart, paragraphEnd, e.isRtlCharAt(paragraphStart)))
            }

            // Forward order finds the match nearest the start of the run list, and reversed order
            // finds the match nearest its end, which pairs with returning a cluster end in the
            // backward branch.
            val directionsRange = if (visualOrder) directions.indices else directions.indices.reversed()
            for (dirIndex in directionsRange) { // obeys the order itself
                val run = directions[dirIndex]
                val isRtl: Boolean = run.isRtl

                val charStart: Float
                val charEnd: Float
                val lineStart3: Int = run.start
                val lineEnd3: Int = run.end
                // A run's horizontal extent: for a left-to-right run it goes from the first
                // character's left edge to the last character's right edge, and for a
                // right-to-left run from the last character's left edge to the first character's
                // right edge.
                charStart = if (isRtl) {
                    p[(lineEnd3 - 1 - lineStart) * 2]
                } else {
                    p[(lineStart3 - lineStart) * 2]
                }
                charEnd = if (isRtl) {
                    getCoordinate(p, lineStart3, lineStart)
                } else { // we want the end of the last character
                    getCoordinate(p, (lineEnd3 - 1), lineStart)
                }
                // A run that does not overlap rect horizontally yields -1, and the scan moves on
                // to the next run.
                val off: Int = if (rect.left <= charEnd && charStart <= rect.right) {
                    if (visualOrder) {
                        // If rect starts at or before the run's leading edge, the search begins at
                        // the run's first offset and skips the binary search.
                        val fromLeft: Boolean = (!isRtl && rect.left <= charStart) || (isRtl && rect.right >= charEnd)
                        val dirPos: Int = if (fromLeft) {
                            lineStart3
                        } else {
                            // The binary search moves high down to offsets whose left edge lies
                            // past rect.left, and low up otherwise; for right-to-left runs it
                            // mirrors this with rect.right. For example, offsets 10..15 with left
                            // edges 0, 10, 20, 30, 40 and rect.left 25: mid 12 (edge 20) sets low
                            // to 12, mid 13 (edge 30) sets high to 13, and the result is 12.
                            var high: Int = lineEnd3
                            var low: Int = lineStart3
                            while (high - low > 1) {
                                val middleOffset: Int = (high + low) / 2
                                val dirCoverage: Float = p[(middleOffset - lineStart) * 2]
                                if ((!isRtl && dirCoverage > rect.left) || (isRtl && dirCoverage < rect.right)) {
                                    high = middleOffset
                                } else {
                                    low = middleOffset
                                }
                            }
                            // A right-to-left run takes high, because its left edges shrink as the
                            // offset grows.
                            if (isRtl) high else low
                        }
                        // search for a cluster overlapping with rect
                        val off2: Int = manager.nextEndBoundary(dirPos)
                        if (off2 == -1) { // no cluster here
                            -1
                        } else {
                            val firstClusterStart: Int = manager.previousStartBoundary(off2)
                            // A cluster starting at or after the run's end lies outside this run,
                            // so the run yields -1.
                            if (firstClusterStart >= lineEnd3) {
                                -1
                            } else {
                                // Clamping keeps the cluster edges inside the run, so every lookup
                                // in p stays on this run's characters.
                                var clusterStart: Int = firstClusterStart.coerceAtLeast(lineStart3)
                                var clusterEnd: Int = off2.coerceAtMost(lineEnd3)
                                // Only left and right change from one cluster to the next; top and
                                // bottom stay at the line's bounds.
                                val charRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                var found = -1
                                while (true) {
                                    charRect.left = if (isRtl) {
                                        p[(clusterEnd - 1 - lineStart) * 2]
                                    } else {
                                        p[(clusterStart - lineStart) * 2]
                                    }
                                    charRect.right = if (isRtl) {
                                        getCoordinate(p, clusterStart, lineStart)
                                    } else {
                                        getCoordinate(p, (clusterEnd - 1), lineStart)
                                    }
                                    // filter compares the cluster rectangle with rect, and the
                                    // first cluster it accepts gives its start offset as the
                                    // result.
                                    if (filter.invoke(charRect, rect) as Boolean) {
                                        found = clusterStart
                                        break
                                    }
                                    // Stepping to the next start boundary walks clusters in
                                    // logical order; leaving the run, or running out of
                                    // boundaries, ends the walk with found still -1.
                                    clusterStart = manager.nextStartBoundary(clusterStart)
                                    if (clusterStart == -1 || clusterStart >= lineEnd3) {
                                        break
                                    }
                                    clusterEnd = manager.nextEndBoundary(clusterStart).coerceAtMost(lineEnd3)
                                }
                                found
                            }
                        }
                    } else {
                        // Backward mode mirrors the forward one: it starts at the run's trailing
                        // character, or at the character where rect's right edge falls, and walks
                        // clusters back toward the run's start.
                        val fromRight: Boolean = (!isRtl && rect.right >= charEnd) || (isRtl && rect.left <= charStart)
                        val dirPos: Int = if (fromRight) {
                            lineEnd3 - 1
                        } else {
                            var high: Int = lineEnd3
                            var low: Int = lineStart3
                            while (high - low > 1) {
                                val middleOffset: Int = (high + low) / 2
                                val dirCoverage: Float = p[(middleOffset - lineStart) * 2]
                                if ((!isRtl && dirCoverage > rect.right) || (isRtl && dirCoverage < rect.left)) {
                                    high = middleOffset
                                } else {
                                    low = middleOffset
                                }
                            }
                            if (isRtl) high else low
                        }
                        // search for a cluster overlapping with rect
                        val off2: Int = manager.previousStartBoundary(dirPos + 1)
                        if (off2 == -1) { // no cluster here
                            -1
                        } else {
                            val firstClusterEnd: Int = manager.nextEndBoundary(off2)
                            // A first cluster that ends at or before the run's start lies outside
                            // the run.
                            if (firstClusterEnd <= lineStart3) {
                                -1
                            } else {
                                var clusterStart: Int = off2.coerceAtLeast(lineStart3)
                                var clusterEnd: Int = firstClusterEnd.coerceAtMost(lineEnd3)
                                val charRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
                                var found = -1
                                while (true) {
                                    charRect.left = if (isRtl) {
                                        p[(clusterEnd - 1 - lineStart) * 2]
                                    } else {
                                        p[(clusterStart - lineStart) * 2]
                                    }
                                    charRect.right = if (isRtl) {
                                        getCoordinate(p, clusterStart, lineStart)
                                    } else {
                                        getCoordinate(p, (clusterEnd - 1), lineStart)
                                    }
                                    if (filter.invoke(charRect, rect) as Boolean) {
                                        // Here the result is the matched cluster's end offset, an
                                        // exclusive bound, unlike the start offset that forward
                                        // mode returns.
                                        found = clusterEnd
                                        break
                                    }
                                    // previousEndBoundary steps back one cluster; -1, or reaching
                                    // the run's start, stops the walk.
                                    clusterEnd = manager.previousEndBoundary(clusterEnd)
                                    if (clusterEnd == -1 || clusterEnd <= lineStart3) {
                                        break
                                    }
                                    clusterStart = manager.previousStartBoundary(clusterEnd).coerceAtLeast(lineStart3)
                                }
                                found
                            }
                        }
                    }
                } else {
                    -1
                }
                // The first run, in the chosen order, that yields a non-negative offset decides
                // the result, and the remaining runs are not examined.
                if (off >= 0) {
                    return off
                }
            }
            // Reached when no run overlaps rect or when filter accepts no cluster.
            return -1
        }

        /**
         * Maps a single-bit flag from 1 to 256 to its bit position from 0 to 8; for example, 16
         * (binary 10000) becomes 4.
         */
        @JvmStatic
        fun flagToIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> {
                    // Zero, combined flags such as 3, and every value above 256 land here.
                    Check.throwIllegalArgument(StringUtils2.concat(type, "type needs to be >= FIRST and <= LAST, type="))
                    0
                }
            }
        }

        /**
         * Creates a toast with the given text and duration. On Android 7.0 and 7.1 (API 24 and 25)
         * it also uses reflection to replace the handler inside the toast's private mTN object
         * with a SafeHandler that holds the original handler as its delegate.
         */
        @JvmStatic
        fun makeToast(context: Context, duration: Int, text: String): Toast {
            val toast = Toast.makeText(context, text, duration)
            val androidVersion = Build.VERSION.SDK_INT
            // Only these two API levels are patched; every other version gets the plain toast.
            if (androidVersion == Build.VERSION_CODES.N || androidVersion == Build.VERSION_CODES.N_MR1) {
                try {
                    val tnField = Toast::class.java.getDeclaredField("mTN")
                    tnField.isAccessible = true
                    val tn = tnField.get(toast)
                    val handlerField = tn!!.javaClass.getDeclaredField("mHandler")
                    handlerField.isAccessible = true
                    val handler = handlerField.get(tn) as Handler

                    val safeHandler = SafeHandler(1).apply {
                        delegate = handler
                    }
                    // Once the wrapper is written back into mHandler, the toast's internal
                    // messages go through SafeHandler.
                    handlerField.set(tn, safeHandler)
                    return toast
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            return toast
        }

        /**
         * Wraps Compose's mutableIntStateOf, giving callers an observable Int holder that starts
         * at initial.
         */
        @JvmStatic
        fun createIntState(initial: Int): MutableIntState = mutableIntStateOf(initial)

        /**
         * Runs block directly and turns its outcome into outer's completion. A suspension marker
         * is passed straight through, a thrown Throwable becomes a CompletedFailure, and any other
         * value is offered to outer.makeCompletingOnce.
         */
        @JvmStatic
        fun runNested(outer: ScopedCoroutine, inner: ScopedCoroutine, block: Function2<*, *, *>): Any? {
            val result = try {
                // The block receives inner as its first argument and outer as its second.
                @Suppress("UNCHECKED_CAST")
                (block as Function2<ScopedCoroutine, ScopedCoroutine, Any?>).invoke(inner, outer)
            } catch (th: Throwable) {
                CompletedFailure(false, th)
            }
            // If the block suspended, its later resumption handles completion, so the caller only
            // sees COROUTINE_SUSPENDED.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = outer.makeCompletingOnce(result)
            // When makeCompletingOnce answers with StreamUtils.completingMarker, the call also
            // reports suspension rather than a result.
            if (state === StreamUtils.completingMarker) return COROUTINE_SUSPENDED
            outer.afterCompletion()
            // The outcome is delivered only after afterCompletion runs: a CompletedFailure is
            // rethrown with its original cause, and anything else is unwrapped by
            // StreamUtils.unboxState.
            return if (state is CompletedFailure) throw state.cause else StreamUtils.unboxState(state)
        }

        /**
         * Walks pk's descendants with an explicit stack. A node is reported when it is not hidden,
         * excluded or skipped, has non-empty rounded window bounds, a scroll action, and a range
         * whose maximum is above 0. Each reported node is tagged with depth i2 + 1, and its
         * subtree is then searched by a recursive call at that depth.
         */
        @JvmStatic
        fun collectSemanticsNodes(pk: TextNode, i2: Int, semanticsHandler: CandidateCallback) {
            // Children are appended at the end of the stack and popped from the end, which makes
            // the walk depth-first.
            val stack = NodeStack(arrayOfNulls<TextNode>(16))
            var children = pk.childNodes(false, false)

            outer@ while (true) {
                // Appending at stack.size keeps any siblings still waiting, so continue@outer adds
                // a node's children without dropping them.
                stack.insertAll(stack.size, children)
                while (stack.isNotEmpty()) {
                    val top = stack.removeAt(stack.size - 1) as TextNode
                    val u = top.findCoordinator()
                    val config = top.config
                    // A node with no coordinator passes this hidden check but then fails the
                    // coordinator check below.
                    if (u == null || !u.isHidden()) {
                        // Hidden, excluded and skipped nodes are dropped together with their whole
                        // subtree, because their children are never pushed.
                        if (!config.entries.containsKey(NodeProperties.excludedKey)) {
                            if (config.entries.containsKey(NodeProperties.skippedKey)) {
                                continue
                            }
                            val coordinator = top.findCoordinator()
                            // Reaching this point without a coordinator runs the illegal-state
                            // helper and then throws a NullPointerException.
                            if (coordinator == null) {
                                StreamUtils.throwIllegalState("Expected semantics node to have a coordinator.")
                                throw NullPointerException()
                            }
                            // Window bounds are rounded to whole pixels; for example, 10.4..99.6
                            // becomes 10..100.
                            val rect = BoundsUtils.boundsInWindow(coordinator)
                            val boundsLeft = Math.round(rect.left)
                            val boundsTop = Math.round(rect.top)
                            val boundsRight = Math.round(rect.right)
                            val boundsBottom = Math.round(rect.bottom)
                            val rectInt = IntBounds(boundsLeft, boundsTop, boundsRight, boundsBottom)
                            // A node whose rounded bounds have zero width or height is dropped
                            // together with its subtree.
                            if (boundsLeft < boundsRight && boundsTop < boundsBottom) {
                                // Only a node with both a scroll action and a range whose maximum
                                // is positive counts as a candidate; a range maximum of 0 does not
                                // qualify.
                                val action = ConfigLookup.getOrNull(config, NodeActions.scrollAction) as Function2<*, *, *>?
                                val f = ConfigLookup.getOrNull(config, NodeProperties.rangeKey) as ValueRange?
                                if (action != null && f != null && (f.maxValue.invoke() as Number).toFloat() > 0f) {
                                    // Depth grows only at reported candidates, so plain nodes
                                    // between two candidates leave it unchanged. The recursive
                                    // call covers the candidate's subtree, which is why its
                                    // children are not pushed here.
                                    val depth = i2 + 1
                                    semanticsHandler.invoke(CaptureCandidate(top, depth, rectInt, coordinator))
                                    collectSemanticsNodes(top, depth, semanticsHandler)
                                    continue
                                }
                                // A node that is not a candidate hands its children to the outer
                                // loop, which pushes them onto the stack.
                                children = top.childNodes(false, false)
                                continue@outer
                            }
                        }
                    }
                }
                // The walk ends once the stack is empty.
                return
            }
        }

        /**
         * Computes a capacity of at least minCapacity. It grows by half plus one, or jumps to the
         * next power of two when that step is not enough.
         */
        @JvmStatic
        fun newCapacity(currentCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the requested size has already gone past Int.MAX_VALUE.
            if (minCapacity < 0) {
                Check.throwIllegalArgument("cannot store more than Integer.MAX_VALUE elements")
                return 0
            }
            // No growth is needed when the current capacity already fits, so it is returned
            // unchanged.
            if (minCapacity <= currentCapacity) return currentCapacity
            // Example: current 10 and min 12 give 10 + 5 + 1 = 16, which is enough.
            val t1 = currentCapacity + (currentCapacity shr 1) + 1
            // Example: current 4 and min 20 give 7, which is too small, so the result is 2 *
            // highestOneBit(19) = 2 * 16 = 32, the smallest power of two that is at least 20.
            val t2 = if (t1 < minCapacity) (Integer.highestOneBit(minCapacity - 1) + Integer.highestOneBit(minCapacity - 1)) else t1
            // For a minCapacity above 2^30 + 1, doubling the highest bit overflows to a negative
            // value, which is capped here at Int.MAX_VALUE.
            return if (t2 < 0) Int.MAX_VALUE else t2
        }
    }
}
