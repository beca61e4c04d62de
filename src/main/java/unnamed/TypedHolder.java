/*
 * Packs many unrelated roles into one class: an int type and two untyped slots, payload and extra,
 * whose contents each constructor chooses. Roles include a fragment lifecycle callback dispatcher,
 * a loading dialog, a color filter holder, a month-based date filter, a billing parameter builder
 * and a two-way enum map. Each method casts the slots to what its matching constructor stored, so
 * calling a method on a holder built for another role can fail with ClassCastException. Only the
 * constructors, back and toString branch on type; the other methods rely on what the slots already
 * hold.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase_Impl;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.example.search.SearchActivity;
import com.welrovan.videowallpaper.view.CircleRing;
import com.mi.launcher.cool.R;
import com.weather.widget.LiuDigtalClock;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each interface method needs the slots from its matching constructor: accept needs a FilterOwner
 * in extra, isSelectable needs an int[] and a RecurrenceCalendar, and the dispatch methods need a
 * FragmentManager and a callback list.
 */
public class TypedHolder implements BackListener, ProductDetailsResponseListener, Callback, StateListener, TextFilter, Receiver, Listener, UpdateListener {
    /**
     * Fixed at construction; it decides how the constructors fill the slots and which branch back
     * and toString take.
     */
    public final int type;
    /**
     * Primary slot; depending on the constructor it holds, for example, a FragmentManager, an
     * int[] of months, a ColorFilterParams, a HistoryRegistry or a CircleRing.
     */
    public Object payload;
    /**
     * Secondary slot paired with payload, for example the callback entry list, a Dialog, a
     * RecurrenceCalendar or a PorterDuffColorFilter; dismissLoading sets it back to null.
     */
    public Object extra;

