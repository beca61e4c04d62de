/*
 * One class serving many roles, where the int type picks the role and delegate holds that role's
 * target object. Each callback casts delegate to the class its role expects, so calling a method
 * meant for another role throws ClassCastException. The roles cover insets handling for a bottom
 * bar and an action-mode status guard, sticker sliders, billing results, hover menus, wallpaper
 * writes, thumbnail queries, Parcel writes and cipher lookup. Two lazily built singletons exist:
 * getInstance holds a SparseArray, and getContextInstance wraps the application context.
 */
package unnamed;

import android.animation.Animator;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.midelor.photoframe.CropPhotoActivity;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

public class ComponentHolder implements ThumbnailSource, ImagePickListener, WindowInsetsListener, FontCallback, ItemsResultListener, ValueChangeListener, PaddingInsetsListener, MenuHoverListener, PurchasesUpdatedCallback, PurchasesQueryCallback, InstanceFactory, RepositoryFactory, EngineSource, ActivityResultCallback<Object>, MaskListener {
    /**
     * The single-column projection that queryThumbnail uses.
     */
    public static final String[] MEDIA_DATA_PROJECTION = {"_data"};
    /**
     * A type 1 holder whose delegate is a nine-value float array, that is, a 3 by 3 matrix, and
     * whose toString returns Bradford.
     */
    public static final ComponentHolder BRADFORD_MATRIX = new ComponentHolder(1, new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /**
     * Guards the creation and reading of sContextInstance.
     */
    public static final Object sLock = new Object();
    public static final EmptyInfoSource sNoOpLogger = new EmptyInfoSource();
    public static ComponentHolder sContextInstance = null;
    /**
     * Marked volatile so the double-checked test in getInstance sees a fully built holder.
     */
    public static volatile ComponentHolder sInstance = null;
    public final int type;
    public Object delegate;

    /**
     * Type 5 picks a node provider by SDK level, and type 23 leaves delegate null. Every other
     * type builds a composite source that puts the generated source first and the reflectively
     * found DescriptorMessageInfoFactory second. Any exception during that lookup falls back to
     * sNoOpLogger.
     */
    public ComponentHolder(int type) {
        this.type = type;
        switch (this.type) {
            case 5:
                this.delegate = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderApi19(this);
                break;
            case 23:
                this.delegate = null;
                break;
            default:
                MessageInfoSource infoSource;
                try {
                    infoSource = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    infoSource = ComponentHolder.sNoOpLogger;
                }
                MessageInfoSource[] infoSources = {GeneratedInfoSource.INSTANCE, infoSource};
                CompositeInfoSource compositeInfoSource = new CompositeInfoSource();
                compositeInfoSource.sources = infoSources;
                Charset charset = ProtoCharsets.UTF_8;
                this.delegate = compositeInfoSource;
                break;
        }
    }

    private void logError(Throwable th) {
    }

    private void logWarning(Throwable th) {
    }

    private void onListLoaded(List list) {
    }

    private void onListReceived(List list) {
    }

    /**
     * Needs a WallpaperManager delegate, as set by the Context constructor. The index and flag
     * arguments are ignored, and the method returns 1 whenever setBitmap does not throw.
     */
    public int setWallpaperBitmap(Bitmap bitmap, int i, boolean z) throws IOException {
        ((WallpaperManager) this.delegate).setBitmap(bitmap);
        return 1;
    }

    /**
     * Writes the stream through the WallpaperManager delegate and returns 1 unless it throws; the
     * flag and index are ignored.
     */
    public int setWallpaperStream(InputStream inputStream, boolean z, int i) throws IOException {
        ((WallpaperManager) this.delegate).setStream(inputStream);
        return 1;
    }

    @Override
    public void onItemsResult(List list) {
        switch (this.type) {
        }
    }

    /**
     * The text state is refreshed only when applyTypeface reports a change.
     */
    @Override
    public void onFontRetrieved(Typeface typeface) {
        FontTextState fontTextState = (FontTextState) this.delegate;
        if (fontTextState.applyTypeface(typeface)) {
            fontTextState.refresh(false);
        }
    }

    @Override
    public WindowInsetsHolder onApplyInsetsWithPadding(View view, WindowInsetsHolder insets, PaddingSnapshot initialPadding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.delegate;
        // This holder is the bar's own inset listener, so it does the bar's inset job itself
        // (dispatching the insets to the bar would only call it again). The bar keeps that job's
        // fields and steps private, so they are reached by their names in material 1.4.0: it
        // stores the insets of the sides it pads for system insets, and when a side inset changes
        // it cancels its animations and places its cutout and menu again.
        try {
            // The bottom inset is stored without change tracking; only left or right changes
            // trigger the layout steps below.
            if (barField("paddingBottomSystemWindowInsets").getBoolean(bottomAppBar)) {
                barField("bottomInset").setInt(bottomAppBar, insets.getBottom());
            }
            boolean leftChanged = false;
            boolean rightChanged = false;
            if (barField("paddingLeftSystemWindowInsets").getBoolean(bottomAppBar)) {
                Field leftInset = barField("leftInset");
                // The old value is read before being overwritten so that a change can be detected.
                leftChanged = leftInset.getInt(bottomAppBar) != insets.getLeft();
                leftInset.setInt(bottomAppBar, insets.getLeft());
            }
            if (barField("paddingRightSystemWindowInsets").getBoolean(bottomAppBar)) {
                Field rightInset = barField("rightInset");
                rightChanged = rightInset.getInt(bottomAppBar) != insets.getRight();
                rightInset.setInt(bottomAppBar, insets.getRight());
            }
            if (leftChanged || rightChanged) {
                // The three steps run in this order: cancel animations, place the cutout, then
                // place the menu.
                for (String step : new String[]{"cancelAnimations", "setCutoutState", "setActionMenuViewPosition"}) {
                    Method method = BottomAppBar.class.getDeclaredMethod(step);
                    method.setAccessible(true);
                    method.invoke(bottomAppBar);
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return insets;
    }

    /**
     * Looks up a declared BottomAppBar field by name and makes it accessible. It throws
     * NoSuchFieldException when the field is absent.
     */
    private static Field barField(String name) throws NoSuchFieldException {
        Field field = BottomAppBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Maps a slider value to the selected sticker. The distances are centred on 50, so
     * vertical_dist 50 gives dy 0 and 100 gives 0.5. The angle is centred on 180. The scale is a
     * percentage with a floor of 0.1, so a value of 5 becomes 0.1. Unknown keys change nothing,
     * and a null key throws NullPointerException from getClass.
     */
    @Override
    public void onValueChanged(String key, float value) {
        StickerController stickerController = (StickerController) this.delegate;
        key.getClass();
        switch (key) {
            case "vertical_dist":
                stickerController.getSelected().getOffset().setDy((value - 50.0f) / 100.0f);
                break;
            case "angle":
                stickerController.getSelected().setRotation(value - 180.0f);
                break;
            case "scale":
                stickerController.getSelected().setSize(RangesKt.coerceAtLeast(value / 100.0f, 0.1f));
                break;
            case "horizon_dist":
                stickerController.getSelected().getOffset().setDx((value - 50.0f) / 100.0f);
                break;
        }
        Objects.toString(stickerController.getSelected());
    }

    @Override
    public Object createRepository() {
        // The pair's first element is the database and its second is the store, matching the
        // HistoryRepository constructor.
        ObjectPair objectPair = (ObjectPair) this.delegate;
        return new HistoryRepository((HistoryDatabase) objectPair.first, (AppHistoryStore) objectPair.second);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResponse, List list) {
        // Forwards the result and list to the BillingConnector held as the task's target.
        BillingConnector.deliverPurchases((BillingConnector) ((MultiTaskRunnable4) this.delegate).target, billingResponse, list);
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // Asks for MINI_KIND (kind 1) thumbnails of the video whose id is the last path segment of
        // uri. A uri ending in 42 selects video_id 42.
        return ((ContentResolver) this.delegate).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, MEDIA_DATA_PROJECTION, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public void onPurchasesQueried(BillingResult billingResponse, BorderListener borderListener) {
        int responseCode = billingResponse.responseCode;
        List list = (List) borderListener.value;
        // The cached purchases are replaced while holding the lock on that list, so a reader
        // synchronized on it sees either the old contents or the new ones. The listener is called
        // after the lock is released.
        synchronized (((BillingSession) this.delegate).cache.purchases) {
            ((BillingSession) this.delegate).cache.purchases.clear();
            ((BillingSession) this.delegate).cache.purchases.addAll(list);
        }
        ((BillingSession) this.delegate).listener.onPurchasesQueried(billingResponse, borderListener);
    }

    /**
     * Needs a Parcel delegate; writeLong uses this together with writeByte2.
     */
    public void writeFloat2(float f) {
        ((Parcel) this.delegate).writeFloat(f);
    }

    /**
     * The result must be a List, which is passed whole to the MultiResultHandler.
     */
    @Override
    public void onActivityResult(Object result) {
        ((MultiResultHandler) this.delegate).onResults((List) result);
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        // The incoming top inset is kept so the end of the method can tell whether it was
        // consumed.
        int originalTop = insets.getTop();
        CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
        Context context = compatDelegate.context;
        int topInset = insets.getTop();
        boolean showStatusGuard = false;
        if (compatDelegate.actionModeView != null && (compatDelegate.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) compatDelegate.actionModeView.getLayoutParams();
            boolean isShown = compatDelegate.actionModeView.isShown();
            boolean marginsChanged = false;
            if (isShown) {
                // The two rects are created once and reused on later passes.
                if (compatDelegate.tempRect == null) {
                    compatDelegate.tempRect = new Rect();
                    compatDelegate.tempInsetRect = new Rect();
                }
                Rect rect = compatDelegate.tempRect;
                Rect insetRect = compatDelegate.tempInsetRect;
                rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup viewGroup = compatDelegate.subDecor;
                // From API 29 a helper computes the fit. Below that, View.computeFitSystemWindows
                // is looked up by reflection only once, because the checked flag is set first. If
                // it is missing, the method stays null and rect keeps the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean checked = FitWindowsReflection.checked;
                    FitWindowsApi29.compute(viewGroup, rect, insetRect);
                } else {
                    if (!FitWindowsReflection.checked) {
                        FitWindowsReflection.checked = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            FitWindowsReflection.computeMethod = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                FitWindowsReflection.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                    Method method = FitWindowsReflection.computeMethod;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, insetRect);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // After the fit computation, rect holds the margins the action-mode view should
                // get.
                int marginTop = rect.top;
                int marginLeft = rect.left;
                int marginRight = rect.right;
                WindowInsetsHolder rootInsets = ViewTagStore.getRootInsets(compatDelegate.subDecor);
                int left = rootInsets == null ? 0 : rootInsets.getLeft();
                int right = rootInsets == null ? 0 : rootInsets.getRight();
                // Margins are assigned only when they differ, so setLayoutParams (and the relayout
                // it causes) runs only on a real change.
                if (marginLayoutParams.topMargin != marginTop || marginLayoutParams.leftMargin != marginLeft || marginLayoutParams.rightMargin != marginRight) {
                    marginLayoutParams.topMargin = marginTop;
                    marginLayoutParams.leftMargin = marginLeft;
                    marginLayoutParams.rightMargin = marginRight;
                    marginsChanged = true;
                }
                // The guard view is created lazily when a top margin first appears. It is added
                // GONE, full width, at the top left and with height equal to the top margin.
                if (marginTop > 0 && compatDelegate.statusGuard == null) {
                    compatDelegate.statusGuard = new View(context);
                    compatDelegate.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginLayoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    compatDelegate.subDecor.addView(compatDelegate.statusGuard, -1, layoutParams);
                } else {
                    View guard = compatDelegate.statusGuard;
                    if (guard != null) {
                        ViewGroup.LayoutParams guardParams = guard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || ((ViewGroup.MarginLayoutParams) guardParams).leftMargin != left || ((ViewGroup.MarginLayoutParams) guardParams).rightMargin != right) {
                            guardParams.height = marginLayoutParams.topMargin;
                            ((ViewGroup.MarginLayoutParams) guardParams).leftMargin = left;
                            ((ViewGroup.MarginLayoutParams) guardParams).rightMargin = right;
                            compatDelegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View currentGuard = compatDelegate.statusGuard;
                showStatusGuard = currentGuard != null;
                // The guard's background colour is chosen only while it is not yet visible.
                if (showStatusGuard && currentGuard.getVisibility() != View.VISIBLE) {
                    View guardView = compatDelegate.statusGuard;
                    // The light status bar flag selects the light guard colour.
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? ReceiverUtils.getColor(context, R.color.abc_decor_view_status_guard_light) : ReceiverUtils.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // When the guard shows and action mode does not overlay, the top inset is
                // consumed, so the content does not also pad for it.
                if (!compatDelegate.overlayActionMode && showStatusGuard) {
                    topInset = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                marginsChanged = true;
            }
            if (marginsChanged) {
                compatDelegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // The guard is hidden whenever the action-mode view is absent, hidden or not using margin
        // params, because showStatusGuard then stays false.
        View statusGuard = compatDelegate.statusGuard;
        if (statusGuard != null) {
            statusGuard.setVisibility(showStatusGuard ? View.VISIBLE : View.GONE);
        }
        // A new insets value is built only if the top changed; otherwise the original is passed
        // on.
        if (originalTop != topInset) {
            return ViewTagStore.applyInsets(view, insets.inset(insets.getLeft(), topInset, insets.getRight(), insets.getBottom()));
        }
        return ViewTagStore.applyInsets(view, insets);
    }

    @Override
    public void onError(Throwable th) {
        switch (this.type) {
            case 2:
                break;
            default:
                return;
        }
    }

    /**
     * Type 22 opens the crop screen with the single picked uri and fixed frame extras. Other types
     * forward the uri to the selector host's listener. A null uri does nothing in either case.
     */
    @Override
    public void onImagePicked(Uri uri) {
        switch (this.type) {
            case 22:
                SearchBoxClickListener searchBoxClickListener = (SearchBoxClickListener) this.delegate;
                PhotoFrameController photoFrameController = (PhotoFrameController) searchBoxClickListener.owner;
                if (uri != null) {
                    ArrayList uris = new ArrayList();
                    uris.add(uri);
                    Intent intent = new Intent(photoFrameController.context, CropPhotoActivity.class);
                    intent.putExtra("type_frame", "Frame13");
                    intent.putExtra("theme_frame", photoFrameController.theme);
                    intent.putExtra("which_photo", 4);
                    int maxPhotos = FrameSettings.maxPhotos;
                    intent.putExtra("is_select_images_uri", uris);
                    photoFrameController.context.startActivity(intent);
                    break;
                }
                break;
            default:
                if (uri != null) {
                    ((ImageSelectorHost) this.delegate).listener.onImageSelectorResultCompat(uri);
                    break;
                }
                break;
        }
    }

    /**
     * Type 25 posts an update with code 0 to the editor view, and other types post code 2 to the
     * preview. Each does this only when a callback or listener is set, and the work runs later on
     * the view's message queue.
     */
    @Override
    public void onSuccess() {
        switch (this.type) {
            case 25:
                IconBackEditor iconBackEditor = (IconBackEditor) this.delegate;
                if (iconBackEditor.callback != null) {
                    iconBackEditor.view.post(new ShapeUpdateRunnable(this, ReceiverUtils.getThemeManager().forContext(iconBackEditor.view.getContext()).isEnabled(), 0));
                    break;
                }
                break;
            default:
                IconShapeState iconShapeState = (IconShapeState) this.delegate;
                if (iconShapeState.listener != null) {
                    iconShapeState.preview.post(new ShapeUpdateRunnable(this, ReceiverUtils.getThemeManager().forContext(iconShapeState.preview.getContext()).isEnabled(), 2));
                    break;
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    public ComponentHolder(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null, so the caller must set it; getInstance does this.
     */
    public ComponentHolder(int type, boolean z) {
        this.type = type;
    }

    /**
     * Double-checked locking: the SparseArray is set before sInstance is published, so no caller
     * sees a holder without it.
     */
    public static ComponentHolder getInstance() {
        if (sInstance == null) {
            synchronized (ComponentHolder.class) {
                if (sInstance == null) {
                    ComponentHolder holder = new ComponentHolder(0, false);
                    holder.delegate = new SparseArray();
                    sInstance = holder;
                }
            }
        }
        return sInstance;
    }

    /**
     * The first caller's application context decides the instance, and later context arguments are
     * ignored. On SDK 24 and later the instance is a ContextHolderV24. Earlier levels use the type
     * 4 Context constructor, which holds a WallpaperManager.
     */
    public static ComponentHolder getContextInstance(Context context) {
        ComponentHolder instance;
        synchronized (sLock) {
            if (sContextInstance == null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    Context applicationContext = context.getApplicationContext();
                    ContextHolderV24 contextHolder = new ContextHolderV24(applicationContext);
                    contextHolder.appContext = applicationContext;
                    sContextInstance = contextHolder;
                } else {
                    sContextInstance = new ComponentHolder(context.getApplicationContext());
                }
            }
            instance = sContextInstance;
        }
        return instance;
    }

    /**
     * These node-provider calls give empty answers (null, -1 or false) unless a subclass overrides
     * them.
     */
    public NodeInfo getHelper(int i) {
        return null;
    }

    public ParcelFileDescriptor getFileDescriptor(int i) {
        return null;
    }

    public NodeInfo getResultCode(int i) {
        return null;
    }

    public int getErrorCode(int i) {
        return -1;
    }

    public boolean handleTransact(int i, int i2, Bundle bundle) {
        return false;
    }

    public void notifyResult(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    /**
     * Cancels only callbacks posted with this menu as the token, which matches the token used in
     * onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuModel menuModel, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menuModel);
    }

    public void writeByte2(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    /**
     * Writes a tag byte for the unit type: 0 for type 0, 1 for 1L shl 32, 2 for 2L shl 32, and 0
     * for any other type. The float value follows whenever the type is nonzero, so an unlisted
     * type writes tag 0 plus a float.
     */
    public void writeLong(long packedValue) {
        long unitType = PackedUnit.getType(packedValue);
        int tag = 0;
        if (!UnitType.isSame(unitType, 0L)) {
            tag = UnitType.isSame(unitType, 4294967296L) ? 1 : UnitType.isSame(unitType, 8589934592L) ? 2 : 0;
        }
        writeByte2((byte) tag);
        if (!UnitType.isSame(PackedUnit.getType(packedValue), 0L)) {
            writeFloat2(PackedUnit.getValue(packedValue));
        }
    }

    @Override
    public void onItemHoverEnter(MenuModel menuModel, MenuItemModel menuItemModel) {
        CascadingPopup cascadingPopup = (CascadingPopup) this.delegate;
        Handler handler = cascadingPopup.handler;
        // Clears all pending hover work before scheduling new work.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = cascadingPopup.showingMenus;
        int size = showingMenus.size();
        PopupEntry popupEntry = null;
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((PopupEntry) showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // The entry after the hovered menu, if any, is the one the runnable receives. For showing
        // menus A, B, C, hovering in B passes C; hovering in C passes null.
        int next = i + 1;
        if (next < showingMenus.size()) {
            popupEntry = (PopupEntry) showingMenus.get(next);
        }
        // The runnable is posted 200 ms ahead with the menu as token, so a hover exit on that menu
        // can cancel it first.
        handler.postAtTime(new HoverRunnable(this, popupEntry, menuItemModel, menuModel), menuModel, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Type 4 holds the system WallpaperManager that the wallpaper setters cast delegate to.
     */
    public ComponentHolder(Context context) {
        this.type = 4;
        this.delegate = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
    }

    @Override
    public Object get() {
        // Each call builds a new AppHistoryStore from the context held in the ContextRef delegate.
        Context context = (Context) ((ContextRef) this.delegate).value;
        HistoryMonitor monitor = new HistoryMonitor(14);
        HistoryTracer tracer = new HistoryTracer(6);
        return new AppHistoryStore(context, monitor, tracer, 6, false);
    }

    @Override
    public Object getCipher(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and any that are not installed are skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception e = null;
        Iterator it = providers.iterator();
        while (it.hasNext()) {
            try {
                return ((ProviderEngine) this.delegate).create(algorithm, (Provider) it.next());
            } catch (Exception e2) {
                // Only the first failure is kept as the cause. If no provider is installed, the
                // thrown exception has a null cause.
                if (e == null) {
                    e = e2;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", e);
    }
}
