/*
 * Routes clicks for several unrelated screens through one listener: the action code picks a
 * branch, and each branch casts target and data to the types it needs, so the three must be passed
 * together consistently. The branches handle a GIF item (share or download), an icon mask choice,
 * an icon widget's app list, an image grid pick with preview, a search result launch, a date
 * picker, a clock shortcut and, by default, a toolbar home menu item.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ToolbarWidgetWrapperAccess;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.TargetDateView;
import com.example.emoji2.activitys.EmojiShareActivity;
import com.example.search.SearchActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.compat.ComponentKey;
import com.mi.kkwidget.TextClockView;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;
import com.mi.launcher.util.AppUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Object data;
    public final Object target;
    /**
     * Selects the branch in onClick; values 0 to 6 have their own case, and any other value,
     * including the 7 set by the toolbar constructor, falls to the default toolbar branch.
     */
    public final int action;

    /**
     * Builds the toolbar home-item form: it stores the wrapper as target and a fresh HomeMenuItem
     * carrying the toolbar's context and title as data, so a later click can report that item to
     * the window callback.
     */
    public ActionClickListener2(androidx.appcompat.widget.ToolbarWidgetWrapper wrapper) {
        this.action = 7;
        this.target = wrapper;
        Context context = ToolbarWidgetWrapperAccess.toolbar(wrapper).getContext();
        CharSequence title = ToolbarWidgetWrapperAccess.title(wrapper);
        HomeMenuItem menuItem = new HomeMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.data = menuItem;
    }

    /**
     * Reads the fields into locals and dispatches on action; every case returns, so no branch
     * falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        switch (this.action) {
            // GIF grid item: target is the adapter, data is the view holder whose current binding
            // position indexes the adapter's item list.
            case 0:
                GifViewHolder holder = (GifViewHolder) data;
                GifAdapter adapter = (GifAdapter) target;
                List<Record> list = adapter.items;
                Context activity = adapter.fragment.getActivity();
                // Does nothing once the fragment is detached from its activity.
                if (activity != null) {
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    String url = list.get(bindingAdapterPosition).url;
                    String name = list.get(bindingAdapterPosition).name;
                    // A GIF already on disk is shared straight away; the extra passes the name
                    // with a .GIF suffix, e.g. a record named cat becomes cat.GIF.
                    if (adapter.isDownloaded(name)) {
                        Intent intent = new Intent(activity, EmojiShareActivity.class);
                        intent.putExtra("ShowGifName", name + ".GIF");
                        intent.putExtra("category", list.get(bindingAdapterPosition).category);
                        activity.startActivity(intent);
                        return;
                    }
                    String category = list.get(bindingAdapterPosition).category;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // Downloading needs an active, available network; otherwise a short toast is
                    // shown and no task starts.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                        Toast.makeText(activity, "No network.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    View itemLayout = holder.layout;
                    GifDownloadTask task = new GifDownloadTask();
                    task.progress = 0;
                    // Downloads go into a .EmojiGif folder under the app's external files
                    // directory, created on first use; the file keeps the last path segment of the
                    // URL, e.g. .../gifs/cat.gif is saved as cat.gif.
                    String str = activity.getExternalFilesDir((String) null) + "/.EmojiGif/";
                    File dir = new File(str);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    try {
                        task.url = new URL(url);
                        task.file = new File(dir, new File(task.url.getFile()).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The task gets the row's progress, play, download and background views so it
                    // can update that row while it runs.
                    task.progressBar = (ProgressBar) itemLayout.findViewById(R.id.progress);
                    task.playView = (ImageView) itemLayout.findViewById(R.id.play);
                    task.downloadView = (ImageView) itemLayout.findViewById(R.id.download);
                    task.progressBackground = (RelativeLayout) itemLayout.findViewById(R.id.progress_bg);
                    task.execute(new Void[0]);
                    return;
                }
                return;
            // Icon mask option: target is the adapter, data is the option tapped.
            case 1:
                IconMaskAdapter iconMaskAdapter = (IconMaskAdapter) target;
                IconMaskPicker picker = iconMaskAdapter.iconPicker;
                IconMaskOption iconMaskOption = (IconMaskOption) data;
                // A mask other than none needs an icon back chosen first, meaning a non-empty
                // selection whose first entry has a non-empty title; without one a toast asks for
                // it and the selection is left unchanged.
                if (!"none".equals(iconMaskOption.iconMaskName) && ((picker.iconBackPicker.selectedBacks == null || picker.iconBackPicker.selectedBacks.size() == 0 || TextUtils.isEmpty(((IconBackOption) picker.iconBackPicker.selectedBacks.get(0)).backTitle)))) {
                    Toast.makeText(picker.activity, R.string.icon_mask_selcted_check_msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Selection is single: the previously selected view is cleared, the option list is
                // replaced by this option alone, and the tapped view becomes the selected one.
                ImageView imageView = picker.selectedView;
                if (imageView != null) {
                    imageView.setSelected(false);
                }
                picker.selectedOptions.clear();
                picker.selectedOptions.add(iconMaskOption);
                picker.selectedView = (ImageView) view;
                view.setSelected(true);
                // When the icon_mask_size_mode resource is false, a real mask also opens the size
                // dialog, passing 3 and the picker's size listener.
                if (!iconMaskAdapter.context.getResources().getBoolean(R.bool.icon_mask_size_mode) && !"none".equals(iconMaskOption.iconMaskName)) {
                    DialogUtils.showSizeDialog(picker.activity.getSupportFragmentManager(), 3, picker.sizeListener);
                }
                // Listeners are told of the change only after the selection state above is
                // updated.
                IconMaskPicker.notifySelectionChanged(picker);
                return;
            // Icon widget apps: target is the icon view, data is a Context used for preferences.
            case 2:
                IconView iconView = (IconView) target;
                SharedPreferences sharedPreferences = ((Context) data).getSharedPreferences("selected_apps", Context.MODE_PRIVATE);
                Set<String> stringSet = sharedPreferences.getStringSet("selected_apps_set", new HashSet());
                // The saved app list and limit live in the selected_apps preferences; the limit
                // defaults to 3 when it was never stored.
                int maxLength = sharedPreferences.getInt("selected_apps_max_length", 3);
                // An empty saved set leaves the view's current apps and limit as they are;
                // otherwise both are replaced by the saved values.
                if (!stringSet.isEmpty()) {
                    iconView.selectedApps.clear();
                    ArrayList components = new ArrayList();
                    for (String flattened : stringSet) {
                        try {
                            // Each stored string is a flattened ComponentName turned back into
                            // one; an exception from a bad entry is swallowed so the rest still
                            // load.
                            components.add(ComponentName.unflattenFromString(flattened));
                        } catch (Exception ignored) {
                        }
                    }
                    iconView.selectedApps.addAll(components);
                    iconView.maxNum = maxLength;
                }
                // Without a receiver the click stops after refreshing the view's fields.
                IconSetReceiver receiver = (IconSetReceiver) iconView.receiver;
                if (receiver != null) {
                    String note = iconView.placeHolderText;
                    int maxApps = iconView.maxNum;
                    ArrayList selectedApps = iconView.selectedApps;
                    String label = iconView.newLabel;
                    WidgetConfig2 widgetConfig2 = (WidgetConfig2) receiver.config;
                    // The widget config takes the placeholder text as note, the app limit as
                    // version, the app list as extras and the new label, is marked as having
                    // changed icons, and is saved through the host's config store.
                    widgetConfig2.iconsChanged = true;
                    widgetConfig2.note = note;
                    widgetConfig2.version = maxApps;
                    widgetConfig2.extras = selectedApps;
                    widgetConfig2.label = label;
                    IconItem iconItem = (IconItem) receiver.item;
                    iconItem.host.getConfigStore().save(widgetConfig2);
                    // Each selected component is paired with the current icon query flags to form
                    // the keys the app chooser starts with; a null or empty list gives no keys.
                    ArrayList<ComponentKey> keys = new ArrayList<>();
                    if (selectedApps != null && !selectedApps.isEmpty()) {
                        for (int i = 0; i < selectedApps.size(); i++) {
                            ComponentName componentName = (ComponentName) selectedApps.get(i);
                            IconQueryFlags flags = IconQueryFlags.current();
                            ComponentKey componentKey = new ComponentKey(componentName, flags);
                            keys.add(componentKey);
                        }
                    }
                    // The chooser is launched for result with request code 1001 from the item
                    // view's context, which must be an Activity for the cast to hold.
                    ChoseAppsActivity.startForResult((Activity) iconItem.view.getContext(), keys, label, note, 1001, maxApps);
                    return;
                }
                return;
            // Image grid tap with preview: target is the adapter, data is the Image.
            case 3:
                ImageGridAdapter imageAdapter = (ImageGridAdapter) target;
                ArrayList selectedImages = imageAdapter.selectedImages;
                int maxCount = imageAdapter.maxCount;
                // A maxCount of zero or less means no limit; otherwise a pick is accepted only
                // while fewer than maxCount are selected, e.g. with maxCount 3 a fourth pick is
                // refused.
                if (maxCount <= 0 || selectedImages.size() < maxCount) {
                    Image image = (Image) data;
                    selectedImages.add(image);
                    // With a listener set, the selector activity records this image and the new
                    // count, then shows the image in its preview panel.
                    Dispatcher dispatcher = imageAdapter.listener;
                    if (dispatcher != null) {
                        int size = selectedImages.size();
                        ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) dispatcher.target;
                        imageSelectorActivity.selectedImage = image;
                        imageSelectorActivity.selectedCount = size;
                        String path = image.path;
                        Uri uri = image.uri;
                        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                        // Glide loads the content Uri when present and falls back to the file
                        // path; disk caching is off for the preview.
                        if (uri != null) {
                            Glide.with(imageSelectorActivity).load(uri).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).centerCrop().into(imageSelectorActivity.previewImage);
                        } else {
                            Glide.with(imageSelectorActivity).load(path).skipMemoryCache(false).diskCacheStrategy(cacheStrategy).centerCrop().into(imageSelectorActivity.previewImage);
                        }
                        // The bitmap is decoded from the path separately from the Glide load
                        // above.
                        imageSelectorActivity.previewBitmap = BitmapFactory.decodeFile(path);
                        imageSelectorActivity.previewPanel.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // At the limit, a toast names maxCount and nothing is added.
                AppCompatActivity appCompatActivity = imageAdapter.activity;
                ToastHelper.makeText(appCompatActivity, Toast.LENGTH_SHORT, appCompatActivity.getResources().getString(R.string.toast_already_select_enough_pictures, new Object[]{Integer.valueOf(maxCount)})).show();
                return;
            // Search result: target is the adapter, data is the result; results without an intent
            // are ignored.
            case 4:
                SearchResultAdapter searchAdapter = (SearchResultAdapter) target;
                SearchActivity searchActivity = searchAdapter.activity;
                SearchResultItem item = (SearchResultItem) data;
                if (item.intent != null) {
                    boolean opened = false;
                    // Inside the launcher application the app-lock aware launch is tried first
                    // with the intent's component; any exception from it leaves opened false so
                    // the plain launch below runs.
                    if (searchActivity.getApplicationContext() instanceof LauncherApplication) {
                        try {
                            AppUtil.openPackageAndClassnameWithIsAppLock(searchActivity, item.intent.getComponent());
                            opened = true;
                        } catch (Exception ignored) {
                        }
                    }
                    // Plain launch only when the app-lock aware launch was not done
                    if (!opened) {
                        try {
                            searchActivity.startActivity(item.intent);
                        } catch (Exception ignored) {
                            // Reached when the intent cannot be started, so the user gets a long
                            // toast instead of a crash.
                            Toast.makeText(searchActivity, "App not found", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The soft keyboard is hidden after the launch attempt whenever a view holds
                    // focus.
                    View currentFocus = searchActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) searchActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return;
                    }
                    return;
                }
                return;
            // Target date picker: target is the date view, data is the Context for the dialog.
            case 5:
                TargetDateView targetDateView = (TargetDateView) target;
                // Below API 24 the click does nothing.
                if (Build.VERSION.SDK_INT >= 24) {
                    DateSetListener dateSetListener = new DateSetListener(this);
                    // The dialog opens on the view's current year, month index and day index, and
                    // its result goes to a DateSetListener holding this listener.
                    DatePickerDialog datePickerDialog = new DatePickerDialog((Context) data, R.style.DatePickStyleDialog, dateSetListener, targetDateView.currentYear, targetDateView.monthIndex, targetDateView.dayIndex);
                    // Not cancelable, so only the dialog's own buttons close it.
                    datePickerDialog.setCancelable(false);
                    datePickerDialog.getWindow().setBackgroundDrawable(targetDateView.getResources().getDrawable(R.drawable.bg_dialog));
                    // In count-down mode only dates from now on can be picked, otherwise only
                    // dates up to now; both bounds sit one second before the current time.
                    if (targetDateView.countDownSelected) {
                        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    } else {
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    datePickerDialog.show();
                    return;
                }
                return;
            // Clock shortcut: target is the text clock view, data is the Context used to look up a
            // clock activity.
            case 6:
                TextClockView textClockView = (TextClockView) target;
                // The intent is looked up once and cached on the view, so later taps skip the
                // lookup; if none is found, taps do nothing.
                if (textClockView.clockIntent == null) {
                    textClockView.clockIntent = ClockView.findClockActivityIntent((Context) data);
                }
                if (textClockView.clockIntent != null) {
                    try {
                        // Launch failures are ignored.
                        textClockView.getContext().startActivity(textClockView.clockIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            // Toolbar home item, reached by the toolbar constructor's action 7 or by any other
            // unmatched code.
            default:
                androidx.appcompat.widget.ToolbarWidgetWrapper wrapper = (androidx.appcompat.widget.ToolbarWidgetWrapper) target;
                Window.Callback callback = ToolbarWidgetWrapperAccess.windowCallback(wrapper);
                // The item goes to the window callback as selected with feature id 0 only when a
                // callback exists and the wrapper reports its menu as prepared.
                if (callback != null && ToolbarWidgetWrapperAccess.menuPrepared(wrapper)) {
                    callback.onMenuItemSelected(0, (HomeMenuItem) data);
                    return;
                }
                return;
        }
    }

    /**
     * General form; the caller must pair target and data with the types the chosen action casts
     * them to, or onClick throws ClassCastException.
     */
    public ActionClickListener2(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }
}
