/*
 * Shows a folder's apps directly on the workspace, either as a 3×3 grid (style 0) or as one row of
 * four (style 1). setupLayout must run after inflation: it reads the FolderInfo, applies any saved
 * background colour or JSON background description, and attaches a RecyclerView adapter over the
 * folder contents. onMeasure sizes the view from the enclosing CellLayout's cell size and stores a
 * per-item width and height, which onBindViewHolder then applies to every slot. The last slot
 * shows a stacked preview of up to three remaining icons instead of one app.
 */
package com.mi.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;
import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.FolderExpandLayoutBinding;
import com.mi.launcher.folder.FolderExpandBgBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.CoroutineErrors;
import unnamed.ContextResolver;
import unnamed.PreferenceStore;

public class FolderExpandLayout extends FrameLayout {

    /**
     * Per-slot size in pixels, computed in onMeasure and applied to each slot in onBindViewHolder;
     * both stay 0 until a measure pass runs with a folder icon set.
     */
    private int itemWidth;
    private int itemHeight;
    private final ActivityContext launcher;
    private final IconCache iconCache;
    private RecyclerView recyclerView;
    private FolderIcon folderIcon;
    private FolderInfo folderInfo;
    private FolderExpandLayoutBinding binding;
    /**
     * 0 gives nine slots in three columns and 1 gives four slots in four columns; setupLayout
     * copies it from FolderInfo, and measuring, item count and binding all read it.
     */
    public int expandStyle = 0;

