/*
 * Runs one of twelve small jobs on a single Runnable, picked by requestType, with target and
 * payload cast to whatever that job needs. A caller builds the task with a type code and two
 * untyped objects, then hands it to a thread, handler or view to run. Types 0 to 11 each have
 * their own branch, and any other code cancels a Future. Only type 9 keeps state between runs: it
 * reposts itself and reads the dismiss flag once settling ends.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.wallpaperpicker.WallpaperCropActivity
import com.collection.dalnorio.customview.TodoView
import com.da.config.activity.AppRecommendActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissDrag
import com.mi.kkwidget.SamsungWeatherClockView
import com.mi.launcher.cool.R
import com.mi.prime.PrimeCloseAdActivity
import com.weather.widget.WeatherData
import com.weather.widget.WeatherInfo
import com.weather.widget.WeatherParser
import com.weather.widget.WidgetWeatherActivity
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Runs one of several small tasks, chosen by [requestType]. */
class TaskRunnable(type: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Fixed at construction, so every later run of the same instance takes the same branch.
     */
    val requestType: Int = type

    /** Set for a swipe-dismiss settle (type 9) that ends with the view dismissed. */
    private var dismiss: Boolean = false

    /**
     * Takes payload before target and passes them on swapped, so the fields still match the
     * primary constructor; flag is ignored.
     */
    constructor(type: Int, payload: Any?, target: Any?, flag: Boolean) : this(type, target, payload)

    /**
     * Wraps a future result and a continuation as type 10, the bridge that resumes the
     * continuation from the future.
     */
    constructor(target: Result2<*>, payload: Continuation2<*>) : this(10, target, payload)

    /**
     * Builds a type 9 settle step; dismiss records whether the view should be reported dismissed
     * once settling stops.
     */
    constructor(payload: SwipeDismissBehavior<*>, target: View, flag: Boolean) : this(9, target, payload) {
        dismiss = flag
    }

    override fun run(): Unit {
        val fixValue: Int = this.requestType
        when (fixValue) {
            // Any exception from showing is swallowed, so a failed show has no visible effect.
            0 -> {
                try {
                    (target as AdHolder).show(payload as AppCompatActivity?)
                } catch (exception: Exception) {
                }
            }
            1 -> {
                val context: Context = target as Context
                val bean: RecommendBean = (payload as AppRecommendActivity).recommendBean
                RecommendHelper.openRecommend(context, bean.name, Uri.parse(bean.url), "big_resource")
            }
            // The typeface may be null, and it is forwarded as is; nothing is delivered when the
            // holder has no listener.
            2 -> {
                val holder: FontRequestHolder = target as FontRequestHolder
                val typeface: Typeface? = payload as Typeface?
                val listener: FontListener? = holder.listener as FontListener?
                if (listener != null) {
                    listener.onTypefaceReady(typeface)
                }
            }
            3 -> {
                (payload as MinimizeCallbackHolder).callback.onMinimized(target as Bundle?)
            }
            4 -> {
                val states: BooleanArray = payload as BooleanArray
                val constraintLayout: MediaItem = target as MediaItem
                var i: Int = 0
                while (i < 4) {
                    (constraintLayout.todoView as TodoView).setTodoState(i, states[i])
                    constraintLayout.updateTodoState(i, states[i])
                    i++
                }
            }
            // The request lock is taken first and the job lock second. The callback runs only if
            // the job still lists this request with the direct executor. The resource is acquired
            // before the callback, and a throw from the callback leaves as CallbackException,
            // which skips both completeCallback and releasePending.
            5 -> {
                val layoutAdsBase: ResourceRequest = target as ResourceRequest
                layoutAdsBase.verifier.check()
                synchronized(layoutAdsBase.lock) {
                    val value: ResourceJob = payload as ResourceJob
                    synchronized(value) {
                        if (value.callbacks.entries.contains(CallbackEntry(layoutAdsBase, ExecutorHolder.directExecutor))) {
                            value.resource.acquire()
                            try {
                                layoutAdsBase.onResourceReady(value.resource, value.dataSource)
                            } catch (e: Throwable) {
                                throw CallbackException(e)
                            }
                            value.completeCallback(layoutAdsBase)
                        }
                        value.releasePending()
                    }
                }
            }
            // A failed launch, such as no matching activity, is logged and dropped.
            6 -> {
                try {
                    (target as Context).startActivity(payload as Intent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Nothing happens when there are no offer details or the product id matches neither
            // key. A match puts the price on one button and saves it under its own preference key
            // with a synchronous commit.
            7 -> {
                val mCloseAdActivity: PrimeCloseAdActivity = payload as PrimeCloseAdActivity
                val onTimeProduct: ProductInfo = target as ProductInfo
                val _key: String? = onTimeProduct.productId
                if (onTimeProduct.offerDetails() != null) {
                    val price: String? = onTimeProduct.offerDetails()!!.formattedPrice
                    if (TextUtils.equals("cool_mi_launcher_onetime", _key)) {
                        mCloseAdActivity.binding.buyBt.setText(price)
                        PreferenceManager.getDefaultSharedPreferences(mCloseAdActivity).edit().putString("one_time_paid_price", price).commit()
                    } else if (TextUtils.equals("cool_mi_remove_ad", _key)) {
                        mCloseAdActivity.binding.noAdBt.setText(price)
                        PreferenceManager.getDefaultSharedPreferences(mCloseAdActivity).edit().putString("remove_ad_price", price).commit()
                    }
                }
            }
            // If parsing throws or returns null, or the view has no weather info, nothing is
            // updated.
            8 -> {
                var weatherData: WeatherData? = null
                val samsungWeatherClockView: SamsungWeatherClockView = payload as SamsungWeatherClockView
                try {
                    weatherData = WeatherParser.parse(target as String?, samsungWeatherClockView.weatherInfo)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                if (weatherData != null) {
                    val weatherInfo: WeatherInfo? = samsungWeatherClockView.weatherInfo
                    val long: Long = HttpClient.currentTime()
                    if (weatherInfo != null) {
                        val stringBuilder: StringBuilder = StringBuilder()
                        if (TextUtils.equals(samsungWeatherClockView.prefs.getString("unit", ""), "C")) {
                            // In Celsius mode a missing temperature ends the run before anything
                            // is saved.
                            if (weatherData.getCondition().temp == null) return
                            stringBuilder.append(WidgetWeatherActivity.toCelsius(weatherData.getCondition().temp))
                            stringBuilder.append("°C")
                        } else {
                            stringBuilder.append(weatherData.getCondition().temp)
                            stringBuilder.append("°F")
                        }
                        val weatherIcons: IntArray = WeatherData.getImageForForecast()
                        val weatherForecastIcons: IntArray = WeatherData.getS8ImageForForecast()
                        // The parsed condition code is capped at 48. For example, "52" becomes 48
                        // and "12" stays 12, and that one value indexes both icon arrays. A
                        // non-numeric code throws NumberFormatException.
                        val weatherId: Int = Math.min(48, Integer.parseInt(weatherData.getCondition().code))
                        val cz: Long
                        // A zero time from the first call is replaced by a second call before it
                        // is saved as the update time.
                        if (long == 0L) {
                            cz = HttpClient.currentTime()
                        } else {
                            cz = long
                        }
                        val d: SharedPreferences.Editor = samsungWeatherClockView.prefs.edit()
                        WidgetWeatherActivity.saveUpdateTime(cz, d)
                        weatherInfo.temperature = stringBuilder.toString()
                        weatherInfo.iconRes = weatherIcons[weatherId]
                        weatherInfo.conditionCode = weatherId
                        weatherInfo.s8IconRes = weatherForecastIcons[weatherId]
                        weatherInfo.country = weatherData.country
                        weatherInfo.city = weatherData.city
                        WidgetWeatherActivity.saveWeatherInfo(weatherInfo, d)
                        // Posting hands the redraw to the view's UI thread after the preferences
                        // edits.
                        samsungWeatherClockView.post(IndexedRunnable(29, samsungWeatherClockView))
                    }
                }
            }
            9 -> {
                val dragHelper = SwipeDismissDrag.dragHelper(payload as SwipeDismissBehavior<*>)
                // The task reposts itself on each animation frame while the drag helper keeps
                // settling. It stops once settling ends, and a dismissing settle then tells the
                // behavior's dismiss listener.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    val v: View = target as View
                    val views: WeakHashMap<*, *> = ViewTagStore.viewMap
                    v.postOnAnimation(this)
                } else if (dismiss) {
                    (payload as SwipeDismissBehavior<*>).listener?.onDismiss(target as View)
                }
            }
            // A cancelled future cancels the continuation. Otherwise its value resumes it, and an
            // ExecutionException is unwrapped so the continuation gets the original cause.
            10 -> {
                val result2impl: Future<*> = target as Result2<*>
                val cancelled: Boolean = result2impl.isCancelled
                val continuation: Continuation2<Any?> = payload as Continuation2<Any?>
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(FutureHelper.getResult(result2impl)))
                    } catch (exception: ExecutionException) {
                        val cause: Throwable = exception.cause!!
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }
            // State 2 enables the apply button. Any other state shows a load failure toast and
            // closes the activity.
            11 -> {
                val state: Int = (target as WallpaperLoadTask).state
                val activity: WallpaperCropActivity = payload as WallpaperCropActivity
                if (state != 2) {
                    Toast.makeText(activity, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show()
                    activity.finish()
                } else {
                    activity.applyButton.isEnabled = true
                }
            }
            else -> {
                // Any type outside 0 to 11 lands here. The future is cancelled with interruption
                // only while it is still pending, and then the optional runnable runs. A finished
                // or already cancelled future makes the whole branch do nothing.
                val f: Future<*> = target as Future<*>
                if (!f.isDone && !f.isCancelled) {
                    val runnable: Runnable? = payload as Runnable?
                    f.cancel(true)
                    val level: Int = BillingLog.logLevel
                    Log.isLoggable("BillingClient", 5)
                    if (runnable != null) {
                        runnable.run()
                    }
                }
            }
        }
    }
}