    /**
     * Type 20 gets a fresh ColorFilterParams and no filter, 25 leaves both slots null, and every
     * other type gets two new empty ArrayLists.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (this.type) {
            case 20:
                this.payload = new ColorFilterParams();
                this.extra = null;
                return;
            case 25:
                this.payload = null;
                this.extra = null;
                return;
            default:
                this.payload = new ArrayList();
                this.extra = new ArrayList();
                return;
        }
    }

    /**
     * Takes extra before payload, the reverse of the four-argument overload below.
     */
    public TypedHolder(int type, Object extra, Object payload) {
        this.type = type;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * payload is left null.
     */
    public TypedHolder(int type, Object extra) {
        this.type = type;
        this.extra = extra;
    }

    /**
     * The flag is not read; type becomes 25 and both slots stay null.
     */
    public TypedHolder(boolean flag) {
        this.type = 25;
    }

    /**
     * The trailing boolean only selects this overload; payload comes first here.
     */
    public TypedHolder(int type, Object payload, Object extra, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Type 20: createColorFilter fills the params object, and getColorFilter returns the filter
     * passed in here.
     */
    public TypedHolder(PorterDuffColorFilter porterDuffColorFilter) {
        this.type = 20;
        this.payload = new ColorFilterParams();
        this.extra = porterDuffColorFilter;
    }

    /**
     * Overwrites all seven fields of the one ColorFilterParams held in payload, so each call
     * replaces the values of the previous one; the result is always the filter stored in extra.
     */
    public Object createColorFilter(float firstFloat, float secondFloat, Object firstValue, Object secondValue, float thirdFloat, float fourthFloat, float fifthFloat) {
        ColorFilterParams colorFilterParams = (ColorFilterParams) this.payload;
        colorFilterParams.firstFloat = firstFloat;
        colorFilterParams.secondFloat = secondFloat;
        colorFilterParams.firstValue = firstValue;
        colorFilterParams.secondValue = secondValue;
        colorFilterParams.thirdFloat = thirdFloat;
        colorFilterParams.fourthFloat = fourthFloat;
        colorFilterParams.fifthFloat = fifthFloat;
        return getColorFilter(colorFilterParams);
    }

    /**
     * The params are not read; the filter stored at construction is returned as it is.
     */
    public Object getColorFilter(ColorFilterParams colorFilterParams) {
        return (PorterDuffColorFilter) this.extra;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach buildParams.
     */
    public void setItems(ArrayList items) {
        this.payload = new ArrayList(items);
    }

    /**
     * Returns null, with a warning, when the product list is null, empty or holds a null entry;
     * otherwise it returns params whose product list wraps payload.
     */
    public ProductParams buildParams() {
        ArrayList arrayList = (ArrayList) this.payload;
        if (arrayList == null || arrayList.isEmpty()) {
            LogUtils.warn("Details of the products must be provided.");
            return null;
        } else if (!verifyProductDetailsParams((ArrayList) this.payload)) {
            return null;
        } else {
            ProductParams productParams = new ProductParams();
            // hasPackageName is taken from the first entry only: it is true when that product's
            // JSON has a non-empty packageName.
            productParams.hasPackageName = !((ProductDetailsParam) ((ArrayList) this.payload).get(0)).productDetails.json.optString("packageName").isEmpty();
            ((MutablePolicy) this.extra).getClass();
            // Neither an old purchase token/id nor an external transaction id is set here
            boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
            boolean noExternalTransaction = TextUtils.isEmpty(null);
            if (hasOldPurchase && !noExternalTransaction) {
                LogUtils.warn("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return null;
            }
            // Each call builds a new FeatureCallback and a new empty list of additional items, so
            // successive results share neither.
            productParams.featureCallback = new FeatureCallback(23);
            productParams.additionalItems = new ArrayList();
            ArrayList arrayList2 = (ArrayList) this.payload;
            productParams.productDetailsParamsList = arrayList2 != null ? ImmutableList.p(arrayList2) : ImmutableLists.EMPTY;
            return productParams;
        }
    }

    /**
     * A null list passes, and the first null element fails with a warning; buildParams has already
     * turned away null and empty lists before calling this.
     */
    private boolean verifyProductDetailsParams(ArrayList arrayList) {
        if (arrayList == null) {
            return true;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((ProductDetailsParam) it.next()) == null) {
                LogUtils.warn("ProductDetailsParams cannot be null.");
                return false;
            }
        }
        return true;
    }

    public TypedHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 11: the dispatch methods read this manager and iterate the CopyOnWriteArrayList of
     * callback entries, whose iterators work on a snapshot, so entries can be added or removed
     * during a dispatch without ConcurrentModificationException.
     */
    public TypedHolder(FragmentManager fragmentManager) {
        this.type = 11;
        this.payload = fragmentManager;
        this.extra = new CopyOnWriteArrayList();
    }

    /**
     * Type 21: builds a HistoryRegistry with an empty item list and set, the default config and
     * the given store; lookupByClass queries it.
     */
    public TypedHolder(AppHistoryStore historyStore) {
        this.type = 21;
        HistoryRegistry registry = new HistoryRegistry();
        registry.items = new ArrayList();
        registry.itemSet = new HashSet();
        registry.config = HistoryRegistry.DEFAULT_CONFIG;
        registry.historyStore = historyStore;
        this.extra = new ObserverRegistry(1);
        this.payload = registry;
    }

    /**
     * Type 14: the identity-backed set compares its elements with == rather than equals, so two
     * equal but distinct objects are both kept.
     */
    public TypedHolder(WorkDatabase_Impl workDatabase) {
        this.type = 14;
        this.payload = workDatabase;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.getClass();
        this.extra = set;
    }

    /**
     * Type 27: the same file name is used for the copy in the cache folder and for the database
     * path.
     */
    public TypedHolder(WallpaperPickerActivity wallpaperPickerActivity) {
        this.type = 27;
        int helperState = WallpaperDatabaseHelper.state;
        File file = new File(wallpaperPickerActivity.getCacheDir(), "saved_wallpaper_images.db");
        File databasePath = wallpaperPickerActivity.getDatabasePath("saved_wallpaper_images.db");
        // Moves a database left in the cache folder to the database folder
        if (file.exists()) {
            // This runs before the helper is created, so the helper opens the moved file at the
            // database path.
            file.renameTo(databasePath);
        }
        this.payload = new WallpaperDatabaseHelper(wallpaperPickerActivity, wallpaperPickerActivity.getDatabasePath("saved_wallpaper_images.db").getPath(), null, 1);
        this.extra = wallpaperPickerActivity;
    }

    /**
     * Type 4: the rule's BYMONTH values become the int[] that isSelectable searches, and the
     * calendar does the week arithmetic.
     */
    public TypedHolder(RecurrenceRule rule, RecurrenceCalendar calendar) {
        this.type = 4;
        this.extra = calendar;
        this.payload = IntArrays.toIntArray(rule.get(RecurrenceField.BYMONTH));
    }

    /**
     * Type 19 builds a loading dialog and keeps its CircleRing in payload for dismissLoading; any
     * other type stores the context and a UriFactory.
     */
    public TypedHolder(Context context, int type) {
        this.type = type;
        Dialog dialog;
        View inflate;
        switch (this.type) {
            case 19:
                inflate = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dialog_view);
                // Kept so that dismissLoading can stop the animation before it closes the dialog.
                this.payload = (CircleRing) inflate.findViewById(R.id.lv_circularring);
                ((TextView) inflate.findViewById(R.id.loading_text)).setText("Loading...");
                this.extra = new Dialog(context, R.style.loading_dialog);
                dialog = (Dialog) this.extra;
                dialog.setCanceledOnTouchOutside(false);
                ((Dialog) this.extra).setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                return;
            default:
                new ArrayList();
                this.extra = new UriFactory(context);
                this.payload = context;
                return;
        }
    }

    /**
     * Records the shadow bounds, then sets the frame padding to those bounds plus the content
     * padding; for example, a shadow of 4 on each side with a content padding of 8 gives 12 on
     * each side.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.extra;
        androidx.cardview.widget.CardViewAccess.shadowBounds(cardView).set(left, top, right, bottom);
        Rect rect = androidx.cardview.widget.CardViewAccess.contentPadding(cardView);
        androidx.cardview.widget.CardViewAccess.setFramePadding(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    @Override
    public Object getResult() {
        // For a holder whose payload starts null, this stays null until accept has run once,
        // because accept creates the wrapper on first use.
        return (SpannableWrapper) this.payload;
    }

    /**
     * With no ItemCollection, this falls back to the length of the String[] in extra, so at least
     * one of the two must be set.
     */
    public int size() {
        ItemCollection itemCollection = (ItemCollection) this.payload;
        return itemCollection != null ? itemCollection.size() : ((String[]) this.extra).length;
    }

    /**
     * Keeps two maps in step: payload maps key to value, and extra maps value back to key. Putting
     * a value that another key already has leaves both keys in the forward map, while the reverse
     * map keeps only the newer key.
     */
    public void putMapping(Enum key, Object value) {
        ((HashMap) this.payload).put(key, value);
        ((HashMap) this.extra).put(value, key);
    }

    /**
     * unmodifiableMap returns read-only views, not copies, so later putMapping calls show through
     * the snapshot.
     */
    public CallbackHolder snapshot() {
        return new CallbackHolder(Collections.unmodifiableMap((HashMap) this.payload), Collections.unmodifiableMap((HashMap) this.extra));
    }

    /**
     * Acts only while a Dialog is held. If its base context is a finishing Activity, the animation
     * and dialog are left as they are, but extra is cleared either way, so a second call does
     * nothing.
     */
    public void dismissLoading() {
        CircleRing circleRing = (CircleRing) this.payload;
        Dialog dialog = (Dialog) this.extra;
        if (dialog != null) {
            // Casts the dialog's context to ContextWrapper to reach the base context it wraps.
            Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    circleRing.stopAnim();
                    ((Dialog) this.extra).dismiss();
                }
            } else {
                circleRing.stopAnim();
                ((Dialog) this.extra).dismiss();
            }
            this.extra = null;
        }
    }

