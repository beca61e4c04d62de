/*
 * Shows up to nine favorite apps in a ten-slot icon grid, with an add button in the fifth or tenth
 * slot. refreshViews clears every slot, then fills slots from the apps list through loadIcon and
 * stores each app on its slot layout as a tag. onClick reads that tag: an app tag launches the
 * app, while a null tag starts the add flow. The add flow shows a tips dialog while a stored
 * preference is true, otherwise opens the app chooser; a non-Activity context instead gets a
 * broadcast to the launcher package carrying extraStrings.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.select.activities.ChoseAppsActivity;
import com.midelor.compat.ComponentKey;
import com.mi.launcher.FastBitmapDrawable;
import com.mi.launcher.IconCache;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.Utilities;
import com.mi.launcher.compat.LauncherActivityInfoCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;

public final class FavoriteAppsView extends LinearLayout implements View.OnClickListener {
    /**
     * Elements are cast to LauncherActivityInfoCompat; the order here is the slot order.
     */
    public ArrayList apps;
    /**
     * Cached add and placeholder bitmaps, created once by loadIcon and reused on later refreshes.
     */
    public Bitmap addIcon;
    public Bitmap defaultIcon;
    /**
     * Sent as the broadcast extra when the add flow runs from a non-Activity context.
     */
    public String extraStrings;
    public IconCache iconCache;
    public final Context context;
    public final View rootView;
    public final LinearLayout secondRow;
    /**
     * Shared by every instance; when true it forces the full two-row layout even for four or fewer
     * apps.
     */
    public static boolean sTipsShown;
    public final LinearLayout favoriteLayout10;
    public final LinearLayout favoriteLayout9;
    public final LinearLayout favoriteLayout8;
    public final LinearLayout favoriteLayout7;
    public final LinearLayout favoriteLayout6;
    public final LinearLayout favoriteLayout5;
    public final LinearLayout favoriteLayout4;
    public final LinearLayout favoriteLayout3;
    public final LinearLayout favoriteLayout2;
    public final LinearLayout favoriteLayout1;
    public final ImageView favoriteIcon10;
    public final ImageView favoriteIcon9;
    public final ImageView favoriteIcon8;
    public final ImageView favoriteIcon7;
    public final ImageView favoriteIcon6;
    public final ImageView favoriteIcon5;
    public final ImageView favoriteIcon4;
    public final ImageView favoriteIcon3;
    public final ImageView favoriteIcon2;
    public final ImageView favoriteIcon1;

    public FavoriteAppsView(Context context, ArrayList apps, String extraStrings) {
        super(context);
        this.context = context;
        this.apps = apps;
        this.extraStrings = extraStrings;
        // Inflated with this view as the parent, so the layout's children become this view's
        // children.
        View viewInflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.siding_bar_favoriteapps_childview_first, this);
        this.rootView = viewInflate;
        this.secondRow = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_second_row);
        this.favoriteLayout1 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout1);
        this.favoriteLayout2 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout2);
        this.favoriteLayout3 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout3);
        this.favoriteLayout4 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout4);
        this.favoriteLayout5 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout5);
        this.favoriteLayout6 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout6);
        this.favoriteLayout7 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout7);
        this.favoriteLayout8 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout8);
        this.favoriteLayout9 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout9);
        this.favoriteLayout10 = (LinearLayout) viewInflate.findViewById(R.id.favorite_app_layout10);
        this.favoriteIcon1 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img1);
        this.favoriteIcon2 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img2);
        this.favoriteIcon3 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img3);
        this.favoriteIcon4 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img4);
        this.favoriteIcon5 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img5);
        this.favoriteIcon6 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img6);
        this.favoriteIcon7 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img7);
        this.favoriteIcon8 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img8);
        this.favoriteIcon9 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img9);
        this.favoriteIcon10 = (ImageView) viewInflate.findViewById(R.id.favorite_app_img10);
        // All ten slot layouts share this view as their listener; onClick tells them apart only by
        // their tags.
        this.favoriteLayout10.setOnClickListener(this);
        this.favoriteLayout9.setOnClickListener(this);
        this.favoriteLayout8.setOnClickListener(this);
        this.favoriteLayout7.setOnClickListener(this);
        this.favoriteLayout6.setOnClickListener(this);
        this.favoriteLayout5.setOnClickListener(this);
        this.favoriteLayout4.setOnClickListener(this);
        this.favoriteLayout3.setOnClickListener(this);
        this.favoriteLayout2.setOnClickListener(this);
        this.favoriteLayout1.setOnClickListener(this);
        // The icon cache must exist before refreshViews, which loads every icon through it.
        this.iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        refreshViews();
    }

    public static void resetIcon(ImageView imageView) {
        // Used by refreshViews so slots that are not filled afterwards stay blank.
        imageView.setImageDrawable(null);
        // A transparent color filter leaves the icon untinted.
        imageView.setColorFilter(Color.TRANSPARENT);
    }

    /**
     * showAdd selects the add icon; otherwise a null info shows the default placeholder. Both of those
     * bitmaps are created once and reused. If bitmap creation fails, the slot's image is set to
     * null.
     */
    public final void loadIcon(ImageView imageView, LauncherActivityInfoCompat launcherActivityInfoCompat, boolean showAdd) {
        Bitmap bitmap;
        // Fetched again here in case the cache was null at construction.
        if (this.iconCache == null) {
            this.iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        }
        Drawable fastBitmapDrawable = null;
        if (showAdd) {
            Drawable drawable = getResources().getDrawable(R.drawable.favorite_app_add);
            if (this.addIcon == null) {
                Bitmap bitmapCreateIconBitmap = Utilities.createIconBitmap(drawable, this.context);
                if (bitmapCreateIconBitmap != null) {
                    this.addIcon = bitmapCreateIconBitmap;
                }
                if (this.addIcon != null) {
                    fastBitmapDrawable = new FastBitmapDrawable(this.addIcon);
                }
                imageView.setImageDrawable(fastBitmapDrawable);
                return;
            }
            fastBitmapDrawable = new FastBitmapDrawable(this.addIcon);
            imageView.setImageDrawable(fastBitmapDrawable);
            return;
        }
        if (launcherActivityInfoCompat == null) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.favorite_app_default);
            if (this.defaultIcon == null) {
                Bitmap bitmapCreateIconBitmap2 = Utilities.createIconBitmap(drawable2, this.context);
                if (bitmapCreateIconBitmap2 != null) {
                    this.defaultIcon = bitmapCreateIconBitmap2;
                }
                if (this.defaultIcon != null) {
                    fastBitmapDrawable = new FastBitmapDrawable(this.defaultIcon);
                }
                imageView.setImageDrawable(fastBitmapDrawable);
                return;
            }
            fastBitmapDrawable = new FastBitmapDrawable(this.defaultIcon);
            imageView.setImageDrawable(fastBitmapDrawable);
            return;
        }
        ComponentName componentName = launcherActivityInfoCompat.getComponentName();
        if (componentName != null) {
            // A real app's icon comes first from the cache, keyed by component name; a cache miss
            // builds one from the badged icon at the cache's DPI.
            bitmap = (Bitmap) this.iconCache.getAllIcons().get(componentName);
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            bitmap = Utilities.createIconBitmap(launcherActivityInfoCompat.getBadgedIcon(this.iconCache.mIconDpi), this.context);
        }
        // The bitmap passes through a style step in Utilities; a null result leaves the slot
        // without an image.
        Bitmap bitmapAddS8Style = Utilities.addS8Style(-1, this.context, bitmap);
        if (bitmapAddS8Style != null) {
            fastBitmapDrawable = new FastBitmapDrawable(bitmapAddS8Style);
        }
        imageView.setImageDrawable(fastBitmapDrawable);
    }

    public final void openAppChooser() {
        // Builds one ComponentKey per current app, pairing its component with user flags, as the
        // chooser's current selection.
        ArrayList keys = new ArrayList();
        for (int i = 0; i < this.apps.size(); i++) {
            LauncherActivityInfoCompat launcherActivityInfoCompat = (LauncherActivityInfoCompat) this.apps.get(i);
            keys.add(new ComponentKey(launcherActivityInfoCompat.getComponentName(), IconQueryFlags.forUser(launcherActivityInfoCompat.getUser().getUser())));
        }
        // The Activity cast requires an Activity context; onClick reaches this only after checking
        // that.
        ChoseAppsActivity.startForResult((Activity) this.context, keys, SettingData.getHideAppsPkg(this.context), this.context.getString(R.string.sidebar_favorite_app_title), 51, 9);
    }

    public final void refreshViews() {
        int i;
        // Every icon and tag is cleared first so a shorter list cannot leave stale apps in later
        // slots.
        resetIcon(this.favoriteIcon10);
        resetIcon(this.favoriteIcon9);
        resetIcon(this.favoriteIcon8);
        resetIcon(this.favoriteIcon7);
        resetIcon(this.favoriteIcon6);
        resetIcon(this.favoriteIcon5);
        resetIcon(this.favoriteIcon4);
        resetIcon(this.favoriteIcon3);
        resetIcon(this.favoriteIcon2);
        resetIcon(this.favoriteIcon1);
        this.favoriteLayout1.setTag(null);
        this.favoriteLayout2.setTag(null);
        this.favoriteLayout3.setTag(null);
        this.favoriteLayout4.setTag(null);
        this.favoriteLayout5.setTag(null);
        this.favoriteLayout6.setTag(null);
        this.favoriteLayout7.setTag(null);
        this.favoriteLayout8.setTag(null);
        this.favoriteLayout9.setTag(null);
        this.favoriteLayout10.setTag(null);
        int size = this.apps.size();
        // At most nine apps are shown, because the tenth slot holds the add button in the full
        // layout.
        if (size > 9) {
            size = 9;
        }
        // Compact layout: with four or fewer apps and no tips shown, the add button takes slot 5
        // and the second row is hidden. Otherwise the second row shows and the add button goes to
        // slot 10. For example, 3 apps fill slots 1 to 3 with slot 4 left as a placeholder, while
        // 6 apps fill slots 1 to 6, placeholders fill 7 to 9, and slot 10 holds the add button.
        if (size <= 4 && !sTipsShown) {
            loadIcon(this.favoriteIcon5, null, true);
            this.secondRow.setVisibility(View.GONE);
        } else {
            this.secondRow.setVisibility(View.VISIBLE);
            loadIcon(this.favoriteIcon10, null, true);
        }
        LauncherActivityInfoCompat launcherActivityInfoCompat;
        for (i = 0; i < 10; i++) {
            // An index past the list yields null, which shows the placeholder icon and leaves the
            // slot tag null so a click starts the add flow.
            if (i < this.apps.size()) {
                launcherActivityInfoCompat = (LauncherActivityInfoCompat) this.apps.get(i);
            } else {
                launcherActivityInfoCompat = null;
            }
            // In the compact layout the loop stops at the fifth slot so the add button loaded
            // there is not overwritten.
            if (size > 4 || i < 4 || sTipsShown) {
                // Index 9 matches no branch, so slot 10 keeps the add button.
                if (i == 0) {
                    loadIcon(this.favoriteIcon1, launcherActivityInfoCompat, false);
                    this.favoriteLayout1.setTag(launcherActivityInfoCompat);
                } else if (i == 1) {
                    loadIcon(this.favoriteIcon2, launcherActivityInfoCompat, false);
                    this.favoriteLayout2.setTag(launcherActivityInfoCompat);
                } else if (i == 2) {
                    loadIcon(this.favoriteIcon3, launcherActivityInfoCompat, false);
                    this.favoriteLayout3.setTag(launcherActivityInfoCompat);
                } else if (i == 3) {
                    loadIcon(this.favoriteIcon4, launcherActivityInfoCompat, false);
                    this.favoriteLayout4.setTag(launcherActivityInfoCompat);
                } else if (i == 4) {
                    loadIcon(this.favoriteIcon5, launcherActivityInfoCompat, false);
                    this.favoriteLayout5.setTag(launcherActivityInfoCompat);
                } else if (i == 5) {
                    loadIcon(this.favoriteIcon6, launcherActivityInfoCompat, false);
                    this.favoriteLayout6.setTag(launcherActivityInfoCompat);
                } else if (i == 6) {
                    loadIcon(this.favoriteIcon7, launcherActivityInfoCompat, false);
                    this.favoriteLayout7.setTag(launcherActivityInfoCompat);
                } else if (i == 7) {
                    loadIcon(this.favoriteIcon8, launcherActivityInfoCompat, false);
                    this.favoriteLayout8.setTag(launcherActivityInfoCompat);
                } else if (i == 8) {
                    loadIcon(this.favoriteIcon9, launcherActivityInfoCompat, false);
                    this.favoriteLayout9.setTag(launcherActivityInfoCompat);
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        boolean isApp = tag instanceof LauncherActivityInfoCompat;
        Context context = this.context;
        // An app tag launches that component through the app-lock aware launcher helper.
        if (isApp) {
            AppUtil.openPackageAndClassnameWithIsAppLock(context, ((LauncherActivityInfoCompat) tag).getComponentName());
            return;
        }
        // A null tag, from the add button or a placeholder, starts the add flow.
        if (context instanceof Activity) {
            // The tips preference defaults to true, so the dialog appears until the preference is
            // turned off.
            if (PreferenceStore.getInstance(context).getBoolean(PreferenceStore.getDefaultName(context), "show_add_favorite_tips", true)) {
                DialogBuilder dialogBuilder = new DialogBuilder(context, DialogThemeUtil.getThemeResId(context));
                dialogBuilder.setTitle(R.string.add_favorite_app_title);
                dialogBuilder.setMessage(R.string.add_favorite_app_content);
                dialogBuilder.setPositiveButton(R.string.add_favorite_app_positive, new DialogClickListener(this, 1));
                dialogBuilder.setNegativeButton(R.string.add_favorite_app_cancel, new CancelClickListener(0));
                DialogSurface dialogSurface = dialogBuilder.surface;
                if (dialogSurface != null) {
                    // Corner radius is 16dp converted with the system density; a density of 2.75
                    // gives 44 pixels.
                    dialogSurface.setCornerRadius((int) (16.0f * Resources.getSystem().getDisplayMetrics().density));
                }
                dialogBuilder.show();
                return;
            }
            openAppChooser();
            return;
        }
        // Without an Activity the chooser cannot be started here, so the launcher package is
        // opened and told to add favorites by a broadcast limited to that package.
        AppUtil.openPackage(context, "com.mi.launcher.cool");
        Intent intent = new Intent("com.mi.launcher.ACTION_TOUCHER_ADD_FAVORITE_APPS");
        intent.putExtra("extra_toucher_add_favorite_apps_strings", this.extraStrings);
        intent.setPackage("com.mi.launcher.cool");
        context.sendBroadcast(intent);
    }
}
