/*
 * Binds a list of theme entries to a RecyclerView grid, one card per entry with a name, preview
 * image, applied marker and optional prime marker. onCreateViewHolder inflates one of two layouts
 * by adapter type and sizes the card from screen width, span count and spacing. onBindViewHolder
 * then picks a preview: a remote URL through Glide, else a bitmap decoded from the theme package's
 * resources or this app's own, else the package's application icon on a coloured card, else an
 * image URL. Decoded bitmaps are cached by package name and colours are remembered by position
 * until recycle clears them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ThemeAdapter
        extends RecyclerView.Adapter {
    /**
     * Fallback drawable names, tried in this order by getInternalPreview when the string resource
     * names no drawable.
     */
    public static final String[] THEME_PREVIEW_NAME;
    /**
     * Background colours handed out in rotation to cards that show an icon rather than a full
     * preview.
     */
    private final String[] PREVIEW_BG_COLOR;
    private final Context mContext;
    private AdapterType mAdapterType;
    private ThemeItemClickListener mClickListener;
    /**
     * Per-package cache; each array has one slot holding the decoded preview or the rendered icon,
     * and a null slot makes the next bind decode again.
     */
    private final HashMap<String, Bitmap[]> mBitmaps;
    /**
     * Position to colour, so a card keeps the same colour when it is bound again.
     */
    private final HashMap<Integer, String> mPreviewBgColorPosition;
    /**
     * Packages whose cached bitmap is an icon, so binds from the cache centre it on a coloured
     * background.
     */
    private final ArrayList<String> mLogoPreviews;
    /**
     * Colour most recently chosen or looked up; each bind sets it before reading it.
     */
    private String mPreviewBgColor;
    /**
     * Next index into PREVIEW_BG_COLOR; recycle does not reset it.
     */
    private int mColorIndex;
    private final LayoutInflater mInflater;
    public List<ThemeDataBeans> mThemeDataList;
    private final PackageManager mPackageManager;
    private int spaceing;
    private int spanCount;
    /**
     * Set in onAttachedToRecyclerView; its padding feeds the card width, so the adapter must be
     * attached before any holder is created or bound.
     */
    private RecyclerView recyclerView;

    static {
        THEME_PREVIEW_NAME = new String[] { "theme_preview1", "theme_preview", "preview1", "themepreview" };
    }

    /**
     * Starts as the INSTALLED type with three columns, an empty list and empty caches; the
     * inflater and package manager come from the given context.
     */
    public ThemeAdapter(Context context) {
        this.PREVIEW_BG_COLOR = new String[] { "#74cdff", "#eaf48d", "#fec44b", "#eaa3ff" };
        this.mAdapterType = AdapterType.INSTALLED;
        this.mColorIndex = 0;
        this.spanCount = 3;
        // 12 in dip; converted to pixels through applyDimension at bind time.
        this.spaceing = 12;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mPackageManager = context.getPackageManager();
        this.mThemeDataList = new ArrayList<>();
        this.mBitmaps = new HashMap<>();
        this.mPreviewBgColorPosition = new HashMap<>();
        this.mLogoPreviews = new ArrayList<>();
    }

    /**
     * Forwards a click to the listener, doing nothing when none is set.
     */
    public static void dispatchItemClick(ThemeAdapter themeAdapter, int position, ThemeDataBeans beans) {
        ThemeItemClickListener listener = themeAdapter.mClickListener;
        if(listener != null) {
            listener.onThemeItemClick(position, beans);
        }
    }

    /**
     * Resolves against this adapter's own context and returns a drawable id, or 0 when no name
     * resolves.
     */
    public int getInternalPreview(ThemeDataBeans beans) {
        return this.getInternalPreview(this.mContext);
    }

    /**
     * First reads a string resource named theme_preview1 and uses its value as a drawable name; if
     * that yields nothing, tries each THEME_PREVIEW_NAME entry in order and returns the first id
     * found. Lookups use the given context's package, so a theme package context searches that
     * package's resources. Returns 0 when nothing resolves.
     */
    private int getInternalPreview(Context context) {
        Resources resources = context.getResources();
        int stringId = resources.getIdentifier("theme_preview1", "string", context.getPackageName());
        int drawableId = 0;
        if(stringId > 0) {
            drawableId = resources.getIdentifier(resources.getString(stringId), "drawable", context.getPackageName());
        }
        if(drawableId == 0) {
            // The bound of 4 matches the length of THEME_PREVIEW_NAME.
            for(int j = 0; j < 4; ++j) {
                drawableId = resources.getIdentifier(ThemeAdapter.THEME_PREVIEW_NAME[j], "drawable", context.getPackageName());
                if(drawableId > 0) {
                    return drawableId;
                }
            }
        }
        return drawableId;
    }

    @Override
    public final int getItemCount() {
        List<ThemeDataBeans> list = this.mThemeDataList;
        // A null list, possible only by setting the public field directly, counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder holder = (ThemeViewHolder)viewHolder;
        // A position past the list's end leaves the holder's previous content in place.
        if(position >= this.mThemeDataList.size()) {
            return;
        }
        ThemeDataBeans beans = this.mThemeDataList.get(position);
        TextView themeName = holder.themeName;
        ImageView applyIcon = holder.applyIcon;
        ImageView imageView = holder.imageView;
        View itemView = holder.itemView;
        themeName.setText(beans.mThemeName);
        Context context = this.mContext;
        // Resets the image to a plain rounded drawable first, so a recycled holder does not keep
        // the previous entry's picture while the new one is chosen.
        imageView.setImageDrawable(new RoundRectDrawable(context));
        float spacing = (float)this.spaceing;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Canvas sharedCanvas = BitmapUtils.scratchCanvas;
        // spacing is multiplied by the density again; at density 2, a spacing of 24 gives 48 px.
        int spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, displayMetrics));
        // Card width is the screen width minus the list's horizontal padding and one spacing,
        // split across the columns: at 1080 px, no padding, 36 px spacing and three columns, (1080
        // - 36) / 3 = 348. A span count of 0 throws on the division.
        int itemWidth = ((int)(1.0f * ((float)Resources.getSystem().getDisplayMetrics().widthPixels)) - this.recyclerView.getPaddingLeft() - this.recyclerView.getPaddingRight() - spacingPx) / this.spanCount;
        // True when the entry has 9:19 previews or its internal 9:19 flag is set; it only chooses
        // the image zone's aspect ratio.
        boolean tallPreview = ListUtil.isNotEmpty(beans.mThemePreview9_19) | beans.internalTheme9_19;
        View imageZone = itemView.findViewById(R.id.image_zone);
        // Adjusted only when the layout has an image zone inside a ConstraintLayout; width -1 is
        // MATCH_PARENT.
        if(imageZone != null && imageZone.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams zoneParams = (ConstraintLayout.LayoutParams)imageZone.getLayoutParams();
            zoneParams.width = -1;
            if(tallPreview) {
                zoneParams.dimensionRatio = "W,19.5:9";
            }
            else {
                zoneParams.dimensionRatio = "W,16:9";
            }
            imageZone.setLayoutParams(zoneParams);
        }
        ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
        if(itemParams != null) {
            // -2 is WRAP_CONTENT; the width is the card width computed above.
            itemParams.height = -2;
            itemParams.width = itemWidth;
            itemView.setLayoutParams(itemParams);
        }
        // Prefers the first 9:19 preview, then the first regular preview; both lists must be
        // non-null here, since isEmpty is called on them directly.
        String previewUrl = beans.mThemePreview9_19.isEmpty() ? (beans.mThemePreview.isEmpty() ? null : beans.mThemePreview.get(0)) : beans.mThemePreview9_19.get(0);
        if(!TextUtils.isEmpty(previewUrl)) {
            // Drops any coloured background left from an icon card before Glide loads the URL.
            imageView.setBackgroundDrawable(null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            com.bumptech.glide.Glide.with(context).load(previewUrl).placeholder(new RoundRectDrawable(context)).into(imageView);
        }
        else {
            // Cancels any Glide load still pending on this recycled view, so it cannot replace the
            // local preview set below.
            com.bumptech.glide.Glide.with(context).clear(imageView);
            imageView.setBackgroundDrawable(null);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String packageName = beans.mThemePackageName;
            Bitmap[] bitmaps = this.mBitmaps.get(packageName);
            Bitmap bitmap = null;
            // Labelled block so a failed context lookup can jump to the icon fallback with bitmap
            // still null.
            loadPreview: {
                Context themeContext;
                // A cached bitmap skips context creation; themeContext stays null and is not read,
                // because the decode branch below is skipped.
                if(bitmaps != null && bitmaps[0] != null) {
                    themeContext = null;
                }
                else {
                    if(this.mThemeDataList == null) {
                        break loadPreview;
                    }
                    try {
                        // Opens the theme package's resources; an uninstalled package falls back
                        // to this app's own context, so its built-in preview is decoded instead.
                        themeContext = context.createPackageContext(beans.mThemePackageName, 2);
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        themeContext = context;
                    }
                    if(themeContext == null) {
                        break loadPreview;
                    }
                    // A fresh one-slot array is stored before decoding; if decoding returns null
                    // the slot stays null and the next bind tries again.
                    bitmaps = new Bitmap[1];
                    this.mBitmaps.put(beans.mThemePackageName, bitmaps);
                }
                if(bitmaps[0] == null) {
                    Resources resources = themeContext.getResources();
                    // This app's own context keeps the overridable lookup, as subclasses name built-in previews there.
                    int previewId = themeContext == context ? this.getInternalPreview(beans) : this.getInternalPreview(themeContext);
                    // First pass reads only the image size; the second pass decodes with the
                    // sample factor.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(resources, previewId, options);
                    int outHeight = options.outHeight;
                    int outWidth = options.outWidth;
                    float sampleSize = 1.0f;
                    // Halves both dimensions, then grows the factor while both halves exceed the
                    // limits, so the loop stops once either half fits. Example: 1080x1920 gives
                    // halves 540 and 960, and the factor goes 1, 1.1, 1.21, 1.331, 1.4641,
                    // 1.61051, where 960 / 1.61051 is about 596, below 640.
                    if(outHeight > 640 || outWidth > 360) {
                        int halfHeight = outHeight / 2;
                        int halfWidth = outWidth / 2;
                        sampleSize = 1.0f;
                        // Grow the factor by 10% until the half-size preview fits into 360x640.
                        while(((float)halfHeight) / sampleSize > 640.0f && ((float)halfWidth) / sampleSize > 360.0f) {
                            sampleSize = (float)(((double)sampleSize) * 1.1);
                        }
                    }
                    // The cast truncates, so the 1.61051 above becomes 1 and the image decodes at
                    // full size; images within 360x640 also keep 1.
                    options.inSampleSize = (int)sampleSize;
                    options.inJustDecodeBounds = false;
                    bitmaps[0] = BitmapFactory.decodeResource(resources, previewId, options);
                }
                bitmap = bitmaps[0];
            }
            if(bitmap != null) {
                // Icons cached by the fallback below come back through here and get the same
                // centred, coloured card.
                if(this.mLogoPreviews.contains(beans.mThemePackageName)) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // A position keeps the colour it was first given; a new position takes the
                    // next colour in rotation, so the fifth such card wraps back to the first
                    // colour.
                    String bgColor = this.mPreviewBgColorPosition.get(position);
                    if(bgColor == null) {
                        this.mPreviewBgColor = this.PREVIEW_BG_COLOR[this.mColorIndex];
                        this.mPreviewBgColorPosition.put(position, this.mPreviewBgColor);
                        this.mColorIndex = (this.mColorIndex + 1) % this.PREVIEW_BG_COLOR.length;
                    }
                    else {
                        this.mPreviewBgColor = bgColor;
                    }
                    RoundRectDrawable background = new RoundRectDrawable(context);
                    background.paint.setColor(Color.parseColor(this.mPreviewBgColor));
                    background.gradientColors = null;
                    // 16 dp corner radius using the system density, 48 px at density 3.
                    background.cornerRadius = (int)(16.0f * Resources.getSystem().getDisplayMetrics().density);
                    imageView.setBackgroundDrawable(background);
                }
                imageView.setImageBitmap(bitmap);
            }
            else {
                // No usable preview, so the package's application icon is drawn instead.
                PackageManager packageManager = this.mPackageManager;
                if(packageManager != null) {
                    try {
                        // An uninstalled package throws NameNotFoundException, handled below by
                        // loading the entry's image URL.
                        PackageItemInfo applicationInfo = packageManager.getPackageInfo(beans.mThemePackageName, 0).applicationInfo;
                        if(applicationInfo != null) {
                            Drawable icon = applicationInfo.loadIcon(packageManager);
                            if(icon != null) {
                                // A square of 64 dp in system pixels, 192x192 at density 3, with
                                // the icon stretched to fill it.
                                Bitmap iconBitmap = Bitmap.createBitmap(((int)(Resources.getSystem().getDisplayMetrics().density * 64.0f)), ((int)(64.0f * Resources.getSystem().getDisplayMetrics().density)), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(iconBitmap);
                                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                icon.draw(canvas);
                                BitmapDrawable iconDrawable = new BitmapDrawable(context.getResources(), BitmapUtils.roundCorners(context, iconBitmap));
                                String bgColor = this.mPreviewBgColorPosition.get(position);
                                if(bgColor == null) {
                                    this.mPreviewBgColor = this.PREVIEW_BG_COLOR[this.mColorIndex];
                                    this.mPreviewBgColorPosition.put(position, this.mPreviewBgColor);
                                    this.mColorIndex = (this.mColorIndex + 1) % this.PREVIEW_BG_COLOR.length;
                                }
                                else {
                                    this.mPreviewBgColor = bgColor;
                                }
                                RoundRectDrawable background = new RoundRectDrawable(context);
                                // Uses the position's rotated colour, as later binds through the
                                // cache and logo path do.
                                background.paint.setColor(Color.parseColor(this.mPreviewBgColor));
                                background.gradientColors = null;
                                background.cornerRadius = (int)(Resources.getSystem().getDisplayMetrics().density * 16.0f);
                                imageView.setBackgroundDrawable(background);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                imageView.setImageDrawable(iconDrawable);
                                // Caches the rounded icon under the package and marks it as a
                                // logo, so later binds reuse it without asking the package
                                // manager.
                                this.mBitmaps.put(beans.mThemePackageName, new Bitmap[]{iconDrawable.getBitmap()});
                                this.mLogoPreviews.add(beans.mThemePackageName);
                            }
                            else {
                                // Without an icon the card keeps a plain rounded drawable and
                                // nothing is cached, so the next bind repeats the lookup.
                                imageView.setImageDrawable(new RoundRectDrawable(context));
                            }
                        }
                    }
                    catch(PackageManager.NameNotFoundException e) {
                        // With no image URL either, the card keeps the rounded drawable set at the
                        // start of the bind.
                        if(!TextUtils.isEmpty(beans.mImgUrl)) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            com.bumptech.glide.Glide.with(context).load(beans.mImgUrl).placeholder(new RoundRectDrawable(context)).into(imageView);
                        }
                    }
                }
            }
        }
        ImageView primeIcon = holder.primeIcon;
        if(primeIcon != null) {
            // 0 and 8 are VISIBLE and GONE.
            primeIcon.setVisibility(beans.primeFlag ? 0 : 8);
        }
        if(beans.mIsApply) {
            applyIcon.setImageResource(R.drawable.theme_apply_icon);
            applyIcon.setVisibility(View.VISIBLE);
        }
        else {
            applyIcon.setVisibility(View.GONE);
        }
        itemView.setTag(beans.mThemePackageName);
        // The click handler captures the position and entry as of this bind.
        itemView.setOnClickListener(new ClickHandler3(this, position, 1, beans));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.mInflater;
        // ONLINE inflates the online item layout and every other type the installed one; the type
        // is read only here, so holders created earlier keep their layout.
        View view = this.mAdapterType == AdapterType.ONLINE ? inflater.inflate(R.layout.theme_list_themeonline_item, parent, false) : inflater.inflate(R.layout.theme_list_item, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float spacing = (float)this.spaceing;
        DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
        Canvas sharedCanvas = BitmapUtils.scratchCanvas;
        int spacingPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, displayMetrics));
        // This subtracts a spacing for both edges and each gap: (1080 - 4 * 36) / 3 = 312 for
        // three columns at 36 px spacing; bind later sets the card width again.
        int itemWidth = ((int)(1.0f * ((float)Resources.getSystem().getDisplayMetrics().widthPixels)) - this.recyclerView.getPaddingLeft() - this.recyclerView.getPaddingRight() - (this.spanCount + 1) * spacingPx) / this.spanCount;
        layoutParams.width = itemWidth;
        Objects.toString(this.mAdapterType);
        ThemeViewHolder holder = new ThemeViewHolder(view);
        // Child views are looked up once per holder; primeIcon may be null in a layout without it,
        // which bind checks.
        holder.themeName = (TextView)view.findViewById(R.id.theme_name);
        holder.imageView = (ImageView)view.findViewById(R.id.image_view);
        holder.applyIcon = (ImageView)view.findViewById(R.id.apply_icon);
        holder.primeIcon = (ImageView)view.findViewById(R.id.prime_icon);
        return holder;
    }

    /**
     * Drops cached bitmaps, position colours and logo marks so the next binds rebuild them; the
     * colour rotation index carries on from where it was.
     */
    public final void recycle() {
        HashMap<String, Bitmap[]> bitmaps = this.mBitmaps;
        if(bitmaps != null) {
            bitmaps.clear();
        }
        HashMap<Integer, String> bgColorPositions = this.mPreviewBgColorPosition;
        if(bgColorPositions != null) {
            bgColorPositions.clear();
        }
        ArrayList<String> logoPreviews = this.mLogoPreviews;
        if(logoPreviews != null) {
            logoPreviews.clear();
        }
    }

    public final void setAdapterType(AdapterType adapterType) {
        // Rebinds only when the type actually changes.
        if(this.mAdapterType != adapterType) {
            this.mAdapterType = adapterType;
            this.notifyDataSetChanged();
        }
    }

    public final void setApplyThemePkg(String packageName) {
        if(this.mThemeDataList != null) {
            for(ThemeDataBeans beans: this.mThemeDataList) {
                // Marks only entries whose package equals the given name; TextUtils.equals treats
                // two nulls as equal, so a null name clears every entry except those with no
                // package.
                beans.mIsApply = TextUtils.equals(beans.mThemePackageName, packageName);
            }
            this.notifyDataSetChanged();
        }
    }

    public final void setOnThemeItemClickListener(ThemeItemClickListener listener) {
        this.mClickListener = listener;
    }

    public final void setSpacing(int spacing) {
        // Takes effect on the next create or bind; no change notification is sent.
        this.spaceing = spacing;
    }

    public final void setSpan(int span) {
        // Must be positive, since card widths divide by it; takes effect on the next create or
        // bind.
        this.spanCount = span;
    }

    /**
     * Null becomes an empty list. Every list triggers a change notification.
     */
    public final void setThemeDataList(List<ThemeDataBeans> list) {
        if(list == null) {
            list = new ArrayList<>();
        }
        this.mThemeDataList = list;
        this.notifyDataSetChanged();
    }
}