    /**
     * Synchronized on this holder, so lookups on the same instance run one at a time; the search
     * itself is done by HistoryRegistry.find.
     */
    public synchronized ArrayList lookupByClass(Class cls) {
        return ((HistoryRegistry) this.payload).find(cls);
    }

    @Override
    public String toString() {
        // Only type 24 gets the bracketed list; every other type uses Object.toString.
        if (this.type != 24) {
            return super.toString();
        }
        DataSeries series = (DataSeries) this.payload;
        String text = "[ ";
        if (series != null) {
            // Reads indices 0 through 8 of values and adds a space after each one.
            for (int i = 0; i < 9; i++) {
                text = AppendHelper.appendWithSuffix(ComposeGroups.toBuilder(text), ((DataSeries) this.payload).values[i], " ");
            }
        }
        // After the closing bracket, the series object's own string form is appended.
        return ConcatHelper.concat(text, "] ").append((DataSeries) this.payload).toString();
    }

    /**
     * Rejects a time whose month is in the stored list, and also rejects it when the week
     * containing it starts or ends in such a month.
     */
    @Override
    public boolean isSelectable(long time) {
        int month = TabBar.getMonth(time);
        int[] months = (int[]) this.payload;
        RecurrenceCalendar calendar = (RecurrenceCalendar) this.extra;
        if (IntArrays.binarySearch(month, months) >= 0) {
            return false;
        }
        // Moves to the start of the week, then checks the months of both ends of that week
        int delta = calendar.weekStart - calendar.dayOfWeek(TabBar.getYear(time), TabBar.getMonth(time), TabBar.getDayOfMonth(time));
        // Java's % keeps the sign, so shift lands in -6..0 for delta in -6..6. For example,
        // weekStart 1 and weekday 4 give delta -3 and shift -10 % 7 = -3, three days back; a
        // weekday equal to weekStart gives -7 % 7 = 0, so there is no move.
        int shift = (delta - 7) % 7;
        if (shift != 0) {
            // A one-day step back uses previousDay, and larger negative shifts go through addDays.
            time = shift == -1 ? calendar.previousDay(time) : calendar.addDays(shift, time);
        }
        // The last day of the week is six days after its start, and both ends must fall outside
        // the listed months for the time to be accepted.
        return IntArrays.binarySearch(TabBar.getMonth(time), months) < 0 && IntArrays.binarySearch(TabBar.getMonth(calendar.advanceDays(6, time)), months) < 0;
    }

