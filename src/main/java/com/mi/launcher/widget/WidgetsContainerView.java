/*
 * Hosts the launcher's widget picker list and turns a long press on a widget cell into a workspace
 * drag. A plain tap either hands the cell's item to a flip-widget select listener or shows a toast
 * asking for a long press. The constructor builds the list adapter and registers one broadcast
 * receiver for three actions. onFinishInflate then attaches the adapter to the recycler view, so
 * addWidgets, scrollToTop and getTouchDelegateTargetView need inflation to have run first. A
 * pending widget held in the public mPendingAddKKWidgetInfo field is placed on the desktop when a
 * matching broadcast arrives, and is cleared after that one attempt.
 */
package com.mi.launcher.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TtsSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mi.launcher.BaseContainerView;
import com.mi.launcher.CellLayout;
import com.mi.launcher.DeleteDropTarget;
import com.mi.launcher.DragLayer;
import com.mi.launcher.DragSource;
import com.mi.launcher.DropTarget$DragObject;
import com.mi.launcher.Folder;
import com.mi.launcher.ItemInfo;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherSettings;
import com.mi.launcher.PendingAddItemInfo;
import com.mi.launcher.PendingAddKKWidgetInfo;
import com.mi.launcher.Utilities;
import com.mi.launcher.Workspace;
import com.mi.launcher.cool.R;
import com.mi.launcher.mode.PackageItemInfo;
import com.mi.launcher.mode.WidgetItem;
import com.mi.launcher.mode.WidgetsModel;
import com.mi.launcher.util.AlphabeticIndexCompat;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.MultiHashMap;
import com.mi.launcher.widget.flip.FlipWidgetConfigBottomSheet$FlipWidgetSelectListener;
import com.mi.prime.PrimeActivity;

import unnamed.CoroutineLauncher;
import unnamed.WidgetBroadcastHelper;