    public FolderExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When no activity context can be found, the failure is reported through
        // CoroutineErrors.fail and construction ends with an exception, so launcher is non-null in
        // every built instance.
        ActivityContext _launcher = (ActivityContext) ContextResolver.lookupActivityContext(context);
        launcher = _launcher;
        if (launcher == null) {
            CoroutineErrors.fail("Cannot find ActivityContext in parent tree");
            throw null;
        }
        // Icon cache used when ordinary slots are bound through applyFromShortcutInfo.
        this.iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
    }

    /** The launcher (activity context) the layout belongs to, for its adapter's click listeners. */
    static ActivityContext getLauncher(FolderExpandLayout layout) {
        return layout.launcher;
    }

    /** The folder icon the layout shows the apps of, for its adapter's click listeners. */
    static FolderIcon getFolderIcon(FolderExpandLayout layout) {
        return layout.folderIcon;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = (RecyclerView) findViewById(R.id.folder_expand_rv);
        // The binding wraps this view itself; setupLayout, setCustomColor and setFolderBg depend
        // on it and on recyclerView, so they can only be called after inflation finishes.
        binding = FolderExpandLayoutBinding.bind(FolderExpandLayout.this);
    }

    /**
     * The adapter keeps a sorted copy of the contents, so the copy is rebuilt from the live list
     * before the refresh; otherwise added or removed apps would not appear.
     */
    public final void notifyDataSetChanged() {
        if (recyclerView !=null) {
            Adapter adapter = (Adapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.resortInfos();
                adapter.notifyDataSetChanged();
            }
        }
    }
    static final class FolderExpandItemHolder extends RecyclerView.ViewHolder {
        BubbleTextView bubbleTextView;

        public FolderExpandItemHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Every position indexes the sorted copy, while the slot count is fixed by expandStyle rather
     * than by the number of apps.
     */
    final class Adapter extends RecyclerView.Adapter<FolderExpandItemHolder> {

        /**
         * The same list object as FolderInfo.contents, passed in by setupLayout, so folder changes
         * reach the adapter through resortInfos.
         */
        private final ArrayList<ShortcutInfo> infos;
        private ArrayList<ShortcutInfo> sortInfos;
        final FolderExpandLayout folderLayout;

        public void resortInfos() {
            // A fresh copy is sorted each time, so the folder's own contents list is never
            // reordered.
            this.sortInfos = new ArrayList(this.infos);
            Collections.sort(this.sortInfos, new Folder$GridComparator(3));
        }

        public Adapter(FolderExpandLayout folderLayout, ArrayList<ShortcutInfo> folders) {
            this.folderLayout = folderLayout;
            this.infos = folders;
            this.sortInfos = new ArrayList(this.infos);
            Collections.sort(this.sortInfos, new Folder$GridComparator(3));
        }

        @Override
        public void onBindViewHolder(FolderExpandItemHolder holder, final int position) {
            BubbleTextView textView = holder.bubbleTextView;
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Every slot, filled or empty, gets the size computed in onMeasure.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            // A long press on any slot is passed to the launcher as a long press on the folder
            // icon, and false is returned.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (launcher instanceof Launcher) {
                        ((Launcher) launcher).onLongClick(folderIcon);
                    }
                    return false;
                }
            });
            // Slots beyond the number of apps are cleared and return early. For example, a 5-app
            // folder in grid style leaves positions 5 to 8 without an icon.
            if (sortInfos.size() <= position) {
                textView.setOnClickListener(new Folder$NonClick_OnClickListener());
                textView.setCompoundDrawables(null, null, null, null);
                return;
            }
            ShortcutInfo shortcutInfo = sortInfos.get(position);
            //宫格或列表的最后一格显示"更多应用"
            if ((folderLayout.expandStyle == 0 && position == 8)
                    || (folderLayout.expandStyle == 1 && position == 3)) {
                // Collects the icon at this slot and the icons of the next two apps if they exist.
                // With 10 apps in grid style, positions 8 and 9 exist but 10 does not, so
                // bitmaps[2] stays null.
                Bitmap[] bitmaps = new Bitmap[3];
                bitmaps[0] = shortcutInfo.mIcon;
                if (sortInfos.size() > (position + 1)) {
                    bitmaps[1] = sortInfos.get(position + 1).mIcon;
                }
                if (sortInfos.size() > (position + 2)) {
                    bitmaps[2] = sortInfos.get(position + 2).mIcon;
                }

                Canvas canvas = new Canvas();
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Bitmap bitmapDisplay = bitmaps[0];
                // The composite has the same size as the front icon.
                Bitmap finalBitmap = Bitmap.createBitmap(bitmapDisplay.getWidth(), bitmapDisplay.getHeight(),
                        Bitmap.Config.ARGB_8888);
                canvas.setBitmap(finalBitmap);
                // Everything drawn afterwards is shrunk to 80% around the pivot, which leaves room
                // for the offset layers.
                canvas.scale(0.8f, 0.8f, bitmapDisplay.getWidth() / 2, bitmapDisplay.getWidth() / 2);
                // Translations accumulate on the canvas: the back layer sits at −w/20, the middle
                // layer shifts back to 0 and the front layer ends at +w/20. For a 100 px icon that
                // is −5, 0 and +5 on each axis in the scaled coordinates.
                float sign = -1f;
                float offset = 1f / 20;
                if (bitmaps[2] != null) {
                    float extend = bitmapDisplay.getWidth() * offset * sign;
                    canvas.translate(extend, extend);
                    canvas.drawBitmap(bitmaps[2], 0, 0, null);
                } else {
                    // When there is no third app, the back layer is a half-transparent copy of the
                    // front icon recoloured with a SRC_IN filter, so the stack still shows three
                    // layers.
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                    float extend = bitmapDisplay.getWidth() * offset * sign;
                    canvas.translate(extend, extend);
                    paint.setAlpha(128);
                    canvas.drawBitmap(bitmapDisplay, 0, 0, paint);
                }
                if (bitmaps[1] != null) {
                    float extend = bitmapDisplay.getWidth() * offset;
                    canvas.translate(extend, extend);
                    canvas.drawBitmap(bitmaps[1], 0, 0, null);
                } else {
                    // The same placeholder is used for the middle layer when there is no second
                    // app.
                    Paint paint = new Paint();
                    paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
                    float extend = bitmapDisplay.getWidth() * offset;
                    canvas.translate(extend, extend);
                    paint.setAlpha(128);
                    canvas.drawBitmap(bitmapDisplay, 0, 0, paint);
                }
                // The front layer is drawn last so it covers the other two.
                float extend = bitmapDisplay.getWidth() * offset;
                canvas.translate(extend, extend);
                canvas.drawBitmap(bitmaps[0], 0, 0, null);

                Drawable d = new BitmapDrawable(finalBitmap);
                textView.applyCompoundDrawables(d);
            } else {
                textView.applyFromShortcutInfo(shortcutInfo, iconCache);
            }
            // Both branches then scale the icon to 0.7 and centre it vertically with equal top and
            // bottom padding. With itemHeight 116 and a 70 px icon, that is 23 px on each side.
            textView.updateIconScale(0.7f);
            int iconSize = textView.getIcon().getBounds().width();
            textView.setPadding(0, (itemHeight - iconSize)/2, 0, (itemHeight - iconSize)/2);
            textView.setCompoundDrawablePadding(0);

            // In the last slot a click opens the folder (Folder$1 kind 4); in the other slots it launches the app.
            boolean moreSlot = (folderLayout.expandStyle == 0 && position == 8) || (folderLayout.expandStyle == 1 && position == 3);
            // Ordinary slots pass the clicked view to the launcher's onClick.
            textView.setOnClickListener(moreSlot ? new Folder$1(4, this) : new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (launcher instanceof Launcher) {
                        ((Launcher) launcher).onClick(v);
                    }
                }
            });
        }

        @Override
        public FolderExpandItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Uses the launcher's standard app-icon layout and hides its label, so slots show
            // icons only.
            BubbleTextView textView = (BubbleTextView) inflater.inflate(R.layout.application, parent, false);
            textView.setTextVisibility(false);

            FolderExpandItemHolder holder = new FolderExpandItemHolder(textView);
            holder.bubbleTextView = textView;
            return holder;
        }

        @Override
        public int getItemCount() {
            // The count is fixed even when the folder has fewer apps; the extra positions are
            // bound as empty slots.
            return folderLayout.expandStyle == 0 ? 9 : 4;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Nothing is measured until setupLayout has supplied the folder icon.
        if (folderIcon == null) {
            return;
        }

        if (expandStyle == 0) {
            // The CellLayout is taken as the grandparent of the folder icon, and its cell size
            // drives the whole layout.
            CellLayout folderLayout = (CellLayout) folderIcon.getParent().getParent();
            int cellWidth = folderLayout.mCellWidth;
            int cellHeight = folderLayout.mCellHeight;
            // Style 0 spans two cells wide and one cell plus one icon height tall. With cellWidth
            // 200, 10 px padding on each side, cellHeight 250 and icon height 100, this gives
            // 380×350 and slots of 126×116.
            int width = cellWidth * 2 - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            int height = cellHeight + Utilities.sIconTextureHeight;

            itemWidth = width / 3;
            itemHeight = height / 3;

            // Children are measured at this exact size, and the same size is recorded as the
            // view's measured size whatever specs the parent passed.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        } else if (expandStyle == 1) {
            CellLayout folderLayout = (CellLayout) folderIcon.getParent().getParent();
            int cellHeight = Utilities.sIconTextureWidth;
            // Style 1 spans three cells wide and one icon high. With cellWidth 200 and 10 px
            // padding on each side, width is 580 and each of the four slots is 145 wide.
            int width = folderLayout.mCellWidth * 3 - folderIcon.getPaddingLeft() - folderIcon.getPaddingRight();
            int height = cellHeight;

            itemWidth = width / 4;
            itemHeight = height;

            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        } else {
            // Any other style value is measured normally from the parent's specs.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Must run after inflation, because it uses binding and recyclerView. Until it sets folderIcon
     * and expandStyle, measuring does nothing useful.
     */
    public void setupLayout(final FolderIcon folderIcon) {

        this.folderIcon = folderIcon;
        folderInfo = folderIcon.getFolderInfo();
        //选中样式要切换一下
        expandStyle = folderInfo.expandStyle;

        Context context = (Context) launcher;
        // A per-folder colour keyed by the id cast to int, where 0 means none is saved. A saved
        // colour fills the card and hides the frame view.
        int bg_color = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("folder_expand_bg_color_" + (int) folderInfo.id, 0);
        if (bg_color != 0) {
            binding.expandFolderCardView.setCardBackgroundColor(bg_color);
            binding.expandFolderBg.setVisibility(View.INVISIBLE);
        }

        // The JSON background is applied after the colour, and setFolderBg makes the card
        // transparent again, so it takes precedence when both are stored. Any exception while
        // parsing or applying it is ignored, leaving the background as already set.
        String bgJson = PreferenceStore.getInstance(context)
                .getString("folder_expand_pref", "folder_bg_" + folderInfo.id, "");
        try {
            if (!TextUtils.isEmpty(bgJson)) {
                Type type = new TypeToken<FolderExpandBgBean>() {}.getType();
                FolderExpandBgBean folderExpandBgBean = new Gson().fromJson(bgJson, type);
                setFolderBg(folderExpandBgBean);
            }
        } catch (Exception e) {
        }

        // Column counts match getItemCount: three rows of three, or one row of four.
        if (expandStyle == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        }
        // The adapter receives the folder's live contents list, so later edits show after
        // notifyDataSetChanged.
        recyclerView.setAdapter(new Adapter(this, folderInfo.contents));

        // A long press on the list area outside the slots is also treated as a long press on the
        // folder icon.
        recyclerView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (launcher instanceof Launcher) {
                    ((Launcher) launcher).onLongClick(folderIcon);
                }
                return false;
            }
        });
    }

    /**
     * Hides all four corner images and the frame, then fills the card with the given colour,
     * undoing the layers that setFolderBg shows.
     */
    public void setCustomColor(int bgColor) {
        binding.expandFolderBgLt.setVisibility(View.INVISIBLE);
        binding.expandFolderBgLb.setVisibility(View.INVISIBLE);
        binding.expandFolderBgRt.setVisibility(View.INVISIBLE);
        binding.expandFolderBgRb.setVisibility(View.INVISIBLE);
        binding.expandFolderBg.setVisibility(View.INVISIBLE);
        binding.expandFolderCardView.setCardBackgroundColor(bgColor);
    }

    /**
     * A null bean is ignored. Otherwise the card becomes transparent, the frame's stroke takes the
     * bean's colour when its background is a GradientDrawable and the Lollipop check passes, and
     * each corner image is loaded.
     */
    public void setFolderBg(FolderExpandBgBean folderExpandBgBean) {
        if (folderExpandBgBean != null) {
            binding.expandFolderCardView.setCardBackgroundColor(Color.TRANSPARENT);

            Drawable drawable = binding.expandFolderBg.getBackground();
            if (drawable instanceof GradientDrawable && Utilities.ATLEAST_LOLLIPOP) {
                // One density-independent pixel in screen pixels, truncated; for example, density
                // 3 gives 3 px.
                int width = (int) (1 * Resources.getSystem().getDisplayMetrics().density);
                ((GradientDrawable) drawable).setStroke(width, ColorStateList.valueOf(folderExpandBgBean.getBg_color()));
            }
            binding.expandFolderBg.setVisibility(View.VISIBLE);
            setImgTestRes(folderExpandBgBean.getLt(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgLt);
            setImgTestRes(folderExpandBgBean.getLb(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgLb);
            setImgTestRes(folderExpandBgBean.getRt(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgRt);
            setImgTestRes(folderExpandBgBean.getRb(), folderExpandBgBean.getPreviewUrl(), binding.expandFolderBgRb);
        }
    }

    /**
     * Looks up a cached image by name and preview URL. An existing file is decoded and shown, a
     * missing one hides the corner view, and any exception leaves the view unchanged.
     */
    private void setImgTestRes(String ImgName, String previewUrl, ImageView imageView) {
        try {
            File file = Request.Companion.getCacheFile(getContext(), ImgName, previewUrl);
            if (file != null && file.exists()) {
                Bitmap bitmap= BitmapFactory.decodeFile(file.getAbsolutePath());
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

}