    /**
     * Returns target unchanged when there is no collection, it is empty, or the target entry is
     * pinned; otherwise it returns the entry's forwardIndex when current is below target and its
     * backwardIndex when it is not.
     */
    public int getMappedIndex(int current, int target) {
        ItemCollection itemCollection = (ItemCollection) this.payload;
        return (itemCollection == null || size() == 0 || ((ItemEntry) itemCollection.get(target)).info.pinned) ? target : current < target ? ((ItemEntry) itemCollection.get(target)).forwardIndex : ((ItemEntry) itemCollection.get(target)).backwardIndex;
    }

    /**
     * Returns null when there are no items; otherwise the label comes from the collection entry if
     * a collection exists, or from the String[] in extra if not.
     */
    public String getLabel(int index) {
        if (size() == 0) {
            return null;
        }
        String str;
        ItemEntry itemEntry;
        ItemCollection itemCollection = (ItemCollection) this.payload;
        if (itemCollection != null) {
            itemEntry = (ItemEntry) itemCollection.get(index);
        } else {
            str = ((String[]) this.extra)[index];
            return str;
        }
        str = itemEntry.info.label;
        return str;
    }

    @Override
    public boolean accept(CharSequence input, int start, int end, FilterResult result) {
        // When bit value 4 is set in result.flags, this accepts without adding a span.
        if ((result.flags & 4) > 0) {
            return true;
        }
        // The wrapper is built once; later calls add their spans to that same wrapper and do not
        // read the new input text.
        if (this.payload == null) {
            SpannableWrapper wrapper;
            // Spannable input is passed in as it is; any other text is first copied into a
            // SpannableString.
            if (input instanceof Spannable) {
                wrapper = new SpannableWrapper((Spannable) input);
            } else {
                wrapper = new SpannableWrapper(new SpannableString(input));
            }
            this.payload = wrapper;
        }
        ((FilterOwner) this.extra).getClass();
        // Each accepted range gets its own span that carries the filter result.
        FilterSpan filterSpan = new FilterSpan(result);
        SpannableWrapper spannableWrapper = (SpannableWrapper) this.payload;
        // Text inserted at either end is not covered by the span.
        spannableWrapper.setSpan(filterSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  true;
    }

    @Override
    public void back(String str) {
        // Types 17 and 18 hold a WallpaperPalette[] in payload; the default branch holds a Context
        // there and a SearchActivity in extra.
        Object data = this.payload;
        Object owner = this.extra;
        WallpaperPalette wallpaperPalette;
        switch (this.type) {
            case 17:
                wallpaperPalette = ((WallpaperPalette[]) data)[0];
                ((LiuDigtalClock) owner).post(new TaskRunnable5(22, this, wallpaperPalette));
                return;
            case 18:
                View view = ((ViewHolder) owner).view;
                WallpaperPalette[] wallpaperPalettes = (WallpaperPalette[]) data;
                // Type 18 passes the whole palette array and posts through the holder's view.
                view.post(new TaskRunnable5(23, this, wallpaperPalettes));
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) owner;
                if (!TextUtils.isEmpty(str)) {
                    // The timestamp uses the default locale and time zone.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    Context context = (Context) data;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(searchActivity);
                    // commit writes at once, so the timestamp is saved before the text file is
                    // written.
                    defaultSharedPreferences.edit().putString("hotwords_time", format).commit();
                    FileUtils.writeText(context, str, "HotWord.txt");
                }
                // This runs even when the text is empty, so the UI task follows every callback.
                searchActivity.runOnUiThread(new ActionRunnable2(28, this));
                return;
        }
    }

