/*
 * Each branch casts target to the type it needs and works on that object's fields. All changing
 * state lives in the targets, and the dispatcher holds only its two final fields. Most branches
 * close, dismiss, toggle or navigate a screen. The longest branch serves the photo crop screen: it
 * cuts the picture to a mask, then either lays it under a frame or trims it to detected bounds,
 * writes it as a PNG, updates the frame item and broadcasts the result within the app. Kinds 0 to
 * 28 have their own branches, and every other value takes the default weather refresh.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slice.SliceItem;
import androidx.viewpager.widget.ViewPager;

import com.collection.dalnorio.CollectionActivity;
import com.collection.dalnorio.PermissionActivity;
import com.collection.dalnorio.SelectWidgetActivity;
import com.collection.dalnorio.customview.IconCountView;
import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.videowallpaper.WallpaperSetActivity;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.midelor.photoframe.CropPhotoActivity;
import com.material.widget.FloatingActionMenu;
import com.mi.blurfilter.TeachingView;
import com.mi.kkwidget.SamsungWeatherClockView;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.sidebar.SidebarEverywhereHandleOnclickDialog;
import com.mi.slidingmenu.ShortcutContainerView;
import com.weather.widget.WeatherLocation;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

// One click listener shared by many screens; "kind" selects which target handles the click.
public final class ViewClickDispatcher implements View.OnClickListener
{
    /**
     * Fixed at construction. Each branch assumes target has that branch's type, so a mismatched
     * pair throws ClassCastException on the first click, not when the dispatcher is built.
     */
    public final int kind;
    public final Object target;
    
    public ViewClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // Used only by the menu-opening branch, where it counts the buttons already scheduled so
        // their delays grow one step at a time.
        int delayIndex = 0;
        switch (kind) {
            case 0: {
                ((ActionHandler)this.target).perform();
                break;
            }
            case 1: {
                final SliceItem sliceItem = (SliceItem)this.target;
                // A PendingIntent.CanceledException here is printed and swallowed, so the click
                // handler returns normally.
                try {
                    if (false) {
                        throw (PendingIntent.CanceledException)null;
                    }
                    sliceItem.a(null, null);
                }
                catch (PendingIntent.CanceledException ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                ((AppRecommendActivity)this.target).finish();
                break;
            }
            case 3: {
                final CollectionActivity activity = (CollectionActivity)this.target;
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_date_selector, null, false);
                final DialogBuilder builder = new DialogBuilder(activity);
                final DialogParams params = builder.params;
                params.view = dialogView;
                params.viewLayoutId = 0;
                // The dialog is kept on the activity so that, after show, its window can be
                // reached below to set background and size.
                activity.sheetHelper = builder.create();
                final RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.date_recycler_view);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                // Starts the list scrolled to the row that matches the pager's current item.
                layoutManager.scrollToPosition(activity.viewPager.getCurrentItem());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new MultiTypeAdapter2(2, activity));
                activity.sheetHelper.show();
                // A color of 0 is fully transparent, so only the inflated view's own background is
                // drawn.
                activity.sheetHelper.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                final int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                final int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                // Sized after show to three quarters of the screen width and half its height; for
                // example, 1080x2400 gives 810x1200.
                activity.sheetHelper.getWindow().setLayout(widthPixels * 3 / 4, heightPixels / 2);
                break;
            }
            case 4: {
                ((ColorPickerPalette)this.target).pickerHost.close();
                break;
            }
            case 5: {
                final CropPhotoActivity activity = (CropPhotoActivity)this.target;
                // A change_photo click starts the picker and leaves the activity open. Every other
                // view id finishes the activity, and only the action id first builds and sends the
                // result.
                if (view.getId() == R.id.change_photo) {
                    final int requestCode = CropPhotoActivity.REQUEST_PICK;
                    PhotoPicker.pickPhoto(activity, new IndexedCallback(15, activity));
                }
                else {
                    if (view.getId() == R.id.action) {
                        try {
                            final Bitmap surfaceBitmap = activity.cropView.getSurfaceViewBitmap();
                            activity.croppedBitmap = surfaceBitmap;
                            // A null surface bitmap returns before finish, so the activity stays
                            // open.
                            if (surfaceBitmap == null) {
                                return;
                            }
                            // Cuts a mask-sized block from the center: a 1000x800 surface with a
                            // 600x600 mask starts at (200,100). A mask larger than the surface
                            // makes createBitmap throw; the catch below logs it and the activity
                            // still finishes.
                            final Bitmap centerBitmap = Bitmap.createBitmap(surfaceBitmap,
                                    (surfaceBitmap.getWidth() - activity.maskBitmap.getWidth()) / 2,
                                    (activity.croppedBitmap.getHeight() - activity.maskBitmap.getHeight()) / 2,
                                    activity.maskBitmap.getWidth(), activity.maskBitmap.getHeight());
                            final Bitmap mask = activity.maskBitmap;
                            final int maskWidth = activity.maskBitmap.getWidth();
                            final int maskHeight = activity.maskBitmap.getHeight();
                            // The masked result replaces croppedBitmap, and every later step reads
                            // that field.
                            activity.croppedBitmap = CropPhotoActivity.composeMasked(centerBitmap, mask, new Rect(0, 0, maskWidth, maskHeight));
                            // A frame resource id above zero wins over a file path. With neither,
                            // frameBitmap keeps whatever it already held.
                            if (activity.frameResId > 0) {
                                activity.frameBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.frameResId);
                            }
                            else if (!TextUtils.isEmpty(activity.framePath)) {
                                activity.frameBitmap = BitmapFactory.decodeFile(activity.framePath);
                            }
                            final Bitmap frameBitmap = activity.frameBitmap;
                            if (frameBitmap != null) {
                                // Draw the cropped photo under the frame image
                                activity.resultBitmap = Bitmap.createBitmap(frameBitmap.getWidth(), activity.frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                                final Canvas canvas = new Canvas(activity.resultBitmap);
                                // Both bitmaps are drawn at the origin with identity matrices, so
                                // the result has the frame's size and any cropped area past it is
                                // clipped.
                                canvas.drawBitmap(activity.croppedBitmap, new Matrix(), null);
                                canvas.drawBitmap(activity.frameBitmap, new Matrix(), null);
                            }
                            else {
                                // Layout type 16 skips the downscale. Otherwise the crop is fitted
                                // inside a square of side maxSize, then shrunk 10 px on each axis:
                                // 1200x800 with maxSize 600 gives scale 0.5 and 590x390.
                                if (activity.layoutType != 16) {
                                    final Bitmap cropped = activity.croppedBitmap;
                                    final int maxSize = activity.shapeDetector.maxSize;
                                    final int croppedWidth = cropped.getWidth();
                                    final int croppedHeight = cropped.getHeight();
                                    final float size = maxSize;
                                    final float width = croppedWidth;
                                    final float height = croppedHeight;
                                    final float fitScale = Math.min(size / width, size / height);
                                    activity.croppedBitmap = Bitmap.createScaledBitmap(cropped, (int)(width * fitScale) - 10, (int)(height * fitScale) - 10, true);
                                }
                                // Only the first rect decides the copied area.
                                final Rect[] rects = activity.shapeDetector.findBounds(activity.croppedBitmap);
                                final Rect bounds = rects[0];
                                // The scale is below 1 only when the bitmap's longer side exceeds
                                // maxSize; the bounds are then divided by it. With maxSize 600 on
                                // a 1200-wide bitmap the scale is 0.5, and a left of 50 becomes
                                // 100.
                                final float scale = (float)activity.shapeDetector.maxSize / Math.max(activity.croppedBitmap.getWidth(), activity.croppedBitmap.getHeight());
                                if (scale < 1.0f) {
                                    bounds.top = (int)(bounds.top / scale);
                                    bounds.right = (int)(bounds.right / scale);
                                    bounds.left = (int)(bounds.left / scale);
                                    bounds.bottom = (int)(bounds.bottom / scale);
                                }
                                // Right and bottom gain one before use, so the detected edges
                                // count as inside the area: left 10 and right 49 give a width of
                                // 40.
                                final int right = ++bounds.right;
                                final int bottom = ++bounds.bottom;
                                final int left = bounds.left;
                                final int top = bounds.top;
                                final Rect innerRect = rects[1];
                                final Rect outerRect = rects[2];
                                outerRect.width();
                                outerRect.height();
                                innerRect.width();
                                innerRect.height();
                                // The bitmap has the adjusted bounds' size and the source rect
                                // maps onto it one to one, so the cut is copied without scaling.
                                activity.resultBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                                final Canvas canvas = new Canvas(activity.resultBitmap);
                                final int boundsWidth = bounds.width();
                                final int boundsHeight = bounds.height();
                                final Rect destRect = new Rect(0, 0, boundsWidth, boundsHeight);
                                final Rect srcRect = new Rect(left, top, right, bottom);
                                canvas.drawBitmap(activity.croppedBitmap, srcRect, destRect, null);
                            }
                            final Bitmap result = activity.resultBitmap;
                            // The file name is fixed, so each run overwrites the previous PNG,
                            // while cropUris gains another Uri pointing at it.
                            final File cacheDir = activity.getExternalCacheDir();
                            final File file = new File(cacheDir, "four_bitmap.png");
                            // If the file cannot be opened, the error is logged and the flow goes
                            // on, still adding the Uri.
                            try {
                                final OutputStream stream = new FileOutputStream(file);
                                // PNG is lossless, so the quality argument has no effect.
                                result.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.close();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                            final Uri uri = Uri.fromFile(file);
                            activity.cropUris.add(uri);
                            final String savedPath = BitmapStore.saveBitmap(activity, activity.resultBitmap);
                            activity.resultBitmap.getWidth();
                            activity.resultBitmap.getHeight();
                            final FrameItem frameItem = activity.frameItem;
                            // With a frame item, the new path replaces the first stored path after
                            // that old file is deleted, or becomes the first entry when the list
                            // is empty; the item is then saved.
                            if (frameItem != null) {
                                final ArrayList paths = frameItem.photoPaths;
                                if (paths.size() > 0) {
                                    activity.deleteFile((String)paths.get(0));
                                    paths.set(0, savedPath);
                                }
                                else {
                                    paths.add(savedPath);
                                }
                                final FrameItem currentItem = activity.frameItem;
                                currentItem.photoPaths = paths;
                                activity.frameStore.save(currentItem);
                            }
                            final int frameCount = FrameConfig.frameCount;
                            final Intent intent = new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
                            intent.putExtra("photo_file_path", savedPath);
                            intent.putExtra("type_frame", activity.frameType);
                            Objects.toString(activity.cropUris);
                            Objects.toString(activity.photoUris);
                            final int layoutType = activity.layoutType;
                            // Layout type 12 and types 14, 17, 21, 25 and 26 send the crop Uris
                            // under both keys. Every other type sends only the original photo
                            // Uris, under the photo key.
                            if (layoutType == 12) {
                                intent.putParcelableArrayListExtra("selected_crop_photo_path", activity.cropUris);
                                intent.putParcelableArrayListExtra("selected_photo_file_path", activity.cropUris);
                            }
                            else if (layoutType != 14 && layoutType != 17 && layoutType != 21 && layoutType != 25 && layoutType != 26) {
                                intent.putParcelableArrayListExtra("selected_photo_file_path", activity.photoUris);
                            }
                            else {
                                intent.putParcelableArrayListExtra("selected_crop_photo_path", activity.cropUris);
                                intent.putParcelableArrayListExtra("selected_photo_file_path", activity.cropUris);
                            }
                            // Setting the package limits delivery of the broadcast to receivers in
                            // this app.
                            intent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(intent);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.finish();
                }
                break;
            }
            case 6: {
                ((PopupPanel)this.target).close();
                break;
            }
            case 7: {
                final RefreshHolder holder = (RefreshHolder)this.target;
                holder.refreshButton.setVisibility(View.GONE);
                holder.loadingIcon.setVisibility(View.VISIBLE);
                // Hides the refresh button and spins the loading icon two full turns in 800 ms.
                // When the spin ends, an IndexedRunnable of kind 4 runs with this dispatcher.
                holder.loadingIcon.animate().rotationBy(720.0f).setDuration(800L)
                        .setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new IndexedRunnable(4, this))
                        .start();
                break;
            }
            case 8: {
                final FloatingActionMenu menu = (FloatingActionMenu)this.target;
                final boolean opened = menu.menuOpened;
                // An open menu closes. A closed one is marked open before its animations start, so
                // a second click during them takes the close path.
                if (opened) {
                    menu.close();
                }
                else if (!opened) {
                    menu.menuOpened = true;
                    final int delay = menu.animationDelay;
                    final ToggleAnimation iconAnimation = menu.iconAnimation;
                    final int duration = menu.animationDuration;
                    final AnimatorHolder animators = iconAnimation.animators;
                    // Both names read the same current animator. It is cancelled, then restarted
                    // from startValue to endValue with the menu's duration and interpolator.
                    final AnimatorRef cancelRef = (AnimatorRef)animators.current;
                    final AnimatorRef startRef = (AnimatorRef)animators.current;
                    ((ValueAnimator)cancelRef.animator).cancel();
                    final float startValue = iconAnimation.startValue;
                    final float endValue = iconAnimation.endValue;
                    ((ValueAnimator)startRef.animator).setFloatValues(startValue, endValue);
                    ((ValueAnimator)startRef.animator).setDuration(duration);
                    final OvershootInterpolator interpolator = iconAnimation.interpolator;
                    ((ValueAnimator)startRef.animator).setInterpolator(interpolator);
                    ((ValueAnimator)startRef.animator).start();
                    // Show the menu buttons one after another, skipping the main button
                    for (int index = menu.buttonCount - 1; index >= 0; index--) {
                        final View child = menu.getChildAt(index);
                        if (child != menu.menuButton) {
                            menu.uiHandler.postDelayed(new DelayedShowTask(10, child), delay * delayIndex);
                            delayIndex++;
                        }
                    }
                    menu.requestFocus();
                }
                break;
            }
            case 9: {
                final FrameEntry entry = (FrameEntry)this.target;
                // For example, index 3 gives the name Frame3.
                final String frameName = "Frame" + entry.index;
                final Context context = entry.context;
                // The task is queued only when the entry's context is a TaskHost; otherwise the
                // click does nothing.
                if (context instanceof TaskHost) {
                    ((TaskHost)context).enqueue(new DefaultSpec(17, this, frameName, false));
                }
                break;
            }
            case 10: {
                final GalaxyWeatherWidget widget = (GalaxyWeatherWidget)this.target;
                // Records the click, then opens the weather screen from the widget's stored
                // appContext.
                WidgetWeatherActivity.trackClick(widget);
                widget.getContext();
                WidgetWeatherActivity.launch(widget.appContext);
                break;
            }
            case 11: {
                final IconCountView countView = (IconCountView)this.target;
                final int count = countView.iconCount;
                // The count only goes down and stops at 4: a click at 5 sets 4, and a click at 4
                // changes nothing.
                if (count > 4) {
                    final int newCount = countView.iconCount = count - 1;
                    countView.iconCountTextView.setText(String.valueOf(newCount));
                    final IconCountListener listener = countView.iconCountListener;
                    if (listener != null) {
                        final int currentCount = countView.iconCount;
                        // The listener is assumed to be an IconCountHandler; the new count is
                        // written to its widget item, the item is marked edited, and it is saved
                        // through the panel's DAO.
                        final IconCountHandler handler = (IconCountHandler)listener;
                        final WidgetItem item = (WidgetItem)handler.item;
                        item.edited = true;
                        item.iconCount = currentCount;
                        ((WidgetPanel)handler.owner).database.widgetDao().update(item);
                    }
                }
                break;
            }
            case 12: {
                ((IconShapeSettingActivity)this.target).finish();
                break;
            }
            case 13: {
                ((BgSelectDialog)this.target).dismiss();
                break;
            }
            case 14: {
                final Context context = (PermissionActivity)this.target;
                final int requestCode = PermissionActivity.defaultRequestCode;
                final String packageName = context.getPackageName();
                // The setting holds colon-separated component names of enabled notification
                // listeners. Malformed entries unflatten to null and are skipped.
                final String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
                if (!TextUtils.isEmpty(listeners)) {
                    final String[] split = listeners.split(":");
                    for (int i = 0; i < split.length; ++i) {
                        final ComponentName componentName = ComponentName.unflattenFromString(split[i]);
                        // A match in this package opens the listener settings with a toast and
                        // returns. With no match, or an empty setting, the same screen opens
                        // without the toast.
                        if (componentName != null && TextUtils.equals(packageName, componentName.getPackageName())) {
                            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                            Toast.makeText(context.getApplicationContext(), "Notification permissions is on.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
            }
            case 15: {
                // The target must be an adapter whose data is the effect settings activity. The
                // chosen color comes back through a ColorSelectedListener that holds this
                // dispatcher.
                ColorPickerLayout.showDialog((PictureEffectSettingActivity)((MultiTypeAdapter2)this.target).data, -1, false, new ColorSelectedListener(this));
                break;
            }
            case 16: {
                final OptionDialog dialog = (OptionDialog)this.target;
                final View.OnClickListener clickListener = dialog.clickListener;
                // The dialog's own listener, when set, gets the click first; the dialog is
                // dismissed either way.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dialog.dismiss();
                break;
            }
            case 17: {
                final SamsungWeatherClockView clockView = (SamsungWeatherClockView)this.target;
                WidgetWeatherActivity.trackClick(clockView);
                WidgetWeatherActivity.launch(clockView.getContext());
                break;
            }
            case 18: {
                // Haptic feedback is requested before the toggle runs.
                view.performHapticFeedback(1);
                ((ToggleController)this.target).toggle();
                break;
            }
            case 19: {
                ((SelectWidgetActivity)this.target).onBackPressed();
                break;
            }
            case 20: {
                final ShortcutContainerView containerView = (ShortcutContainerView)this.target;
                final int currentItem = containerView.viewPager.getCurrentItem();
                final ViewPager viewPager = containerView.viewPager;
                // Flips between the first two pages: page 0 goes to 1, and any other page, such as
                // 2, goes to 0, both animated.
                if (currentItem == 0) {
                    viewPager.setCurrentItem(1, true);
                }
                else {
                    viewPager.setCurrentItem(0, true);
                }
                break;
            }
            case 21: {
                final Activity activity = (SidebarEverywhereHandleOnclickDialog)this.target;
                final String themeFilePath = SettingData.THEME_FILE_PATH;
                // commit writes synchronously, so the flag is stored as false before the activity
                // finishes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putBoolean("pref_sidebar_everywhere_handle_onclick_first", false).commit();
                activity.finish();
                break;
            }
            case 22: {
                final Context context = ((StorageView)this.target).getContext();
                final int requestCode = SettingsActivity.DEFAULT_INDEX;
                final Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // Any exception from starting the storage settings, such as having no activity to
                // handle the intent, is swallowed, and the click then does nothing.
                try {
                    context.startActivity(intent);
                }
                catch (Exception e) {}
                break;
            }
            case 23: {
                ((GuideView)this.target).tipView.setVisibility(View.VISIBLE);
                break;
            }
            case 24: {
                ((TeachingView)this.target).dismiss();
                break;
            }
            case 25: {
                ((ThemeFragment)this.target).selectPage(2);
                break;
            }
            case 26: {
                final VideoSelectorActivity activity = (VideoSelectorActivity)this.target;
                // Clicks before the data has loaded are ignored.
                if (activity.dataLoaded) {
                    final boolean shown = activity.folderListShown;
                    if (shown) {
                        activity.hideFolderList();
                    }
                    else if (!shown) {
                        activity.folderMask.setVisibility(View.VISIBLE);
                        final View folderList = activity.folderList;
                        // The list slides up from its own height to 0 over 300 ms. folderListShown
                        // is set when the slide starts, not when it ends.
                        final ObjectAnimator animator = ObjectAnimator.ofFloat(folderList, "translationY",
                                new float[] { folderList.getHeight(), 0.0f }).setDuration(300L);
                        animator.addListener(new SimpleAnimatorListener(13, activity));
                        animator.start();
                        activity.folderListShown = true;
                    }
                }
                break;
            }
            case 27: {
                ((WallpaperFragment)this.target).selectTab(0);
                break;
            }
            case 28: {
                final WallpaperSetActivity activity = (WallpaperSetActivity)this.target;
                final int requestCode = WallpaperSetActivity.defaultFlag;
                final WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(activity.getApplicationContext()).getWallpaperInfo();
                // Counts as already set only when the active live wallpaper comes from this
                // package. A static wallpaper gives null info and takes the setup path.
                if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(activity.getPackageName())) {
                    // Our live wallpaper is already active: just tell it to switch video
                    final Intent intent = new Intent("change_video");
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);
                    WallpaperPrefs.putVideoPath(activity, activity.videoPath);
                    WallpaperPrefs.putMuted(activity, activity.muted);
                    Toast.makeText(activity, R.string.second_set, Toast.LENGTH_LONG).show();
                }
                else {
                    // The video path and mute flag are stored before the service is set as
                    // wallpaper; the activity finishes on both paths.
                    WallpaperPrefs.putVideoPath(activity, activity.videoPath);
                    WallpaperPrefs.putMuted(activity, activity.muted);
                    activity.wallpaperService.getClass();
                    VideoWallpaperService.setToWallPaper(activity);
                    Toast.makeText(activity, R.string.first_set, Toast.LENGTH_LONG).show();
                }
                activity.finish();
                break;
            }
            default: {
                // Every kind outside 0 to 28 lands here, so target must be the weather activity.
                final WidgetWeatherActivity activity = (WidgetWeatherActivity)this.target;
                final WeatherLocation location = activity.location;
                // With a known location, weather reloads in mode 1 and is marked as manual.
                // Without one, locating starts instead.
                if (location != null) {
                    activity.loadMode = 1;
                    activity.manualRefresh = true;
                    activity.loadWeather(location, activity);
                }
                else {
                    activity.locate();
                }
                // The refresh animation runs on both paths whenever the button exists.
                if (activity.refreshButton != null) {
                    activity.refreshButton.startAnimation(activity.refreshAnimation);
                }
                break;
            }
        }
    }
}
