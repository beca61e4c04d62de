/*
 * Dispatches one deferred action per instance: the constructor stores an integer selector and two
 * untyped operands, and run() casts both operands to whatever types the selected case expects, so
 * a mismatched pairing only fails, with ClassCastException, when run. The cases cover ad request
 * bookkeeping, delivery of bitmaps, drawables, typefaces and lists to views and listeners,
 * countdown animation setup, upload error and redirect handling, picture effect preview
 * generation, billing price display and shortcut slot reconciliation. Any selector outside 0 to 28
 * reaches the default case, which decodes an image file and applies it as a screen-sized
 * background. Case 22 does its bitmap work in place and hands the final step to the UI thread
 * through runOnUiThread.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.collection.dalnorio.billing.PrimeProActivity;
import com.collection.dalnorio.edit.EditActivity;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.welrovan.lib.theme.IconPackView;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.QuoteTabFragment;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Runs one of several deferred actions; {@code kind} selects the action and
 * {@code target} / {@code argument} carry its two operands.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * Selector for the switch in run(); 0 to 28 choose a specific action and every other value,
     * negative ones included, runs the default background action.
     */
    public final int kind;
    /**
     * First operand, cast per case, e.g. an AdRequestHolder for 0 and 1 or a View for 26; for 24
     * the roles are swapped, with the product list here and the activity in argument.
     */
    public final Object target;
    /**
     * Second operand, cast per case; for kind 5 it is the only operand read, a WorkManagerImpl,
     * and target is ignored.
     */
    public final Object argument;

    /**
     * No checks happen here; a wrong kind and operand pairing surfaces only when run() performs
     * its casts.
     */
    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind)
        {
            // Interstitial load failure: the request goes back to status "none", and any held
            // interstitial has its event callback cleared before the reference is dropped, so the
            // discarded ad is no longer wired to this request's callback.
            case 0: {
                AdRequestHolder adRequestHolder = ((AdRequestHolder) target);
                Objects.toString((AdError) argument);
                HashMap map = EventTracker.events;
                AdRequest adRequest = adRequestHolder.request;
                adRequest.status = "none";
                ads_mobile_sdk.ns2 interstitialAd = adRequest.interstitial;
                if (interstitialAd != null) {
                    interstitialAd.setAdEventCallback(null);
                    adRequest.interstitial = null;
                }
                return;
            }
            // Interstitial load success: the ad reference and status "suc" are stored and the
            // request's callback is attached before notifyLoaded is called, so anything
            // notifyLoaded reads from the request already reflects the finished load.
            case 1: {
                AdRequestHolder transformer = ((AdRequestHolder) target);
                ads_mobile_sdk.ns2 interstitialAd2 = ((ads_mobile_sdk.ns2) argument);
                AdRequest adRequest2 = ((AdRequest) transformer.request);
                adRequest2.interstitial = interstitialAd2;
                adRequest2.status = "suc";
                interstitialAd2.setAdEventCallback(adRequest2.callback);
                adRequest2.notifyLoaded();
                return;
            }
            // Banner counterpart of case 0: the request is reached through
            // listenerAdapter.arg.owner instead of a holder, its status is reset to "none", and
            // any held banner is detached from its callback and dropped.
            case 2: {
                ListenerAdapter listenerAdapter = (ListenerAdapter) target;
                Objects.toString((AdError) argument);
                HashMap map2 = EventTracker.events;
                AdRequest adRequest3 = listenerAdapter.arg.owner;
                adRequest3.status = "none";
                ads_mobile_sdk.ug bannerAd = adRequest3.banner;
                if (bannerAd != null) {
                    bannerAd.setAdEventCallback(null);
                    adRequest3.banner = null;
                }
                return;
            }
            // No-fill failure: the request is marked "fail" and a daily no-fill event is logged
            // through AdProviderManager with the shared app context.
            case 3: {
                MultiHolder manager = ((MultiHolder) target);
                LoadError error2 = ((LoadError) argument);
                AdRequest adRequest4 = ((AdRequest) manager.payload);
                adRequest4.status = "fail";
                error2.getClass();
                Objects.toString(error2.getErrorInfo());
                HashMap map3 = EventTracker.events;
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_no_filled");
                // Both conditions are needed. For example, requestTime 0 skips the report even
                // with retryPending true, while requestTime 5 with retryPending true reports "-1"
                // once and clears the flag, so a second failure does not report again.
                if (adRequest4.requestTime > 0L && adRequest4.retryPending) {
                    RefreshUtils.reportRefresh("-1");
                    adRequest4.retryPending = false;
                }
                return;
            }
            // Passes the decoded bitmap to its consumer unchanged, with no null check on either
            // side.
            case 4: {
                BitmapConsumer bitmapConsumer = ((BitmapConsumer) target);
                Bitmap bm = ((Bitmap) argument);
                bitmapConsumer.onBitmapDecoded(bm);
                return;
            }
            // Builds WorkManager's cancel-all runnable and runs it directly, so the cancellation
            // executes synchronously on whichever thread runs this task.
            case 5:
                CancelWorkRunnable.forAll(((WorkManagerImpl) argument)).run();
                return;
            // Random background swap: Kotlin's randomOrNull returns null for an empty collection,
            // so with no change backgrounds the view is left untouched.
            case 6: {
                ComposeWidgetView composeWidgetView = ((ComposeWidgetView) target);
                ImageView imageView = ((ImageView) argument);
                // Random.Default is used, so repeated runs can pick the same bitmap twice in a
                // row.
                Bitmap bitmap = (Bitmap) CollectionsKt.randomOrNull((Collection) composeWidgetView.getChangeBgs(), Random.Default);
                if (bitmap != null) {
                    // A SmoothImageView receives the bitmap as its background drawable, while any
                    // other ImageView receives it as image content.
                    if (imageView instanceof SmoothImageView) {
                        ((SmoothImageView) imageView).setBackground(new BitmapDrawable(bitmap));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }
                }
                return;
            }
            // Countdown setup: a fresh CountAnimator is bound to the layout, the widget copies the
            // layout bounds' width and height and the duration narrowed to int, then reset() runs
            // before progress and start time are zeroed and the first tick is scheduled.
            case 7: {
                CountDownWidget countDownWidget = (CountDownWidget) target;
                LayoutInfo layoutInfo = (LayoutInfo) argument;
                countDownWidget.animator = new CountAnimator();
                countDownWidget.animator.bind(layoutInfo);
                // A repeat count of -1 makes the value animator repeat indefinitely, and speed 1.0
                // keeps the normal playback rate.
                countDownWidget.animator.valueAnimator.setRepeatCount(-1);
                countDownWidget.animator.valueAnimator.speed = 1.0f;
                countDownWidget.width = layoutInfo.bounds.width();
                countDownWidget.height = layoutInfo.bounds.height();
                countDownWidget.duration = (int) layoutInfo.getDuration();
                countDownWidget.reset();
                countDownWidget.running = true;
                if (countDownWidget.animator != null) {
                    countDownWidget.running = true;
                    countDownWidget.progress = 0.0f;
                    countDownWidget.startTime = 0L;
                    // The Handler is created on the main looper only when none exists, so later
                    // binds reuse the existing one.
                    if (countDownWidget.handler == null) {
                        countDownWidget.handler = new Handler(Looper.getMainLooper());
                    }
                    countDownWidget.scheduleTick();
                }
                return;
            }
            // List refresh: the view's items are replaced in place with clear then addAll, which
            // keeps the same ArrayList instance for any code holding it; the adapter is asked for
            // a full rebind only when the RecyclerView has one attached.
            case 8: {
                DecorationView decorationView = ((DecorationView) target);
                List list = ((List) argument);
                ArrayList items = decorationView.items;
                items.clear();
                items.addAll((Collection) list);
                RecyclerView.Adapter adapter = decorationView.container.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // Hands an OutOfMemoryError to the listener as a plain value; nothing is thrown here.
            case 9:
                ((ErrorListener) target).onError((OutOfMemoryError) argument);
                return;
            // Fragment transition completion: a verbose log line is written only when
            // androidx.fragment.app.b0.L(2) returns true, and the operation's c method then
            // receives the transition info either way.
            case 10: {
                androidx.fragment.app.l0 operation = (androidx.fragment.app.l0) target;
                androidx.fragment.app.h transitionInfo = ((androidx.fragment.app.h) argument);
                if (androidx.fragment.app.b0.L(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                operation.c(transitionInfo);
                return;
            }
            // Hands the loaded item list straight to EditActivity.setItems.
            case 11: {
                EditActivity editActivity = (EditActivity) target;
                ArrayList appItems = ((ArrayList) argument);
                int maxItems = EditActivity.maxItems;
                editActivity.setItems(appItems);
                return;
            }
            // Building the BitmapDrawable with the view's Resources gives it the display density
            // from those resources instead of the default one used by the Resources-free
            // constructor.
            case 12: {
                PhotoBackgroundView photoBackgroundView = (PhotoBackgroundView) target;
                Bitmap bg = (Bitmap) argument;
                Resources resources = photoBackgroundView.getResources();
                resources.getClass();
                photoBackgroundView.setPhotoBackground(new BitmapDrawable(resources, bg));
                return;
            }
            // Null or empty tab lists are ignored, so onItemsLoaded is reached from here only with
            // at least one tab.
            case 13: {
                MenuOpenListener menuOpenListener = (MenuOpenListener) target;
                List tabs = ((List) argument);
                if (tabs != null && !tabs.isEmpty()) {
                    menuOpenListener.onItemsLoaded(tabs);
                }
                return;
            }
            // Delivers the option list with no checks; a null argument is passed through as null.
            case 14:
                ((DelegatingHandler) target).onOptionsLoaded((ArrayList) argument);
                return;
            // Unlike case 13 the null check is on the receiver: a null updater is skipped, while a
            // null or empty list is still delivered.
            case 15: {
                MaskUpdater maskUpdater = (MaskUpdater) target;
                ArrayList items = (ArrayList) argument;
                if (maskUpdater != null) {
                    maskUpdater.onItemsLoaded(items);
                }
                return;
            }
            // Theme list refresh, done only when the view's list already exists; ArrayList.addAll
            // throws NullPointerException if loadedThemes is null.
            case 16: {
                IconPackView iconPackView = (IconPackView) target;
                ArrayList loadedThemes = (ArrayList) argument;
                if (iconPackView.themeDataList != null) {
                    iconPackView.themeDataList.clear();
                    iconPackView.themeDataList.addAll(loadedThemes);
                    // The adapter gets the refreshed list and the applied theme package together,
                    // and only when an adapter is set.
                    if (iconPackView.adapter != null) {
                        iconPackView.adapter.setThemeDataList(iconPackView.themeDataList);
                        iconPackView.adapter.setApplyThemePkg(iconPackView.applyThemePkg);
                    }
                }
                return;
            }
            // Any Throwable from the provider call, Errors included, is wrapped in an
            // UploadException and passed to fail, so a throwing provider reaches the task as a
            // failure instead of propagating out of run().
            case 17: {
                UploadTask uploadTask = (UploadTask) target;
                ProviderCall providerCall = (ProviderCall) argument;
                try {
                    providerCall.execute();
                } catch (Throwable th2) {
                    uploadTask.fail(new UploadException("Exception received from UploadDataProvider", th2));
                }
                return;
            }
            // Redirect handling reads the redirector and the task's current url at run time, so
            // the posted RedirectTask carries the url as it is when this runs.
            case 18: {
                UploadTask uploadTask = (UploadTask) target;
                RedirectInfo redirectInfo = ((RedirectInfo) argument);
                UploadRedirector redirector = uploadTask.redirector;
                String url = uploadTask.url;
                redirector.getClass();
                // getClass() above throws NullPointerException when no redirector is set, before
                // anything is posted; "onRedirectReceived" is the label passed with the post.
                redirector.post(new RedirectTask(redirector, redirectInfo, url), "onRedirectReceived");
                return;
            }
            // Forwards the native ad and its AdInfo to the static LevelPlayNativeAd.f.
            case 19:
                LevelPlayNativeAd.f(((LevelPlayNativeAd) target), ((AdInfo) argument));
                return;
            // Shows a short toast made of a fixed prefix followed by the given name.
            case 20: {
                Context context = ((Context) target);
                String name = ((String) argument);
                int requestCount = MainActivity.requestCount;
                Toast.makeText(context, "\u5df2\u521b\u5efa " + name, Toast.LENGTH_SHORT).show();
                return;
            }
            // Invokes the two-argument handler with the result as first value and Kotlin's Unit
            // singleton as second.
            case 21:
                ((ActionHandler) target).invoke((ActionResult) argument, Unit.INSTANCE);
                return;
            // Preview rebuild for the current picture effect: all bitmap work runs while holding
            // the previewBitmaps lock, each preview is written as a PNG in the cache directory,
            // and only the final UI step is posted through runOnUiThread.
            case 22: {
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) target;
                Dialog dialog = ((Dialog) argument);
                synchronized (pictureEffectSettingActivity.previewBitmaps) {
                    pictureEffectSettingActivity.previewBitmaps.clear();
                    // Both source lists are copied first so their sizes stay fixed for the loop;
                    // in every branch except picture_disc, the masked bitmap at an index is used
                    // when the masked list reaches that index, otherwise the original.
                    ArrayList originalBitmaps = new ArrayList(pictureEffectSettingActivity.originalBitmaps);
                    ArrayList maskedBitmaps = new ArrayList(pictureEffectSettingActivity.secondaryBitmaps);
                    originalBitmaps.size();
                    maskedBitmaps.size();
                    for (int index = 0; index < originalBitmaps.size(); index++) {
                        Bitmap output = null;
                        // picture_disc always transforms the original bitmap with the activity's
                        // disc type and never uses the masked list.
                        if (TextUtils.equals(pictureEffectSettingActivity.effectType, "picture_disc")) {
                            Bitmap original = (Bitmap) originalBitmaps.get(index);
                            output = PictureEffectSettingActivity.applyDisc(pictureEffectSettingActivity.discType, pictureEffectSettingActivity, original);
                        } else if (TextUtils.equals(pictureEffectSettingActivity.effectType, "picture_paper") || TextUtils.equals(pictureEffectSettingActivity.effectType, "picture_bubbles") || TextUtils.equals(pictureEffectSettingActivity.effectType, "pendulums") || TextUtils.equals(pictureEffectSettingActivity.effectType, "cube_photo")) {
                            if (ListUtil.isNotEmpty(pictureEffectSettingActivity.picks)) {
                                // A new Random draw happens for each bitmap, so previews in one
                                // run can use different picks; pick 0 means a mirrored copy, and
                                // any other pick is matched against SizeItem keys as a decimal
                                // string, e.g. pick 3 matches key "3".
                                int pick = (Integer) pictureEffectSettingActivity.picks.get(new java.util.Random().nextInt(pictureEffectSettingActivity.picks.size()));
                                if (pick == 0) {
                                    if (index < maskedBitmaps.size()) {
                                        output = BitmapTransforms.mirror((Bitmap) maskedBitmaps.get(index), false);
                                    } else {
                                        output = BitmapTransforms.mirror((Bitmap) originalBitmaps.get(index), false);
                                    }
                                } else {
                                    ArrayList sizeItems = pictureEffectSettingActivity.sizeItems;
                                    String skey = "" + pick;
                                    SizeItem sizeItem = null;
                                    Iterator iterator = sizeItems.iterator();
                                    while (iterator.hasNext()) {
                                        SizeItem candidate = (SizeItem) iterator.next();
                                        if (TextUtils.equals(skey, candidate.key)) {
                                            sizeItem = candidate;
                                            break;
                                        }
                                    }
                                    // When no SizeItem key matches the pick, output stays null and
                                    // this index adds no preview.
                                    if (sizeItem != null) {
                                        // The mask resource is decoded and copied into a mutable
                                        // ARGB_8888 bitmap once per index; nothing is cached
                                        // across iterations.
                                        Bitmap mask = BitmapFactory.decodeResource(pictureEffectSettingActivity.getResources(), sizeItem.resId).copy(Bitmap.Config.ARGB_8888, true);
                                        if (index < maskedBitmaps.size()) {
                                            output = PictureEffectSettingActivity.applyMask((Bitmap) maskedBitmaps.get(index), mask);
                                        } else {
                                            output = PictureEffectSettingActivity.applyMask((Bitmap) originalBitmaps.get(index), mask);
                                        }
                                    }
                                }
                            } else if (TextUtils.equals(pictureEffectSettingActivity.effectType, "cube_photo")) {
                                Bitmap squareMask = BitmapFactory.decodeResource(pictureEffectSettingActivity.getResources(), R.drawable.ic_picture_mask_square).copy(Bitmap.Config.ARGB_8888, true);
                                if (index < maskedBitmaps.size()) {
                                    output = PictureEffectSettingActivity.applyMask((Bitmap) maskedBitmaps.get(index), squareMask);
                                } else {
                                    output = PictureEffectSettingActivity.applyMask((Bitmap) originalBitmaps.get(index), squareMask);
                                }
                            }
                            // Only cube_photo results get the optional gradient frame and then the
                            // blurred backdrop.
                            if (output != null && TextUtils.equals(pictureEffectSettingActivity.effectType, "cube_photo")) {
                                // Framing needs a gradient: a same-size bitmap is filled by
                                // gradient type, type 0 as a solid tint and type 1 as a linear
                                // gradient, any other type with no fill, and the output is then
                                // redrawn inset on top.
                                if (pictureEffectSettingActivity.gradient != null) {
                                    Bitmap framed = Bitmap.createBitmap(output.getWidth(), output.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas c = new Canvas(framed);
                                    c.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                                    Paint paint = new Paint();
                                    Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
                                    int type = pictureEffectSettingActivity.gradient.type;
                                    if (type != 0) {
                                        if (type == 1) {
                                            // The gradient runs diagonally from the top-left to
                                            // the bottom-right corner and is rotated by angle
                                            // degrees about the rect centre only when angle is
                                            // non-zero.
                                            Shader shader = new LinearGradient(0.0f, 0.0f, (float) output.getWidth(), (float) output.getHeight(), pictureEffectSettingActivity.gradient.colors, pictureEffectSettingActivity.gradient.positions, Shader.TileMode.CLAMP);
                                            if (pictureEffectSettingActivity.gradient.angle != 0) {
                                                Matrix matrix = new Matrix();
                                                shader.getLocalMatrix(matrix);
                                                matrix.postRotate((float) pictureEffectSettingActivity.gradient.angle, ((float) rect.width()) / 2f, ((float) rect.height()) / 2f);
                                                shader.setLocalMatrix(matrix);
                                            }
                                            // In the ComposeShader the gradient is the destination
                                            // and the output bitmap the source, so DST_IN keeps
                                            // the gradient colours only where the output is opaque
                                            // and the fill takes the output's shape.
                                            paint.setShader(new ComposeShader(shader, new BitmapShader(output, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP), PorterDuff.Mode.DST_IN));
                                            c.drawRect(rect, paint);
                                            paint.setShader(null);
                                        }
                                    } else {
                                        // Type 0 tints with the first colour; SRC_IN keeps the
                                        // output's alpha, so only its opaque pixels are coloured.
                                        paint.setColorFilter(new PorterDuffColorFilter(pictureEffectSettingActivity.gradient.colors[0], PorterDuff.Mode.SRC_IN));
                                        c.drawBitmap(output, 0.0f, 0.0f, paint);
                                        paint.setColorFilter(null);
                                    }
                                    // The rect shrinks by 6 on each side, e.g. a 200x200 output is
                                    // redrawn into (6,6)-(194,194), leaving a 6-pixel band of the
                                    // fill; the paint's shader or filter was cleared, so this
                                    // inner copy is drawn untinted.
                                    int left = rect.left;
                                    int border = 6;
                                    rect.left = left + border;
                                    rect.top += 6;
                                    rect.bottom -= 6;
                                    rect.right -= 6;
                                    c.setDensity(output.getDensity());
                                    c.drawBitmap(output, null, rect, paint);
                                    output = framed;
                                }
                                // The backdrop blurs the masked or original source with arguments
                                // 8 and 8, and output is overlaid on it with offsets 0 and -0.1; a
                                // null blur leaves output unblended.
                                Bitmap backdrop;
                                if (index < maskedBitmaps.size()) {
                                    backdrop = HotWordParser.blur(pictureEffectSettingActivity, (Bitmap) maskedBitmaps.get(index), 8, 8);
                                } else {
                                    backdrop = HotWordParser.blur(pictureEffectSettingActivity, (Bitmap) originalBitmaps.get(index), 8, 8);
                                }
                                if (backdrop != null) {
                                    output = PictureEffectSettingActivity.overlay(backdrop, output, 0.0f, -0.1f);
                                }
                            }
                        }
                        // Null outputs are skipped, so previewBitmaps can be shorter than the
                        // originals and its indices need not match the source indices.
                        if (output != null) {
                            pictureEffectSettingActivity.previewBitmaps.add(output);
                        }
                    }
                    // The paths array is reallocated only when its length differs, which keeps
                    // previewPaths.length equal to previewBitmaps.size() for the loop below.
                    if (pictureEffectSettingActivity.previewPaths == null || pictureEffectSettingActivity.previewPaths.length != pictureEffectSettingActivity.previewBitmaps.size()) {
                        pictureEffectSettingActivity.previewPaths = new String[pictureEffectSettingActivity.previewBitmaps.size()];
                    }
                    // Paths are named by preview index, e.g. cacheDir/preview0.png for the first,
                    // and each bitmap is saved as PNG at its path.
                    for (int i = 0; i < pictureEffectSettingActivity.previewBitmaps.size(); i++) {
                        String path = pictureEffectSettingActivity.cacheDir + File.separator + "preview" + i + ".png";
                        pictureEffectSettingActivity.previewPaths[i] = path;
                        PictureEffectSettingActivity.saveBitmap(path, (Bitmap) pictureEffectSettingActivity.previewBitmaps.get(i), Bitmap.CompressFormat.PNG);
                    }
                }
                // Posted after the lock is released; the UI step receives the activity, the dialog
                // and the constant 1.
                pictureEffectSettingActivity.runOnUiThread(new UiUpdateRunnable(pictureEffectSettingActivity, dialog, 1));
                return;
            }
            // Menu result: the pending flag is cleared first, so it ends even when the bundle is
            // null or no anchor is set.
            case 23: {
                MenuClosedListener menuClosedListener = (MenuClosedListener) target;
                Bundle bundle = ((Bundle) argument);
                MenuController menuController = (MenuController) menuClosedListener.target;
                menuController.pending.set(false);
                // With a bundle and an anchor, the "callback" Message is stored, the view cached
                // under the controller's key is shown if one exists, and the menu closes straight
                // away when closeOnShow is set.
                if (bundle != null && menuController.anchor != null) {
                    menuController.message = (Message) bundle.getParcelable("callback");
                    View cachedView = MenuController.viewCache.get(menuController.key);
                    if (cachedView != null) {
                        menuController.show(cachedView);
                    }
                    if (menuController.closeOnShow) {
                        menuController.close();
                    }
                }
                return;
            }
            // Price display from billing product details: only "inapp" products with a one-time
            // offer are used, and only two product ids are recognised; each price is shown in its
            // label and also saved under its own preference key.
            case 24: {
                List list3 = (List) target;
                PrimeProActivity primeProActivity = ((PrimeProActivity) argument);
                int requestCode = PrimeProActivity.DEFAULT_STATE;
                int size = ((Collection) list3).size();
                for (int i = 0; i < size; i++) {
                    ProductDetailsInfo product = (ProductDetailsInfo) list3.get(i);
                    String productType = product.productType;
                    String productId = product.productId;
                    // For example, an inapp "nice_widget_ad_free" product priced "$1.99" sets
                    // removeAdPriceText and stores "remove_ad_price"; any other product type, any
                    // other id, or a missing offer is skipped.
                    if (TextUtils.equals("inapp", productType)) {
                        OneTimeOffer offer = product.getOneTimeOffer();
                        if (offer != null) {
                            String price = offer.formattedPrice;
                            if (TextUtils.equals("nice_widget_prime_all", productId)) {
                                primeProActivity.binding.primeVersionText.setText("Prime Version " + price);
                                PreferenceStore.getInstance(primeProActivity).putString(PreferenceStore.getPrefName(primeProActivity), "one_time_price", price);
                            } else if (TextUtils.equals("nice_widget_ad_free", productId)) {
                                primeProActivity.binding.removeAdPriceText.setText(price);
                                PreferenceStore.getInstance(primeProActivity).putString(PreferenceStore.getPrefName(primeProActivity), "remove_ad_price", price);
                            }
                        }
                    }
                }
                return;
            }
            // Delegates to QuoteTabFragment's static scroll helper with the list view and the
            // fragment.
            case 25:
                QuoteTabFragment.scrollToSelectedTab(((RecyclerView) target), ((QuoteTabFragment) argument));
                return;
            // Places the drawable by view type: image content for an ImageView, background for any
            // view that is neither an ImageView nor a TextView.
            case 26: {
                View view = (View) target;
                Drawable drawable = (Drawable) argument;
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The drawable becomes the top compound drawable while left, right and bottom
                    // (indices 0, 2 and 3) are kept, and each is sized to its intrinsic bounds.
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                } else {
                    view.setBackgroundDrawable(drawable);
                }
                return;
            }
            // Applies the typeface directly, with no null check on the view.
            case 27: {
                TextView textView = (TextView) target;
                Typeface typeface = (Typeface) argument;
                textView.setTypeface(typeface);
                return;
            }
            // Shortcut slot reconciliation against an ordered component list, using the
            // "ShortcutWidget_App_Icons" preferences as the record of each slot's content: record
            // shown components, clear slots whose component left the list, find listed components
            // not yet shown, assign them to freed and placeholder slots, then load icons and bind.
            case 28: {
                ShortcutWidget shortcutWidget = (ShortcutWidget) target;
                ArrayList orderedComponentList = (ArrayList) argument;
                // Components currently shown in visible slots
                ArrayList existingComponents = new ArrayList();
                // Slot i is stored under keys ending in i+1, so slot 0 uses "app_component_1".
                for (int slot = 0; slot < shortcutWidget.icons.length; slot++) {
                    // Hidden slots are skipped, so their components never count as existing and a
                    // listed component held only by a hidden slot is treated as new.
                    if (shortcutWidget.icons[slot].getVisibility() == View.VISIBLE) {
                        String componentStr = ShortcutWidget.appContext.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE)
                                .getString("app_component_" + (slot + 1), null);
                        if (componentStr != null) {
                            existingComponents.add(ComponentName.unflattenFromString(componentStr));
                        }
                    }
                }
                // Slots whose stored component is no longer in the list
                ArrayList removedSlots = new ArrayList();
                // Unlike the first pass, this one checks every slot, hidden ones included.
                for (int slot = 0; slot < shortcutWidget.icons.length; slot++) {
                    SharedPreferences prefs = ShortcutWidget.appContext.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE);
                    String componentStr = prefs.getString("app_component_" + (slot + 1), null);
                    if (componentStr != null) {
                        ComponentName storedComponent = ComponentName.unflattenFromString(componentStr);
                        boolean isValid = false;
                        Iterator iterator = orderedComponentList.iterator();
                        while (iterator.hasNext()) {
                            // A stored string that unflattens to null never equals a listed
                            // component, so that slot is marked for removal.
                            if (((ComponentName) iterator.next()).equals(storedComponent)) {
                                isValid = true;
                                break;
                            }
                        }
                        if (!isValid) {
                            removedSlots.add(Integer.valueOf(slot));
                        }
                    }
                }
                // Each removed slot gets the placeholder drawable and loses both its icon and
                // component keys; apply writes to disk later but updates the in-memory preferences
                // at once, so later reads in this run already see the removal.
                for (int slotIndex : (ArrayList<Integer>) removedSlots) {
                    shortcutWidget.icons[slotIndex].setImageResource(R.drawable.shortcut_round);
                    SharedPreferences.Editor editor = ShortcutWidget.appContext.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE).edit();
                    int keyNumber = slotIndex + 1;
                    editor.remove("app_icon_" + keyNumber);
                    editor.remove("app_component_" + keyNumber);
                    editor.apply();
                }
                // Listed components not shown in a visible slot, in list order; e.g. list [A, B,
                // C] with A shown yields [B, C].
                ArrayList newComponents = new ArrayList();
                for (ComponentName component : (ArrayList<ComponentName>) orderedComponentList) {
                    if (!existingComponents.contains(component)) {
                        newComponents.add(component);
                    }
                }
                // Visible slots whose stored component string is present but no longer in the
                // list.
                ArrayList emptySlots = new ArrayList();
                for (int slot = 0; slot < shortcutWidget.icons.length; slot++) {
                    if (shortcutWidget.icons[slot].getVisibility() == View.VISIBLE) {
                        String componentStr = ShortcutWidget.appContext.getSharedPreferences("ShortcutWidget_App_Icons", Context.MODE_PRIVATE)
                                .getString("app_component_" + (slot + 1), null);
                        if (componentStr != null && !orderedComponentList.contains(ComponentName.unflattenFromString(componentStr))) {
                            emptySlots.add(Integer.valueOf(slot));
                        }
                    }
                }
                ArrayList slotUpdates = new ArrayList();
                int assigned = 0;
                // assigned counts the new components placed so far. It advances only when a
                // matching AppEntry is found.
                for (int slot : (ArrayList<Integer>) emptySlots) {
                    if (assigned < newComponents.size()) {
                        ComponentName newAppComponent = (ComponentName) newComponents.get(assigned);
                        AppEntry nextApp = null;
                        Iterator iterator = AppEntry.ALL_APPS.iterator();
                        while (iterator.hasNext()) {
                            AppEntry app = (AppEntry) iterator.next();
                            if (app.component.equals(newAppComponent)) {
                                nextApp = app;
                                break;
                            }
                        }
                        if (nextApp != null) {
                            slotUpdates.add(new SlotAssignment(slot, nextApp));
                            assigned++;
                        }
                    }
                }
                // Fill slots still showing the placeholder icon with the remaining components
                if (assigned < newComponents.size()) {
                    // A slot counts as a placeholder when its drawable's constant state equals
                    // that of a freshly loaded shortcut_round, which is how slots reset above are
                    // recognised; a null constant state never matches.
                    for (int slot = 0; slot < shortcutWidget.icons.length && assigned < newComponents.size(); slot++) {
                        if (shortcutWidget.icons[slot].getDrawable().getConstantState() != null && shortcutWidget.icons[slot].getDrawable()
                                .getConstantState()
                                .equals(ShortcutWidget.appContext.getDrawable(R.drawable.shortcut_round).getConstantState())) {
                            ComponentName fallbackComponent = (ComponentName) newComponents.get(assigned);
                            AppEntry nextApp = null;
                            Iterator iterator = AppEntry.ALL_APPS.iterator();
                            while (iterator.hasNext()) {
                                AppEntry app = (AppEntry) iterator.next();
                                if (app.component.equals(fallbackComponent)) {
                                    nextApp = app;
                                    break;
                                }
                            }
                            if (nextApp != null) {
                                slotUpdates.add(new SlotAssignment(slot, nextApp));
                                assigned++;
                            }
                        }
                    }
                }
                // Each assignment loads its icon from the app's icon resource, cached under a key
                // built from slot and label, shows it only if loading succeeded, and binds the app
                // to the slot either way.
                for (SlotAssignment selectedApp : (ArrayList<SlotAssignment>) slotUpdates) {
                    AppEntry app = selectedApp.app;
                    int slotIndex = selectedApp.slot;
                    String cacheKey = ShortcutWidget.makeKey(slotIndex, app.label);
                    Bitmap bitmap = ShortcutWidget.loadIcon(app.iconRes, cacheKey);
                    if (bitmap != null) {
                        shortcutWidget.icons[slotIndex].setImageBitmap(bitmap);
                    }
                    shortcutWidget.bindApp(slotIndex, app);
                }
                return;
            }
            // Fallback for every other kind: decodes the image file, then crops it to the screen
            // size, saves it, hands it to BackgroundProvider and requests a scan.
            default: {
                ThemeOnlineView themeOnlineView = (ThemeOnlineView) target;
                String imagePath = (String) argument;
                int maxSize = ThemeOnlineView.maxSize;
                Bitmap bitmap = null;
                try {
                    // Any Exception or OutOfMemoryError from decoding is swallowed and leaves
                    // bitmap null for the steps below.
                    bitmap = BitmapFactory.decodeFile(imagePath);
                } catch (OutOfMemoryError | Exception ignored) {
                }
                themeOnlineView.getResources();
                Context context = themeOnlineView.context;
                // The screen size comes from the view's stored context and feeds both crop and
                // save, so the cropped and saved images use the same dimensions.
                PointF screenSize = StoragePaths.getScreenSize((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                Bitmap cropped = StoragePaths.crop(bitmap, screenSize);
                StoragePaths.save(context, cropped, screenSize);
                BackgroundProvider.get(context).setBitmap(cropped);
                StoragePaths.notifyScan(context, screenSize);
                return;
            }
        }
    }
}