    /**
     * Walks up the chain of parent managers: each parent's dispatcher is called with onlyRecursive
     * true before this manager's own entries run.
     */
    public void dispatchAttached(Fragment fragment, boolean onlyRecursive) {
        // getClass works as a null check, so a null fragment throws NullPointerException before
        // any callback runs.
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        // Only the attach steps pass the host activity to the callbacks.
        AppCompatActivity appCompatActivity = (AppCompatActivity) androidx.fragment.app.FragmentManagerAccess.hostActivity(fragmentManager);
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            // The parent's dispatcher repeats this same step, so the call climbs every level of
            // nesting before any local entry is notified.
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchAttached(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            // When onlyRecursive is true, the call came from a child manager, and only entries registered as
            // recursive run.
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentAttached(fragmentManager, fragment, appCompatActivity);
            }
        }
    }

    /**
     * Same order as dispatchAttached: ancestors first, then local entries filtered by onlyRecursive.
     */
    public void dispatchPreAttached(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        AppCompatActivity appCompatActivity = (AppCompatActivity) androidx.fragment.app.FragmentManagerAccess.hostActivity(fragmentManager);
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchPreAttached(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentPreAttached(fragmentManager, fragment, appCompatActivity);
            }
        }
    }

    /**
     * The same bundle is passed to every level and every entry.
     */
    public void dispatchCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchCreated(fragment, bundle, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Works like dispatchCreated but calls onFragmentActivityCreated on each matching entry.
     */
    public void dispatchActivityCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchActivityCreated(fragment, bundle, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentActivityCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Both the fragment and the view are null-checked before any level is notified.
     */
    public void dispatchViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        view.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchViewCreated(fragment, view, bundle, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentViewCreated(fragmentManager, fragment, view, bundle);
            }
        }
    }

    /**
     * Ancestors get the start call with onlyRecursive true; then local entries run as long as they
     * pass the recursive filter.
     */
    public void dispatchStarted(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchStarted(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentStarted(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentResumed.
     */
    public void dispatchResumed(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchResumed(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentResumed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentPaused.
     */
    public void dispatchPaused(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchPaused(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentPaused(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentStopped.
     */
    public void dispatchStopped(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchStopped(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentStopped(fragmentManager, fragment);
            }
        }
    }

    /**
     * The bundle passed in is the one each callback receives to save state into.
     */
    public void dispatchSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchSaveInstanceState(fragment, bundle, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentSaveInstanceState(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentViewDestroyed; unlike dispatchViewCreated, no
     * view is passed.
     */
    public void dispatchViewDestroyed(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchViewDestroyed(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentViewDestroyed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentDestroyed.
     */
    public void dispatchDestroyed(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchDestroyed(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentDestroyed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Same parent-first walk, ending in onFragmentDetached.
     */
    public void dispatchDetached(Fragment fragment, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchDetached(fragment, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentDetached(fragmentManager, fragment);
            }
        }
    }

    /**
     * Broadcasts the connect intent, then builds a one-item product list from the first purchase
     * and launches the billing flow. An empty purchase list or a launch result other than 0 ends
     * in the purchase-fail broadcast.
     */
    @Override
    public void onPurchaseResult(BillingResult billingResult, BorderListener borderListener) {
        // payload is another TypedHolder used as the billing parameter builder; setItems and
        // buildParams below work on it.
        TypedHolder typedHolder = (TypedHolder) this.payload;
        List purchases = (List) borderListener.purchases;
        int responseCode = billingResult.a;
        Intent intent = new Intent("com.mi.launcher.cool.SEND_CONNECT_INTENT").setPackage("com.mi.launcher.cool");
        BillingContext billingContext = ((PurchaseHolder) this.extra).billingContext;
        Context context = billingContext.context;
        if (context != null) {
            context.sendBroadcast(intent);
        }
        if (!purchases.isEmpty()) {
            ProductInfo productInfo = (ProductInfo) purchases.get(0);
            ArrayList arrayList = new ArrayList();
            BorderListener borderListener2 = new BorderListener(4, false);
            borderListener2.addPurchase(productInfo);
            // Only subscription products ("subs") that have at least one offer get a token, taken
            // from their first offer.
            if (TextUtils.equals("subs", productInfo.productType)) {
                List offerDetails = productInfo.offerDetails;
                if (ListUtil.isNotEmpty(offerDetails)) {
                    borderListener2.setOfferToken(((OfferDetail) offerDetails.get(0)).offerToken);
                }
            }
            arrayList.add(borderListener2.build());
            // Replaces the builder's items, so buildParams sees only this one product.
            typedHolder.setItems(arrayList);
            // Result code 0 returns early; any other code falls through to the failure broadcast.
            if (billingContext.billingClient.launchBillingFlow(billingContext.context, typedHolder.buildParams()).a == 0) {
                return;
            }
        }
        Intent failIntent = new Intent("com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT").setPackage("com.mi.launcher.cool");
        billingContext.context.sendBroadcast(failIntent);
    }

    /**
     * Same parent-first walk as dispatchCreated, but it calls onFragmentPreCreated with the
     * bundle.
     */
    public void dispatchPreCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
        fragment.getClass();
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        Fragment parentFragment = androidx.fragment.app.FragmentManagerAccess.parent(fragmentManager);
        if (parentFragment != null) {
            FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentManagerAccess.callbacks(parentFragmentManager).dispatchPreCreated(fragment, bundle, true);
        }
        for (FragmentCallbackEntry fragmentCallbackEntry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.extra) {
            if (!onlyRecursive || fragmentCallbackEntry.recursive) {
                fragmentCallbackEntry.callback.onFragmentPreCreated(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * extra holds the reward helper and payload the ad callback; both reach the RewardTask given
     * to requestReward.
     */
    @Override
    public void onUserEarnedReward() {
        RewardHelper rewardHelper = (RewardHelper) this.extra;
        RewardAdCallback rewardAdCallback = (RewardAdCallback) this.payload;
        RewardHelper.requestReward(rewardHelper, new RewardTask(this, rewardAdCallback));
    }
}