public class WidgetsContainerView extends BaseContainerView
        implements View.OnLongClickListener, View.OnClickListener, DragSource {

    /**
     * When set, a tap on a WidgetCell whose tag is a PendingAddItemInfo goes to this listener, and
     * no toast is shown.
     */
    FlipWidgetConfigBottomSheet$FlipWidgetSelectListener flipWidgetSelectListener;
    final Launcher mLauncher;

    /**
     * Only read and cleared in this class: each accepted broadcast consumes it, so one pending
     * widget leads to at most one add attempt.
     */
    public PendingAddKKWidgetInfo mPendingAddKKWidgetInfo;
    private final WidgetsListAdapter mAdapter;
    private WidgetsRecyclerView mRecyclerView;

    /**
     * Kept so the next tap can cancel the toast still on screen before showing a new one, instead
     * of stacking them.
     */
    private Toast mWidgetInstructionToast;

    // Adds the pending widget once the widget configuration screen reports back.
    private final BroadcastReceiver selectWidget = new BroadcastReceiver() {
        // Every branch needs mPendingAddKKWidgetInfo to be non-null; if it is null, the broadcast
        // is ignored and nothing changes.
        @Override
        public final void onReceive(Context context, Intent intent) {
            WidgetsContainerView widgetsContainerView = WidgetsContainerView.this;
            Launcher launcher = widgetsContainerView.mLauncher;
            if (intent != null) {
                String action = intent.getAction();
                int state = WidgetBroadcastHelper.state;
                if (TextUtils.equals(action, "com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
                    int widgetId = intent.getIntExtra("widget_id", -1);
                    boolean isDropWidget = intent.getBooleanExtra("is_drop_widget", false);
                    // The id in the extra must equal the provider's next new item id, otherwise
                    // the broadcast is dropped and the pending info is left in place; a missing
                    // extra gives -1, which takes this path unless the next id is -1.
                    if (widgetId == ((int) LauncherAppState.getLauncherProvider().getNextNewItemId())) {
                        if (widgetsContainerView.mPendingAddKKWidgetInfo != null) {
                            // For a drop, the workspace's current target cell is used; otherwise
                            // null is passed, and addWidgetToNearestPage replaces it with {-1,
                            // -1}.
                            int[] targetCell = isDropWidget ? launcher.getWorkspace().mTargetCell : null;
                            PendingAddKKWidgetInfo pendingInfo = widgetsContainerView.mPendingAddKKWidgetInfo;
                            // Only this action reports a successful add to WidgetBroadcastHelper;
                            // the other two discard the boolean result.
                            if (addWidgetToNearestPage(widgetsContainerView, pendingInfo.info, pendingInfo, targetCell)) {
                                WidgetBroadcastHelper.onWidgetAdded(launcher, widgetId);
                            }
                            // Cleared whether or not the add succeeded, so a repeated broadcast
                            // cannot add the same widget twice.
                            widgetsContainerView.mPendingAddKKWidgetInfo = null;
                            return;
                        }
                        return;
                    }
                } else if (TextUtils.equals(action, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                    int widgetId = intent.getIntExtra("appWidgetId", -1);
                    boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
                    if (widgetId == ((int) LauncherAppState.getLauncherProvider().getNextNewItemId())) {
                        if (widgetsContainerView.mPendingAddKKWidgetInfo != null) {
                            int[] targetCell = isDropWidget ? launcher.getWorkspace().mTargetCell : null;
                            PendingAddKKWidgetInfo pendingInfo = widgetsContainerView.mPendingAddKKWidgetInfo;
                            addWidgetToNearestPage(widgetsContainerView, pendingInfo.info, pendingInfo, targetCell);
                            widgetsContainerView.mPendingAddKKWidgetInfo = null;
                            return;
                        }
                        return;
                    }
                } else if (TextUtils.equals(action, "action_clock_view_update")) {
                    // Unlike the other two actions, no widget id is compared here, so any such
                    // broadcast places whatever widget is pending.
                    boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
                    if (widgetsContainerView.mPendingAddKKWidgetInfo != null) {
                        int[] targetCell = isDropWidget ? launcher.getWorkspace().mTargetCell : null;
                        PendingAddKKWidgetInfo pendingInfo = widgetsContainerView.mPendingAddKKWidgetInfo;
                        addWidgetToNearestPage(widgetsContainerView, pendingInfo.info, pendingInfo, targetCell);
                        widgetsContainerView.mPendingAddKKWidgetInfo = null;
                        return;
                    }
                    return;
                }
            }
        }
    };

    public WidgetsContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetsContainerView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        this.mLauncher = Launcher.getLauncher(context);
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        // The adapter receives this view, a widget preview cache, an alphabetic indexer and a diff
        // reporter built on the shared icon cache.
        this.mAdapter = new WidgetsListAdapter(context, LayoutInflater.from(context),
                app.getWidgetCache(), new AlphabeticIndexCompat(context), this, this,
                new WidgetsDiffReporter(app.getIconCache()));
        this.mAdapter.setNotifyListener();

        // The same receiver instance is registered once for each of three filters, and any
        // exception is swallowed so that construction still completes.
        try {
            CoroutineLauncher.registerReceiver(mLauncher, this.selectWidget,
                    new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"),
                    4);
            CoroutineLauncher.registerReceiver(mLauncher, this.selectWidget,
                    new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"),
                    4);
            CoroutineLauncher.registerReceiver(mLauncher, this.selectWidget,
                    new IntentFilter("action_clock_view_update"),
                    4);
        } catch (Exception e) {
        }

        // mBaseDrawable comes from BaseContainerView; the rounded primary drawable is loaded only
        // when the superclass left it null.
        if (mBaseDrawable == null)
            mBaseDrawable = getResources().getDrawable(R.drawable.round_rect_primary);
    }

    // Adds the pending widget to the page nearest to the center of the screen.
    public static boolean addWidgetToNearestPage(WidgetsContainerView widgetsContainerView, LauncherAppWidgetInfo launcherAppWidgetInfo, Object pendingInfo, int[] targetCell) {
        // The span is taken from the widget info as {spanX, spanY}, e.g. a 4x2 widget gives {4,
        // 2}.
        int[] span = new int[]{launcherAppWidgetInfo.spanX, launcherAppWidgetInfo.spanY};
        Workspace workspace = widgetsContainerView.mLauncher.getWorkspace();
        // -1 means no page is nearest to the center, for example during a page change; the
        // workspace's next page is used instead.
        int pageNearestToCenterOfScreen = workspace.getPageNearestToCenterOfScreen();
        long currentScreenId = workspace.getIdForScreen((CellLayout) workspace.getChildAt(pageNearestToCenterOfScreen == -1
                ? workspace.getNextPage() : pageNearestToCenterOfScreen));
        // A negative screen id means no real screen was found, so the method returns false without
        // adding anything.
        if (currentScreenId < 0) {
            return false;
        }
        if (targetCell == null) {
            targetCell = new int[]{-1, -1};
        }
        // Always targets the desktop container; a cell of {-1, -1} leaves placement on that screen
        // to addKKWidgetFromDrop.
        return widgetsContainerView.mLauncher.addKKWidgetFromDrop((PendingAddKKWidgetInfo) pendingInfo, LauncherSettings.Favorites.CONTAINER_DESKTOP, currentScreenId, targetCell, span, null);
    }

    /**
     * Hands the model to both the recycler view and the adapter, then redraws the whole list.
     */
    public final void addWidgets(WidgetsModel widgetsModel) {
        this.mRecyclerView.setWidgets(widgetsModel);
        this.mAdapter.setWidgetsModel(widgetsModel);
        this.mAdapter.notifyDataSetChanged();

        // The loading placeholder is removed the first time data arrives; later calls find no
        // loader and skip this.
        View loader = this.getContentView().findViewById(R.id.loader);
        if (loader != null) {
            ((ViewGroup) this.getContentView()).removeView(loader);
        }
    }

    @Override
    public View getTouchDelegateTargetView() {
        return this.mRecyclerView;
    }

    public final boolean isEmpty() {
        return this.mAdapter.getItemCount() == 0;
    }

    @Override
    public final void onClick(View view) {
        // Tap flow: the flip-widget listener gets first chance, then a hint toast is shown, but
        // only while the widgets view is visible and the workspace is not switching state.
        CharSequence charSequence;
        if (this.flipWidgetSelectListener != null && (view instanceof WidgetCell)) {
            Object tag = view.getTag();
            if (tag instanceof PendingAddItemInfo) {
                PendingAddItemInfo pendingAddItemInfo = (PendingAddItemInfo) tag;
                this.flipWidgetSelectListener.onSelect(pendingAddItemInfo);
                return;
            }
        }
        if (this.mLauncher.isWidgetsViewVisible()) {
            Workspace workspace = this.mLauncher.getWorkspace();
            if (!workspace.isSwitchingState()) {
                if (view instanceof WidgetCell) {
                    if (this.mWidgetInstructionToast != null) {
                        this.mWidgetInstructionToast.cancel();
                    }
                    CharSequence text = this.getContext().getText(R.string.long_press_widget_to_add);
                    String string = this.getContext().getString(R.string.long_accessible_way_to_add);
                    // On Lollipop and later the whole text is wrapped in a TtsSpan, so screen
                    // readers speak the accessible wording instead of the visible text.
                    if (Utilities.ATLEAST_LOLLIPOP) {
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.setSpan(new TtsSpan.TextBuilder(string).build(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        charSequence = spannableString;
                    } else {
                        charSequence = text;
                    }
                    this.mWidgetInstructionToast = Toast.makeText(this.getContext(), charSequence, Toast.LENGTH_SHORT);
                    this.mWidgetInstructionToast.show();
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // One unregister call covers all three filters, since they share this receiver; failures
        // are ignored.
        if (this.selectWidget != null) {
            try {
                this.mLauncher.unregisterReceiver(this.selectWidget);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDropCompleted(View view, DropTarget$DragObject dragObject, boolean success, boolean isOutside) {
        Launcher launcher = this.mLauncher;
        // Spring-loaded mode is left in every case except a failed drop with isOutside set onto
        // the workspace, a DeleteDropTarget or a Folder.
        if (success || !isOutside || !(view == launcher.getWorkspace() || view instanceof DeleteDropTarget || view instanceof Folder)) {
            launcher.exitSpringLoadedDragModeDelayed(true, false);
        }
        launcher.unlockScreenOrientation(false, false);
        // Only for drops with isOutside false, and only when the target is the workspace, is the
        // current screen checked for free space.
        if (!isOutside) {
            boolean showOutOfSpaceMessage;
            if (view instanceof Workspace) {
                Workspace workspace = (Workspace) view;
                int currentWorkspaceScreen = launcher.getCurrentWorkspaceScreen();
                CellLayout screenWithId = (CellLayout) workspace.getChildAt(currentWorkspaceScreen);
                ItemInfo itemInfo = (ItemInfo) dragObject.dragInfo;
                if (screenWithId != null) {
                    // Spans are computed for this layout first, so findCellForSpan checks the
                    // right size; if no cell fits, the out-of-space message is shown.
                    screenWithId.calculateSpans(itemInfo);
                    showOutOfSpaceMessage = !screenWithId.findCellForSpan(itemInfo.spanX, itemInfo.spanY, null);
                } else {
                    showOutOfSpaceMessage = false;
                }
            } else {
                showOutOfSpaceMessage = false;
            }
            if (showOutOfSpaceMessage) {
                launcher.showOutOfSpaceMessage(false);
            }
            // Reset so the drag view is not held back for cleanup after the drop animation.
            dragObject.deferDragViewCleanupPostAnimation = false;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The content view must contain this recycler view id; everything else in this class that
        // touches mRecyclerView depends on this lookup.
        this.mRecyclerView = (WidgetsRecyclerView) this.getContentView().findViewById(R.id.widgets_list_view);

        this.mRecyclerView.setAdapter(this.mAdapter);

        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void onFlingToDeleteCompleted() {
    }

    @Override
    public final boolean onLongClick(View view) {
        Launcher launcher = this.mLauncher;
        if (launcher.isWidgetsViewVisible()) {
            Workspace workspace = launcher.getWorkspace();
            if (!workspace.isSwitchingState()) {
                if (!launcher.isDraggingEnabled()) {
                    return false;
                }
                WidgetImageView widgetImageView;
                int[] iArr;
                if (view instanceof WidgetCell) {
                    WidgetCell widgetCell = (WidgetCell) view;
                    widgetImageView = (WidgetImageView) widgetCell.findViewById(R.id.widget_preview);
                    if (widgetImageView.getBitmap() == null) {
                        return false;
                    }
                    // For such users, a cell whose label equals the flip widget label opens
                    // PrimeActivity instead of starting a drag.
                    if (widgetCell.mItem != null && !AppUtil.isPrimeUser(getContext())) {
                        if (TextUtils.equals(getResources().getString(R.string.flip_widget_label), widgetCell.mItem.label)) {
                            PrimeActivity.launch(this.getContext());
                            return false;
                        }
                    }
                    DragLayer dragLayer = launcher.getDragLayer();
                    // Filled with the preview's position in DragLayer coordinates, e.g. {120,
                    // 640}; the drag starts from that point so the dragged image lines up with the
                    // preview.
                    iArr = new int[]{0, 0};
                    Utilities.getDescendantCoordRelativeToParent(widgetImageView, dragLayer, iArr, false);
                    launcher.getWorkspace().addOrRemoveSpecialScreen(false);

                    View deleteTarget = launcher.getOverviewDelePanel().findViewById(R.id.home_target);
                    View deleteText = launcher.getOverviewDelePanel().findViewById(R.id.home_target_text);
                    // The home target and its label in the overview delete panel are hidden for
                    // the duration of the widget drag when they are showing.
                    if (deleteTarget != null && deleteTarget.getVisibility() == View.VISIBLE) deleteTarget.setVisibility(View.GONE);
                    if (deleteText != null && deleteText.getVisibility() == View.VISIBLE) deleteText.setVisibility(View.GONE);

                    new PendingItemDragHelper(widgetCell).startDrag(
                            widgetImageView.getBitmapBounds(),
                            widgetImageView.getBitmap().getWidth(),
                            widgetImageView.getWidth(),
                            new Point(iArr[0], iArr[1]),
                            this);
                } else {
                    // A view that is not a WidgetCell starts no drag, but the method still returns
                    // true, so the long press counts as handled.
                    Log.e("WidgetsContainerView", "Unexpected dragging view: " + view);
                }
                // Spring-loaded mode is entered only when the drag controller is actually
                // dragging, so a drag that never started leaves the workspace as it was.
                if (launcher.mDragController.isDragging())
                    launcher.enterSpringLoadedDragMode();
                return true;
            }
        }
        return false;
    }

    public final void scrollToTop() {
        this.mRecyclerView.scrollToPosition(0);
    }

    public void setFlipWidgetSelect(FlipWidgetConfigBottomSheet$FlipWidgetSelectListener flipWidgetSelectListener) {
        this.flipWidgetSelectListener = flipWidgetSelectListener;
    }

    /**
     * The map is not used; the only effect is removing the loading placeholder, just as addWidgets
     * does.
     */
    public void setWidgets(MultiHashMap<PackageItemInfo, WidgetItem> multiHashMap) {
        View loader = this.getContentView().findViewById(R.id.loader);
        if (loader != null) {
            ((ViewGroup) this.getContentView()).removeView(loader);
        }
    }

    @Override
    public final boolean supportsFlingToDelete() {
        return false;
    }

    @Override
    public final void updateBackground(int colorDark) {
        // colorDark is used as the top inset in pixels, not as a color; e.g. 24 leaves a 24 px gap
        // above the drawable in both views.
        if (mBaseDrawable != null) {
            // A gradient base drawable is tinted white before the same drawable is wrapped twice,
            // once for the reveal view and once for the content.
            if (mBaseDrawable instanceof GradientDrawable)
                ((GradientDrawable) mBaseDrawable).setColor(Color.WHITE);
            mRevealView.setBackgroundDrawable(new InsetDrawable(
                    mBaseDrawable, 0, colorDark, 0, 0));
            mContent.setBackgroundDrawable(new InsetDrawable(
                    mBaseDrawable, 0, colorDark, 0, 0));
        }
    }
}
