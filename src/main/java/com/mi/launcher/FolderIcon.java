package com.mi.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

/**
 * The icon of a folder on the home screen, dock or drawer: a preview background with small
 * pictures of the folder's first apps drawn over it in the preview style the settings choose, and
 * the folder's name under it. A {@link FolderPreviewStyleProvider} draws the fan, 2x2 grid, 2x3
 * grid and line styles and a folder made a cover; the stack and 3x3 grid styles are drawn here. It keeps the {@link Folder} that opens when it is tapped and follows
 * the {@link FolderInfo}'s changes.
 */
public class FolderIcon extends FrameLayout implements FolderInfo.FolderListener {
    /** Preview style codes of {@link SettingData#getFolderPreviewStyle(Context)}. */
    static final int STYLE_STACK = 0;
    static final int STYLE_FAN = 1;
    static final int STYLE_GRID2 = 2;
    static final int STYLE_GRID2X3 = 3;
    static final int STYLE_GRID3 = 4;
    static final int STYLE_LINE = 5;

    public Folder mFolder;
    public FolderInfo mInfo;
    public BubbleTextView mFolderName;
    public ImageView mPreviewBackground;
    Launcher mLauncher;
    private boolean mTextVisible = true;
    private int mPreviewStyle = STYLE_LINE;
    /** Draws the preview for the style, or null for the styles drawn here (stack, 3x3 grid). */
    FolderPreviewStyleProvider mPreviewProvider;
    /** Made once per icon: it reads the preview size and padding the providers lay out in. */
    FolderIcon$FolderRingAnimator mFolderRingAnimator;
    private FolderExpandLayout mExpandLayout;
    private final Paint mIconPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Rect mSrc = new Rect();
    private final RectF mDst = new RectF();

