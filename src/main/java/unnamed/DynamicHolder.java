/*
 * Holds one value whose meaning depends on type and implements many callback interfaces. Each
 * callback casts value to the class it needs, so a holder answers only the calls matching what it
 * was built with. The constructors choose or build that value. The static logging methods send
 * their messages to every holder in Analytics.holders, each printing to logcat under the
 * thread-local tag that setTag stores. Building product query parameters requires a successful
 * setProductList first.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.midelor.photoframe.CropPhotoActivity;
import com.midelor.photoframe.NewCropPhotoActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ranges.RangesKt;

public final class DynamicHolder implements ListCallback, SizeSource, VoidFunction, MaskListener, SuccessListener, ErrorListener, StreamRewinder, TextSubmitListener, PaddingSource, Cleanable, ValueChangeListener, SqlQuery {
    public final int type;
    public Object value;

    /**
     * Types 8, 11, 15, 18 and 29 each get a dedicated container. Every other type, including ones
     * used by other constructors, gets an AtomicBoolean set to false.
     */
    public DynamicHolder(int type) {
        this.type = type;
        if (type == 8) {
            this.value = new SparseArray(10);
        } else if (type == 11) {
            // The true flag makes iteration follow access order, least recently accessed first,
            // rather than insertion order.
            this.value = new LinkedHashMap(0, 0.75f, true);
        } else if (type == 15) {
            this.value = new LruModelCache(500L);
        } else if (type != 18) {
            if (type != 29) {
                this.value = new AtomicBoolean(false);
            } else {
                this.value = new ThreadLocal();
            }
        } else {
            // Type 18 chooses its strategy by API level: 28 and up get Api28Strategy, older
            // devices get FallbackStrategy(21).
            this.value = Build.VERSION.SDK_INT >= 28 ? new Api28Strategy() : new FallbackStrategy(21);
        }
    }

    public DynamicHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static DynamicHolder createWithType(int byteCount) {
        // The generated bytes are wrapped as ImmutableBytes under type 26; the argument is a byte
        // count, not a type.
        return new DynamicHolder(26, ImmutableBytes.copyFrom(RandomBytes.generate(byteCount)));
    }

    /**
     * A planted tree's own log call: the messages go to logcat at the given priority, under the
     * tag set through Analytics for this thread.
     */
    private void println(int priority, Object[] messages) {
        Log.println(priority, Analytics.INSTANCE.explicitTag.get(), Arrays.toString(messages));
    }

    /**
     * Every holder gets its own copy of the message array before printing. Each holder must be
     * non-null, or requireNonNull throws.
     */
    public static void debug(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.DEBUG, copyOf);
        }
    }

    public static void error(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.ERROR, copyOf);
        }
    }

    /**
     * The fatal level prints at Log.ASSERT, the highest logcat priority.
     */
    public static void fatal(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.ASSERT, copyOf);
        }
    }

    public static void info(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.INFO, copyOf);
        }
    }

    /**
     * log prints at the same DEBUG priority as debug.
     */
    public static void log(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.DEBUG, copyOf);
        }
    }

    public static void verbose(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.VERBOSE, copyOf);
        }
    }

    public static void warn(Object... messages) {
        for (DynamicHolder dynamicHolder : Analytics.holders) {
            Object[] copyOf = Arrays.copyOf(messages, messages.length);
            Objects.requireNonNull(dynamicHolder);
            dynamicHolder.println(Log.WARN, copyOf);
        }
    }

    public ProductQueryParams build() {
        // value is a non-null FrozenList only after setProductList has accepted a list. Otherwise
        // Checks.fail runs, and null is returned if it comes back.
        if ((FrozenList) this.value != null) {
            return new ProductQueryParams(this);
        }
        Checks.fail("Product list must be set to a non empty list.");
        return null;
    }

    @Override
    public Object apply(Object obj) {
        Void unused = (Void) obj;
        // The Void argument is ignored, and the FunctionResult held in value is returned every
        // time.
        return (FunctionResult) this.value;
    }

    @Override
    public void cleanup() {
        ((MarkableInputStream) this.value).release();
    }

    @Override
    public void onListLoaded(List list) {
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.value).getPaddingEnd();
    }

    @Override
    public Object rewindAndGet() {
        MarkableInputStream stream = (MarkableInputStream) this.value;
        // Resets the stream to the mark set in the stream constructor, so the same bytes can be
        // read again from the start. The same stream object is returned.
        stream.reset();
        return stream;
    }

    @Override
    public int getArgCount() {
        return ((BoundQuery) this.value).bindingTypes.length;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.value).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        // Measured width minus the collapsed padding on both sides, plus the start and end
        // paddings. Example: 200 - 2×16 + 24 + 24 = 216.
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        // If the value isn't an ExtendedFloatingActionButton, the cast fails before any measuring.
        return extendedFloatingActionButton.getMeasuredWidth() - (((extendedFloatingActionButton.getMeasuredHeight() - extendedFloatingActionButton.getIconSize()) / 2) * 2) + extendedFloatingActionButton.getPaddingStart() + extendedFloatingActionButton.getPaddingEnd();
    }

    /**
     * Slider values are shifted to signed ranges. For example, 50 becomes an offset of 0 and 180
     * becomes an angle of 0. Scale divides by 100 with a floor of 0.1, so 5 gives 0.1 rather than
     * 0.05. Unknown keys are ignored.
     */
    @Override
    public void onValueChanged(String key, float value) {
        EffectPreview effectPreview = (EffectPreview) this.value;
        switch (key) {
            case "vertical_dist":
                effectPreview.getEffect().setOffsetY(value - 50.0f);
                return;
            case "angle":
                effectPreview.getEffect().setAngle(value - 180.0f);
                return;
            case "scale":
                effectPreview.getEffect().setSize(RangesKt.coerceAtLeast(value / 100.0f, 0.1f));
                return;
            case "horizon_dist":
                effectPreview.getEffect().setOffsetX(value - 50.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onError(Throwable th) {
    }

    public void onImagePicked(Uri uri) {
        // Type 2 holds a Tuple whose second item is the frame holder and opens the new crop screen
        // with mask and back files. Every other type holds the frame holder directly and opens the
        // older crop screen with the photo only. A null uri does nothing in both branches.
        switch (this.type) {
            case 2:
                FrameWidgetHolder holder = (FrameWidgetHolder) ((Tuple) this.value).second;
                if (uri != null) {
                    ArrayList uris = new ArrayList();
                    uris.add(uri);
                    Intent intent = new Intent(holder.context, NewCropPhotoActivity.class);
                    intent.putExtra("type_frame", "Frame14");
                    intent.putExtra("theme_frame", holder.theme);
                    intent.putExtra("which_photo", holder.whichPhoto);
                    int mode = FrameWidgetConfig.mode;
                    intent.putExtra("is_select_images_uri", uris);
                    String downloadUrl = holder.frameBean.getDownload_url();
                    // The frame name is the last path segment without its extension; for example,
                    // a/b/frame3.zip gives frame3. A URL with no dot or slash after the name would
                    // make substring throw.
                    String frameName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."));
                    File frameDir = new File(new File(holder.context.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + frameName);
                    String maskPath = new File(frameDir, (String) holder.frameBean.getFrame_mask().get(0) + ".png").getAbsolutePath();
                    HashMap cropItems = holder.frameBean.getFrame_item_crop();
                    // The first mask is the default. Any crop slot still mapped to Uri.EMPTY
                    // replaces it, and when several match, the last one the key iteration reaches
                    // wins.
                    for (Integer slot : (Set<Integer>) cropItems.keySet()) {
                        if (cropItems.get(slot) == Uri.EMPTY) {
                            maskPath = new File(frameDir, (String) holder.frameBean.getFrame_mask().get(slot.intValue()) + ".png").getAbsolutePath();
                        }
                    }
                    intent.putExtra("mask_file", maskPath);
                    // A back file is added only when the frame has at most one size entry.
                    if (holder.frameBean.getSize().size() <= 1) {
                        intent.putExtra("back_file", new File(frameDir, holder.frameBean.getFrame_back() + ".png").getAbsolutePath());
                    }
                    ((Activity) holder.context).startActivityForResult(intent, 24317);
                    return;
                }
                return;
            default:
                FrameWidgetHolder frameHolder = (FrameWidgetHolder) this.value;
                Context context = frameHolder.context;
                if (uri != null) {
                    ArrayList uris = new ArrayList();
                    uris.add(uri);
                    Intent intent = new Intent(context, CropPhotoActivity.class);
                    intent.putExtra("type_frame", "Frame14");
                    intent.putExtra("theme_frame", frameHolder.theme);
                    intent.putExtra("which_photo", frameHolder.whichPhoto);
                    int currentMode = FrameWidgetConfig.mode;
                    intent.putExtra("is_select_images_uri", uris);
                    context.startActivity(intent);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess() {
        GoogleInterstitialAdapter googleInterstitialAdapter = (GoogleInterstitialAdapter) this.value;
        // Nothing happens until an interstitial ad is loaded. The enabled flag is read now, on the
        // calling thread, and the follow-up work is posted to the anchor view's queue.
        if (googleInterstitialAdapter.interstitialAd != null) {
            boolean enabled = AdConfig.getInstance().forContext(googleInterstitialAdapter.anchorView.getContext()).isEnabled();
            googleInterstitialAdapter.anchorView.post(new CaseRunnable(1, this, enabled));
        }
    }

    @Override
    public boolean onSubmit(String text) {
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.value;
        // Non-numeric text makes parseInt throw NumberFormatException before the effect is
        // updated.
        pictureEffectSettingActivity.discType = Integer.parseInt(text);
        pictureEffectSettingActivity.updateEffect();
        return true;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.value).getPaddingStart();
    }

    @Override
    public String getSql() {
        return ((BoundQuery) this.value).sql;
    }

    public void setProductList(ArrayList arrayList) {
        // An empty list is rejected through Checks.fail and value is left unchanged.
        if (arrayList.isEmpty()) {
            Checks.fail("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ProductEntry productEntry = (ProductEntry) it.next();
            // play_pass_subs entries are left out of the type check, so they may be mixed with one
            // other product type.
            if (!"play_pass_subs".equals(productEntry.productType)) {
                hashSet.add(productEntry.productType);
            }
        }
        if (hashSet.size() > 1) {
            Checks.fail("All products should be of the same product type.");
        } else {
            // Stored as a FrozenList copy, so later changes to the caller's list don't affect
            // build.
            this.value = FrozenList.copyOf(arrayList);
        }
    }

    public String toString() {
        // Only type 27 adds its fragment to the default text.
        switch (this.type) {
            case 27:
                return super.toString() + "{fragment=" + ((HostFragment) this.value) + "}";
            default:
                return super.toString();
        }
    }

    // Sets the same tag on every registered holder's thread-local slot.
    public void setTag(String tag) {
        // Every holder in Analytics.holders must hold a ThreadLocal, as the type 29 constructor
        // creates, or the cast throws. The tag is set only for the calling thread.
        DynamicHolder[] holders = Analytics.holders;
        int length = holders.length;
        int i = 0;
        while (i < length) {
            DynamicHolder dynamicHolder = holders[i];
            i++;
            ((ThreadLocal) dynamicHolder.value).set(tag);
        }
    }

    @Override
    public void bindTo(BindableStatement bindableStatement) {
        BoundQuery boundQuery = (BoundQuery) this.value;
        int length = boundQuery.bindingTypes.length;
        // Binding indexes start at 1, as in SQLite statements, so slot 0 of each array is never
        // bound. For example, bindingTypes {0, 1, 3} binds a long at 1 and a string at 2. Binding
        // types outside 1 to 5 are skipped.
        for (int i = 1; i < length; i++) {
            int bindingType = boundQuery.bindingTypes[i];
            if (bindingType == 1) {
                bindableStatement.bindLong(i, boundQuery.longBindings[i]);
            } else if (bindingType == 2) {
                bindableStatement.bindDouble(i, boundQuery.doubleBindings[i]);
            } else if (bindingType == 3) {
                String text = boundQuery.stringBindings[i];
                Objects.requireNonNull(text);
                bindableStatement.bindString(i, text);
            } else if (bindingType == 4) {
                byte[] blob = boundQuery.blobBindings[i];
                Objects.requireNonNull(blob);
                bindableStatement.bindBlob(i, blob);
            } else if (bindingType == 5) {
                bindableStatement.bindNull(i);
            }
        }
    }

    public DynamicHolder(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 6;
        // API 25 and up use the platform-backed content info; older levels use the base
        // implementation.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new InputContentInfoApi25(contentUri, clipDescription, linkUri);
        } else {
            this.value = new InputContentInfoBase(contentUri, clipDescription, linkUri);
        }
    }

    /**
     * value stays null here, so any callback that casts and uses it will fail.
     */
    public DynamicHolder(int type, boolean z) {
        this.type = type;
    }

    private void handleItems(List list) {
    }

    private void handleExtras(List list) {
    }

    public DynamicHolder(InputStream inputStream, ByteArrayPool byteArrayPool) {
        this.type = 7;
        MarkableInputStream stream = new MarkableInputStream(inputStream, byteArrayPool);
        this.value = stream;
        // The mark allows 5,242,880 bytes (5 MiB) to be read and still rewound by rewindAndGet.
        // Reading past that limit may make the later reset fail.
        stream.mark(5242880);
    }
}
