/*
 * One adapter class for many unrelated callback interfaces. Each instance holds a kind code and a
 * single target object, and each method casts target to the type it needs, so a method works only
 * on an instance built with a matching target. Some constructors create the target themselves: hue
 * breakpoints, a pointer-state map, a listener set, a content provider client or a preferences
 * file. Others take it from the caller. onError and onSuccess branch again on kind. saveConfig,
 * loadConfig and deleteConfig share one preference layout per id: the plain id key, id_uri and
 * id_sourceFile.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.core.view.WindowInsetsCompat;

import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.internal.ScrimInsetsAccess;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.mi.draggablegridviewpager.DraggableGridViewPager;
import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.AppInfo;
import com.mi.launcher.AppsCustomizeTabHost;
import com.mi.launcher.data.DrawerResortManager$SortApps;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public class DelegatingHandler implements ColorChangeListener, ConnectionReportCallback, AppInstallCallback, PageSnapTarget, ListChangeCallback, ClosableQuery, HueValueSource, MaskListener, ParamListener, Listener, LoadCallback, OptionListCallback, EventCallback, WindowInsetsListener, ApplyCallback, DraggableGridViewPager.OnRearrangeListener {
    public static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Singleton that getInstance creates with kind 0 and no target.
     */
    public static DelegatingHandler instance;
    /**
     * Fixes the type of target at construction and picks the branch taken in onError and
     * onSuccess.
     */
    public final int kind;
    /**
     * Each method casts this to its own type. It stays null for kinds the int constructor does not
     * fill.
     */
    public Object target;

    public DelegatingHandler(int i) {
        this.kind = i;
        switch (i) {
            // Breakpoints pairing a hue in degrees with a value, used by valueFor. Both 0 and 360
            // map to 120, so the two ends of the hue circle agree.
            case 17:
                Integer valueOf = 120;
                this.target = CollectionsKt.listOf(
                        new Pair(0, valueOf),
                        new Pair(21, valueOf),
                        new Pair(51, 20),
                        new Pair(121, 45),
                        new Pair(151, 20),
                        new Pair(191, 15),
                        new Pair(271, 20),
                        new Pair(321, 120),
                        new Pair(360, 120));
                return;
            case 23:
                // Kind 23 keeps per-pointer state between produce calls.
                this.target = new LongObjectMap(null);
                return;
            case 25:
                // Kind 25 holds the listeners that unregisterListener removes.
                this.target = new LinkedHashSet();
                return;
            default:
                return;
        }
    }

    /**
     * The method and the inner block both lock the class object, so the block re-enters a lock
     * that is already held. The first call creates the instance, and later calls return that same
     * one.
     */
    public static synchronized DelegatingHandler getInstance() {
        DelegatingHandler handler;
        synchronized (DelegatingHandler.class) {
            if (instance == null) {
                instance = new DelegatingHandler(0);
            }
            handler = instance;
        }
        return handler;
    }

    /**
     * Wraps a framework CollectionItemInfo as the target of a kind-1 handler.
     */
    public static DelegatingHandler obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new DelegatingHandler(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw rethrowUnchecked(th), so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw ((T) th);
    }

    private void onIgnoredError(Throwable th) {
    }

    @Override
    public final double valueFor(Hct hct) {
        // Passes the color's hue and the kind-17 breakpoint list to ComposeGroups.piecewiseValue.
        return ComposeGroups.piecewiseValue(hct.hue, (List) this.target);
    }

    @Override
    public final void onStateChanged(Object obj) {
        ads_mobile_sdk.cf1 cf1 = (ads_mobile_sdk.cf1) obj;
        // The state is not handled here. It is wrapped in a runnable and posted through the target
        // hub.
        AdCallbackHub.post((AdCallbackHub) this.target, new DispatchRunnable5(1, this, cf1));
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    @Override
    public final void applyEffectParam(String str, float f) {
        // Maps named slider values onto the gradient of the target editor. Moves and positions use
        // (f − 50) / 100, so f = 75 gives 0.25 and f = 50 gives 0. Angle uses f − 180, so 360
        // gives 180. Radius is taken as is. Unknown names change nothing.
        GradientEditor editor = (GradientEditor) this.target;
        // A null name throws NullPointerException.
        str.getClass();
        switch (str) {
            case "move_x":
                editor.getGradient().setOffsetX((f - 50.0f) / 100.0f);
                break;
            case "move_y":
                editor.getGradient().setOffsetY((f - 50.0f) / 100.0f);
                break;
            case "radius":
                editor.getGradient().setRadius(f);
                break;
            case "angle":
                editor.getGradient().setAngle(f - 180.0f);
                break;
            case "position_1":
                // Any start-point array whose length is not 2 is replaced by a new zeroed pair, so
                // the first position set after that also clears the old values of the other slot.
                if (editor.getGradient().getStartPoints().length != 2) {
                    editor.getGradient().setStartPoints(new float[2]);
                }
                editor.getGradient().getStartPoints()[0] = (f - 50.0f) / 100.0f;
                break;
            case "position_2":
                if (editor.getGradient().getStartPoints().length != 2) {
                    editor.getGradient().setStartPoints(new float[2]);
                }
                editor.getGradient().getStartPoints()[1] = (f - 50.0f) / 100.0f;
                break;
            default:
                break;
        }
        Objects.toString(editor.getGradient());
    }

    @Override
    public final void back(String str) {
        // The name argument is not read. Each tab host listed by the AppHistoryStore target is
        // told about the install change.
        Iterator it = ((ArrayList) ((AppHistoryStore) this.target).tabHosts).iterator();
        while (it.hasNext()) {
            ((AppsCustomizeTabHost) it.next()).onAppInstallChange();
        }
    }

    @Override
    public final void close() {
        // Releases the kind-15 client. If there is no client, nothing happens.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) this.target;
        // The insets rect is created on first use and then reused, with its four sides overwritten
        // on each call.
        if (ScrimInsetsAccess.insets(scrimInsetsFrameLayout) == null) {
            ScrimInsetsAccess.setInsets(scrimInsetsFrameLayout, new Rect());
        }
        Rect rect = ScrimInsetsAccess.insets(scrimInsetsFrameLayout);
        int left = insets.getLeft();
        WindowInsetsStateImpl impl = insets.impl;
        rect.set(left, insets.getTop(), insets.getRight(), insets.getBottom());
        ScrimInsetsAccess.onInsetsChanged(scrimInsetsFrameLayout, WindowInsetsCompat.toWindowInsetsCompat(impl.insets));
        // Drawing is turned off when there are no system insets or no inset foreground, and turned
        // back on otherwise.
        scrimInsetsFrameLayout.setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || ScrimInsetsAccess.insetForeground(scrimInsetsFrameLayout) == null);
        WeakHashMap weakHashMap = ViewTagStore.tags;
        scrimInsetsFrameLayout.postInvalidateOnAnimation();
        // Returns the insets with the system insets consumed, so views further down do not apply
        // them again.
        return impl.consumeSystemInsets();
    }

    @Override
    public final void onConnectionResult(ConnectionResult connectionResult) {
        // Error code 0 is ConnectionResult.SUCCESS. On success the remote service is requested
        // with the client's scopes. Otherwise the result goes to the failure listener from zzl(),
        // if there is one.
        boolean z = connectionResult.getErrorCode() == 0;
        GmsServiceClient client = (GmsServiceClient) this.target;
        if (z) {
            client.getRemoteService(null, client.getScopes());
        } else if (client.zzl() != null) {
            client.zzl().onConnectionFailed(connectionResult);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Kinds 10 and 18 drop the error. Every other kind logs it.
        switch (this.kind) {
            case 10:
                Objects.toString(th);
                return;
            case 18:
                return;
            default:
                Log.e("IconPackSectionCtrl", "Error loading options", th);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 10:
                // Kind 10: the target is a MultiHolder whose payload is the color section. The
                // change is announced for accessibility when its view exists.
                com.android.customization.model.color.d dVar = (com.android.customization.model.color.d) ((MultiHolder) this.target).payload;
                View view = dVar.x;
                if (view != null) {
                    view.announceForAccessibility(view.getContext().getString(R.string.color_changed));
                }
                // The theme manager's enabled flag is read now and carried into an
                // ApplyStateRunnable of mode 1 that is posted on m.
                if (dVar.C != null) {
                    boolean enabled = ReceiverUtils.getThemeManager().forContext(dVar.x.getContext()).isEnabled();
                    dVar.m.post(new ApplyStateRunnable(1, this, enabled));
                    return;
                }
                return;
            default:
                OptionSectionController controller = (OptionSectionController) this.target;
                // Other kinds post the enabled flag to the controller's view in an
                // ApplyStateRunnable of mode 2, but only while an option is pending.
                if (controller.pendingOption != null) {
                    boolean enabled = ReceiverUtils.getThemeManager().forContext(controller.view.getContext()).isEnabled();
                    controller.view.post(new ApplyStateRunnable(2, this, enabled));
                    return;
                }
                return;
        }
    }

    /**
     * This callback and the other three list-change callbacks pass positions and counts unchanged
     * to the ListUpdater target. onItemRangeChanged calls notifyItemRangeChanged$1.
     */
    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        ((ListUpdater) this.target).notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Hides the soft keyboard for the window of the target view. A null target does nothing.
     */
    public final void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        ((ListUpdater) this.target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void onColorSelected(int color) {
        // The target is a ClickActionListener whose own target is the clock settings screen. The
        // color is saved there and copied into the preview clock and its paint, so the next draw
        // uses it.
        ClockSettingActivity clockSettingActivity = (ClockSettingActivity) ((ClickActionListener) this.target).target;
        clockSettingActivity.clockColor = color;
        BezierClock bezierClock = clockSettingActivity.previewView.getBezierClock();
        bezierClock.color = clockSettingActivity.clockColor;
        bezierClock.paint.setColor(bezierClock.color);
    }

    /**
     * Kind 12: an app of the drawer sort screen was dragged from one place to another. The
     * screen's list follows, and every app whose place changed takes its new index, saved when
     * the screen is done: apps already saved are updated, apps not saved yet are inserted.
     */
    @Override
    public final void onRearrange(int from, int to) {
        DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) this.target;
        ArrayList apps = activity.allApps;
        // A move onto the same index, or an index outside the list, returns before anything
        // changes.
        if (from == to || from < 0 || to < 0 || from >= apps.size() || to >= apps.size()) {
            return;
        }
        // Removing and then inserting shifts every item between the two indices. Moving 1 to 3 in
        // [A, B, C, D] gives [A, C, D, B], so only indices 1 to 3 need new values, which is the
        // range the loop walks.
        apps.add(to, apps.remove(from));
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            AppInfo app = (AppInfo) apps.get(i);
            String key = app.componentName.flattenToString();
            DrawerResortManager$SortApps sortApps = (DrawerResortManager$SortApps) activity.appsByName.get(key);
            if (sortApps == null) {
                sortApps = new DrawerResortManager$SortApps();
                sortApps.sAppName = String.valueOf(app.title);
                sortApps.sComponentName = key;
                activity.appsByName.put(key, sortApps);
                activity.pendingApps.add(sortApps);
            } else if (!activity.pendingApps.contains(sortApps) && !activity.folderApps.contains(sortApps)) {
                activity.folderApps.add(sortApps);
            }
            // Set for new and existing entries alike.
            sortApps.sIndex = i;
        }
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        ((ListUpdater) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        ((ListUpdater) this.target).notifyItemRangeChanged$1(positionStart, itemCount);
    }

    public final void openKeyboard() {
        View findFocus;
        View view = (View) this.target;
        if (view != null) {
            // A text editor, or any view in edit mode, is focused directly. Otherwise the focused
            // view of its window is used, and failing that the content root.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                findFocus = view;
            } else {
                findFocus = view.getRootView().findFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            // Nothing happens without window focus. The keyboard request is posted to the view's
            // queue instead of running now.
            if (findFocus == null || !findFocus.hasWindowFocus()) {
                return;
            }
            findFocus.post(new FocusKeyboardRunnable(findFocus, 1));
        }
    }

    @Override
    public final void onItemsLoaded(ResultSource source, List list) {
        // The target is an ActionRunnable whose own target is the ResultDispatcher that receives
        // the source and items.
        ResultDispatcher.deliver((ResultDispatcher) ((ActionRunnable) this.target).target, source, list);
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // Wrapped in a runnable of mode 0 and posted through the target hub.
        AdCallbackHub.post((AdCallbackHub) this.target, new TaskRunnable5(0, this, adEvent));
    }

    /**
     * Rebuilds the section titles and section map from scratch on each load.
     */
    @Override
    public final void onOptionsLoaded(List list) {
        list.size();
        OptionPageController controller = (OptionPageController) this.target;
        ArrayList sectionTitles = controller.sectionTitles;
        sectionTitles.clear();
        HashMap sectionOptions = controller.sectionOptions;
        sectionOptions.clear();
        OptionItem pendingLeading = null;
        for (int i = 0; i < list.size(); i++) {
            OptionItem option = (OptionItem) list.get(i);
            if (option instanceof LeadingOption) {
                pendingLeading = option;
            } else {
                String section = option.section;
                // Sections keep the order in which they first appear, held by sectionTitles
                // because the HashMap has no order. For [L, a in S1, b in S2], where L is a
                // leading option, this gives S1 = [L, a] and S2 = [b]. A leading option at the
                // very end is dropped.
                ArrayList options = (ArrayList) sectionOptions.get(section);
                if (options == null) {
                    options = new ArrayList();
                    sectionTitles.add(section);
                    sectionOptions.put(section, options);
                }
                // A leading option is placed in front of the option that follows it
                if (pendingLeading != null) {
                    options.add(pendingLeading);
                    pendingLeading = null;
                }
                options.add(option);
            }
        }
        sectionOptions.size();
        // The first option, leading ones included, that reports itself active becomes
        // activeOption. If none does, the previous value stays.
        for (OptionItem option : (List<OptionItem>) list) {
            if (option.isActive(controller.context)) {
                controller.activeOption = option;
                break;
            }
        }
        controller.adapter.notifyDataSetChanged();
        // Tabs are created only while the layout has none, so later loads keep the tabs from the
        // first load.
        if (controller.tabLayout.getTabCount() == 0) {
            for (int i = 0; i < sectionTitles.size(); i++) {
                SeparatedTabLayout tabLayout = controller.tabLayout;
                com.google.android.material.tabs.TabLayout.Tab tab = tabLayout.newTab();
                tab.setText((CharSequence) sectionTitles.get(i));
                tabLayout.addTab(tab, i);
            }
        }
        // Jumps to the first page without animation.
        controller.pager.setCurrentItem(0, false);
    }

    public final synchronized void unregisterListener(StateListener listener) {
        // A null listener throws NullPointerException. The removal is synchronized on this
        // handler.
        listener.getClass();
        ((LinkedHashSet) this.target).remove(listener);
    }

    /**
     * A dynamic proxy implementing java.util.function.Consumer is loaded through the kind-11 class
     * loader and forwards its calls to a handler built from kClass and callback. The proxy is
     * passed to obj's addWindowLayoutInfoListener. The returned registration holds
     * removeWindowLayoutInfoListener, obj and that same proxy, so the consumer that was added can
     * be removed. A missing class or method, or a failure inside the call, is rethrown without
     * wrapping.
     */
    public final LayoutListenerRegistration registerWindowLayoutListener(Object obj, KClass kClass, Activity activity, LayoutInfoCallback callback) {
        try {
            kClass.getClass();
            ConsumerInvocationHandler handler = new ConsumerInvocationHandler(kClass, callback);
            ClassLoader classLoader = (ClassLoader) this.target;
            Class<?> consumerClass = classLoader.loadClass("java.util.function.Consumer");
            Object consumer = Proxy.newProxyInstance(classLoader, new Class[]{consumerClass}, handler);
            obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, classLoader.loadClass("java.util.function.Consumer")).invoke(obj, activity, consumer);
            Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", classLoader.loadClass("java.util.function.Consumer"));
            return new LayoutListenerRegistration(method, obj, consumer);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Each call registers one more callback on the pager. None are removed here.
     */
    @Override
    public final void setOnChangeListener(OnChangeListener listener) {
        ((ViewPager2) this.target).registerOnPageChangeCallback(new PageCallbackBridge(2, (PageChangeListener) listener));
    }

    /**
     * Moves to the page without smooth scrolling.
     */
    @Override
    public final void snapToPageImmediately(int page) {
        ((ViewPager2) this.target).setCurrentItem(page, false);
    }

    /**
     * Turns a pointer event into per-pointer changes, pairing each pointer with its stored state
     * from the kind-23 map. A pointer seen for the first time uses its own uptime and position as
     * its previous values and counts as previously up. A stored screen position is mapped to local
     * coordinates through mapper each time it is used.
     */
    public final DefaultSpec produce(BorderListener borderListener, PositionMapper mapper) {
        LongObjectMap activePointers = (LongObjectMap) this.target;
        LongObjectMap changes = new LongObjectMap(((List) borderListener.pointers).size());
        List list = (List) borderListener.pointers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) list.get(i);
            PointerState previous = (PointerState) activePointers.get(data.id);
            long previousUptime = previous == null ? data.uptime : previous.uptime;
            boolean previousDown = previous != null ? previous.down : false;
            changes.put(data.id, new PointerChange(data.id, data.uptime, data.position, data.down, data.pressure, previousUptime, previous == null ? data.position : mapper.screenToLocal(previous.screenPosition), previousDown, data.type, data.historical, data.scrollDelta, data.originalPosition));
            // Only pointers still down stay stored. Lifting a pointer removes it, so its next
            // press starts as a new pointer.
            if (data.down) {
                activePointers.put(data.id, new PointerState(data.uptime, data.screenPosition, data.down));
            } else {
                activePointers.remove(data.id);
            }
        }
        return new DefaultSpec(21, changes, borderListener);
    }

    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24, whose target is the holder's value.
     */
    public DelegatingHandler(ObjectHolder holder) {
        this.kind = 24;
        this.target = (WrappedValue) holder.value;
    }

    public DelegatingHandler(ClassLoader classLoader) {
        // getClass rejects a null loader. Kind 11 serves registerWindowLayoutListener.
        classLoader.getClass();
        this.kind = 11;
        this.target = classLoader;
    }

    public DelegatingHandler(GmsServiceClient client) {
        // Kind 6, used by onConnectionResult.
        client.getClass();
        this.kind = 6;
        this.target = client;
    }

    public DelegatingHandler(EditText editText) {
        // Kind 14 holds the EditText wrapped in a DefaultSpec.
        this.kind = 14;
        this.target = new DefaultSpec(editText);
    }

    public DelegatingHandler(Context context, Uri uri) {
        this.kind = 15;
        // Kind 15: the client may be null, and close releases it.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public DelegatingHandler(Context context) {
        this.kind = 22;
        // Kind 22 config store, opened with MODE_MULTI_PROCESS.
        this.target = context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS);
    }

    public final void deleteConfig(Context context, int id) {
        // The config is loaded first because the extra-file list lives in the value about to be
        // removed. After the three keys are committed, each listed extra file is deleted from the
        // app's private files.
        FrameConfig config = loadConfig(id);
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        sharedPreferences.edit().remove("" + id).remove(id + "_uri").remove(id + "_sourceFile").commit();
        if (config != null) {
            ArrayList extraFiles = config.extraFiles;
            if (extraFiles != null) {
                for (int i = 0; i < extraFiles.size(); i++) {
                    context.deleteFile((String) extraFiles.get(i));
                }
            }
        }
    }

    public final FrameConfig loadConfig(int id) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        // A missing main key returns null. The stored value has the form |extra1|extra2|fileName.
        String value = sharedPreferences.getString("" + id, "");
        Uri uri = Uri.parse(sharedPreferences.getString(id + "_uri", ""));
        String sourceFile = sharedPreferences.getString(id + "_sourceFile", "");
        if (!value.equals("")) {
            FrameConfig frameConfig = new FrameConfig();
            frameConfig.id = id;
            frameConfig.uri = uri;
            frameConfig.sourceFile = sourceFile;
            int lastBar = value.lastIndexOf("|");
            // lastBar <= 0 means there is no bar or only the leading one, so there are no extras
            // and extraFiles keeps FrameConfig's default. For |a.png|main.png the last bar is at
            // index 6, so fileName is main.png, and the prefix |a.png splits to ["", "a.png"].
            if (lastBar <= 0) {
                frameConfig.fileName = value.substring(lastBar + 1);
            } else {
                String fileName = value.substring(lastBar + 1);
                String[] parts = value.substring(0, lastBar).split("\\|");
                ArrayList extraFiles = new ArrayList();
                // The stored value starts with "|", so the first part is skipped
                for (int i = 1; i < parts.length; i++) {
                    extraFiles.add(parts[i]);
                }
                frameConfig.fileName = fileName;
                frameConfig.extraFiles = extraFiles;
            }
            return frameConfig;
        }
        return null;
    }

    public final void saveConfig(FrameConfig frameConfig) {
        // extraFiles must be non-null here, because its size is read without a check.
        ArrayList extraFiles = frameConfig.extraFiles;
        String fileName = frameConfig.fileName;
        int id = frameConfig.id;
        String value = "|";
        // Builds the format that loadConfig parses: extras [a, b] with file m give |a|b|m, and no
        // extras give |m.
        for (int i = 0; i < extraFiles.size(); i++) {
            value = StringUtils.appendAll(ComposeGroups.newBuilder(value), (String) extraFiles.get(i), "|");
        }
        value = StringUtils2.concat(value, fileName);
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        // The uri and sourceFile keys are written only when present; otherwise any older values
        // under them stay. The single commit writes all keys together.
        if (frameConfig.uri != null) {
            editor.putString(ComposeGroups.concat(id, "_uri"), frameConfig.uri.toString());
        }
        if (!TextUtils.isEmpty(frameConfig.sourceFile)) {
            editor.putString(ComposeGroups.concat(id, "_sourceFile"), frameConfig.sourceFile);
        }
        editor.putString("" + id, value).commit();
    }
}