    public FolderIcon(Context context) {
        this(context, null);
    }

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPreviewBackground = (ImageView) findViewById(R.id.preview_background);
        mFolderName = (BubbleTextView) findViewById(R.id.folder_icon_name);
    }

    /** Inflates a folder icon from resId for the folder, with its {@link Folder} ready to open. */
    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo folderInfo) {
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        icon.bindFolder(folderInfo, launcher);
        return icon;
    }

    /** Inflates an empty drawer folder icon; {@link #bindDrawerFolder} gives it its folder. */
    public static FolderIcon fromXmlDrawer(Launcher launcher, ViewGroup parent) {
        return (FolderIcon) LayoutInflater.from(launcher).inflate(R.layout.folder_icon, parent, false);
    }

    public void bindDrawerFolder(FolderInfo folderInfo, Launcher launcher) {
        bindFolder(folderInfo, launcher);
    }

    private void bindFolder(FolderInfo folderInfo, Launcher launcher) {
        if (mInfo != null) {
            mInfo.listeners.remove(this);
            if (mFolder != null) {
                mInfo.listeners.remove(mFolder);
            }
        }
        mLauncher = launcher;
        mInfo = folderInfo;
        setTag(folderInfo);
        if (mFolderRingAnimator == null) {
            mFolderRingAnimator = new FolderIcon$FolderRingAnimator(launcher, this);
        }
        mPreviewStyle = SettingData.getFolderPreviewStyle(launcher);
        if (mFolderName != null) {
            mFolderName.setText(folderInfo.title);
        }
        setContentDescription(folderInfo.title);
        Folder folder = Folder.fromXml(launcher, LayoutInflater.from(launcher));
        folder.setDragController(launcher.mDragController);
        folder.bindController(launcher.getFolderController());
        folder.setFolderIcon(this);
        mFolder = folder;
        updatePreviewProvider();
        // After the bind, which reads the folder's saved colour.
        folder.bind(folderInfo);
        setPreviewBackground(folderInfo);
        folderInfo.addListener(this);
        invalidate();
    }

    public FolderInfo getFolderInfo() {
        return mInfo;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public FolderExpandLayout getExpandLayout() {
        return mExpandLayout;
    }

    /** Scale of the apps drawn in a folder icon, from the folder icon size setting. */
    public static float getFolderIconScale(Context context, FolderInfo info) {
        return SettingData.getFolderIconScale(context);
    }

    /** Tints the preview background with the folder's colour (0 keeps the plain background). */
    public void setPreviewBackground(FolderInfo info) {
        if (mPreviewBackground == null || info == null) {
            return;
        }
        Drawable background = mPreviewBackground.getDrawable();
        if (background != null) {
            background = background.mutate();
            if (info.mFolderIconColor != 0) {
                background.setColorFilter(info.mFolderIconColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                background.clearColorFilter();
            }
            mPreviewBackground.setImageDrawable(background);
        }
        mPreviewBackground.setVisibility(info.isMakefolder && !info.expandFolder ? VISIBLE : INVISIBLE);
        invalidate();
    }

    /** A copy of the preview background as it shows now, for the folder's menus. */
    public Drawable getFolderPreviewBackgroundDrawable(Context context) {
        if (mPreviewBackground == null || mPreviewBackground.getDrawable() == null) {
            return null;
        }
        Drawable.ConstantState state = mPreviewBackground.getDrawable().getConstantState();
        return state != null ? state.newDrawable(context.getResources()).mutate() : mPreviewBackground.getDrawable();
    }

    /** Reads the preview style from the settings again, picks its provider and redraws. */
    public void resetPreviewProvider() {
        mPreviewStyle = SettingData.getFolderPreviewStyle(getContext());
        updatePreviewProvider();
        setPreviewBackground(mInfo);
        invalidate();
    }

    /**
     * The provider of the folder's look: the cover for a folder made a cover, else the one of the
     * preview style (null for the styles drawn here). Its preview background goes in place of the
     * icon's own.
     */
    private void updatePreviewProvider() {
        if (mInfo != null && !mInfo.isMakefolder) {
            if (!(mPreviewProvider instanceof FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider)) {
                mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider(this);
            }
        } else if (mPreviewProvider == null || mPreviewProvider.getStyle() != mPreviewStyle) {
            switch (mPreviewStyle) {
                case STYLE_FAN:
                    mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleFanProvider(this);
                    break;
                case STYLE_GRID2:
                    mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider(this);
                    break;
                case STYLE_GRID2X3:
                    mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleGrid2x3Provider(this);
                    break;
                case STYLE_LINE:
                    mPreviewProvider = new FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider(this);
                    break;
                default:
                    mPreviewProvider = null;
                    break;
            }
        }
        if (mPreviewBackground != null) {
            mPreviewBackground.setImageResource(mPreviewProvider != null
                    ? mPreviewProvider.getPreviewBackground() : R.drawable.folder_preview_background);
        }
    }

    public FolderPreviewStyleProvider getPreviewProvider() {
        return mPreviewProvider;
    }

    public void setFolderIconNameColor(int color) {
        if (mFolderName != null) {
            mFolderName.setTextColor(color);
        }
    }

    public void setTextVisible(boolean visible) {
        mTextVisible = visible;
        if (mFolderName != null) {
            mFolderName.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public boolean getTextVisible() {
        return mTextVisible;
    }

    /**
     * Adds an app to the folder. Its listeners are told: the open folder places the app and saves
     * it under the folder, and this icon redraws its preview.
     */
    public void addItem(ShortcutInfo item) {
        mInfo.add(item);
    }

    /** The folder takes the dragged item (an app, not itself) while it is not full. */
    public boolean acceptDrop(DropTarget$DragObject d) {
        return d.dragInfo != mInfo && !mFolder.isDestroyed() && mFolder.acceptDrop(d);
    }

    /** An item the folder takes is held over the icon: the rings grow around its cell. */
    public void onDragEnter(DropTarget$DragObject d) {
        if (!acceptDrop(d) || !(getParent() instanceof ShortcutAndWidgetContainer)) {
            return;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) getLayoutParams();
        CellLayout layout = (CellLayout) getParent().getParent();
        mFolderRingAnimator.mCellX = lp.cellX;
        mFolderRingAnimator.mCellY = lp.cellY;
        mFolderRingAnimator.setCellLayout(layout);
        mFolderRingAnimator.animateToAcceptState();
        layout.showFolderAccept(mFolderRingAnimator);
    }

    /** The item moved off the icon: the rings shrink back. */
    public void onDragExit() {
        mFolderRingAnimator.animateToNaturalState();
    }

    /**
     * An item dropped on the icon goes into the folder, as a drop in the open folder would; with a
     * preview provider the dropped image slides into the item's preview slot.
     */
    public void onDrop(DropTarget$DragObject d) {
        ShortcutInfo item;
        if (d.dragInfo instanceof AppInfo) {
            item = new ShortcutInfo((AppInfo) d.dragInfo);
        } else if (d.dragInfo instanceof ShortcutInfo) {
            item = (ShortcutInfo) d.dragInfo;
        } else {
            return;
        }
        item.spanX = 1;
        item.spanY = 1;
        int index = mInfo.contents.size();
        DragLayer dragLayer = mLauncher != null ? mLauncher.getDragLayer() : null;
        if (mPreviewProvider != null && d.dragView != null && dragLayer != null
                && d.dragView.getParent() == dragLayer) {
            Rect from = new Rect();
            dragLayer.getDescendantRectRelativeToSelf(d.dragView, from);
            Rect to = new Rect();
            float scale = dragLayer.getDescendantRectRelativeToSelf(this, to);
            mPreviewProvider.animateDragView(dragLayer, d.dragView, from, to, scale, index, null);
        }
        addItem(item);
    }

    /**
     * The folder is down to its last app: the icon fades out and onComplete then puts the app in
     * the folder's place.
     */
    public void performDestroyAnimation(View finalView, Runnable onComplete) {
        animate().alpha(0f).setDuration(150).withEndAction(() -> {
            setAlpha(1f);
            if (onComplete != null) {
                onComplete.run();
            }
        }).start();
    }

    /** Shows the folder's apps in a 3x3 grid (style 0) or a row of four (style 1) on the home screen. */
    public void expandFolder(int style) {
        mInfo.expandFolder = true;
        mInfo.expandStyle = style;
        if (mExpandLayout == null) {
            mExpandLayout = (FolderExpandLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.folder_expand_layout, this, false);
            addView(mExpandLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mExpandLayout.expandStyle = style;
        mExpandLayout.setVisibility(VISIBLE);
        mExpandLayout.setupLayout(this);
        setPreviewBackground(mInfo);
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
    }

    /** Back to the plain folder icon from the expanded panel. */
    public void collapseFolder() {
        mInfo.expandFolder = false;
        if (mExpandLayout != null) {
            mExpandLayout.setVisibility(GONE);
        }
        setPreviewBackground(mInfo);
        LauncherModel.updateItemInDatabase(getContext(), mInfo);
    }

    /** The icon's deferred work: its preview is set up again from the settings and redrawn. */
    public static void runPendingTask(FolderIcon icon) {
        icon.resetPreviewProvider();
    }

    @Override
    public void onAdd(ShortcutInfo item) {
        invalidate();
        requestLayout();
    }

    @Override
    public void onItemsChanged() {
        invalidate();
        requestLayout();
    }

    @Override
    public void onRemove(ShortcutInfo item) {
        invalidate();
        requestLayout();
    }

    @Override
    public void onTitleChanged(String title) {
        if (mFolderName != null) {
            mFolderName.setText(title);
        }
        setContentDescription(title);
    }

    /**
     * Columns, rows and number of apps a style drawn here shows (the 3x3 grid, else the stack);
     * the other styles have their {@link FolderPreviewStyleProvider}.
     */
    static int[] previewGrid(int style) {
        return style == STYLE_GRID3 ? new int[]{3, 3, 9} : new int[]{1, 1, 3};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mInfo == null || mInfo.expandFolder || mPreviewBackground == null) {
            return;
        }
        if (mInfo.isMakefolder && mInfo.customIcon && mInfo.bitmapIcon != null) {
            drawBitmap(canvas, mInfo.bitmapIcon, mPreviewBackground.getLeft(), mPreviewBackground.getTop(),
                    mPreviewBackground.getWidth(), 255);
            return;
        }
        if (mPreviewProvider != null) {
            mPreviewProvider.drawPreviewItems(canvas);
            return;
        }
        if (!mInfo.isMakefolder) {
            return;
        }
        ArrayList<ShortcutInfo> items = mInfo.contents;
        int[] grid = previewGrid(mPreviewStyle);
        int count = Math.min(grid[2], items.size());
        float left = mPreviewBackground.getLeft();
        float top = mPreviewBackground.getTop();
        float size = Math.min(mPreviewBackground.getWidth(), mPreviewBackground.getHeight());
        if (size <= 0 || count == 0) {
            return;
        }
        float padding = size * 0.12f;
        float inner = size - 2 * padding;
        IconCache iconCache = LauncherAppState.getInstance(getContext()).getIconCache();
        // Drawn back to front, so the first app is on top of the stack.
        for (int i = count - 1; i >= 0; i--) {
            Bitmap icon = items.get(i).getIcon(iconCache);
            if (icon == null) {
                continue;
            }
            if (mPreviewStyle != STYLE_GRID3) {
                float iconSize = inner * (0.8f - 0.1f * i);
                float x = left + padding + (inner - iconSize) / 2f;
                float y = top + padding + (inner - iconSize) / 2f - i * inner * 0.06f;
                drawBitmap(canvas, icon, x, y, iconSize, 255 - i * 40);
            } else {
                int cols = grid[0];
                int rows = grid[1];
                float gap = inner * 0.05f;
                float cell = Math.min((inner - gap * (cols - 1)) / cols, (inner - gap * (rows - 1)) / rows);
                float gridWidth = cell * cols + gap * (cols - 1);
                float gridHeight = cell * rows + gap * (rows - 1);
                int col = i % cols;
                int row = i / cols;
                float x = left + padding + (inner - gridWidth) / 2f + col * (cell + gap);
                float y = top + padding + (inner - gridHeight) / 2f + row * (cell + gap);
                drawBitmap(canvas, icon, x, y, cell, 255);
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float size, int alpha) {
        mSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mDst.set(x, y, x + size, y + size);
        mIconPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawBitmap(bitmap, mSrc, mDst, mIconPaint);
    }
}
