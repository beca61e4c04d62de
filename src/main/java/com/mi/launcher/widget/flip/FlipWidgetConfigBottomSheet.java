/*
 * Bottom sheet dialog for editing the stack of widgets inside one flip widget: it lists the saved
 * widgets and lets the user add, drag to reorder, swipe or tap to delete, and recolor some of
 * them, saving after each change. State lives in two parallel slot lists, appWidgetIds and
 * customWidgetIds, read through FlipWidgetView in the constructor and written back with
 * saveFlipWidget. bindWidgetData matches the slots against a widget model loaded by
 * initWidgetModel to build rows, and configFlipWidgetViews builds their previews. New widgets come
 * through selectListener, the bind activity result or frameReceiver, each appending to both lists,
 * saving and rebinding.
 */
package com.mi.launcher.widget.flip;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.EditModePagedView;
import com.mi.launcher.EditModePagedView$ContentType;
import com.mi.launcher.EditModeTabHost;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetHost;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherAppWidgetProviderInfo;
import com.mi.launcher.LauncherKKWidgetHost;
import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.PendingAddItemInfo;
import com.mi.launcher.PendingAddKKWidgetInfo;
import com.mi.launcher.PendingAddWidgetInfo;
import com.mi.launcher.Utilities;
import com.mi.launcher.compat.AppWidgetManagerCompat;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.FlipWidgetAddBinding;
import com.mi.launcher.databinding.FlipWidgetConfigItemBinding;
import com.mi.launcher.databinding.FlipWidgetConfigLayoutBinding;
import com.mi.launcher.databinding.FlipWidgetItemEditLayoutBinding;
import com.mi.launcher.mode.PackageItemInfo;
import com.mi.launcher.mode.WidgetItem;
import com.mi.launcher.mode.WidgetsModel;
import com.mi.launcher.widget.FlipWidgetView;
import com.mi.launcher.widget.custom.WidgetConfigUtils;
import com.mi.prime.PrimeActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.BackgroundExecutor;
import unnamed.BaseDialogFragment;
import unnamed.ComponentDialog;
import unnamed.DeleteLongClickListener;
import unnamed.ListItemAnimator;
import unnamed.LogUtils;
import androidx.activity.OnBackPressedCallback;
import unnamed.OnItemMoveListener;
import unnamed.OnItemMovementListener;
import unnamed.ReceiverUtils;
import unnamed.StartForResultContract;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import unnamed.ViewInflater;
import unnamed.WidgetThemeUtils;
import unnamed.WindowUtils;

@Keep
public class FlipWidgetConfigBottomSheet extends BaseDialogFragment{

    public static final String TAG = "FlipWidgetConfig";

    private FlipWidgetConfigLayoutBinding binding;

    /**
     * Id of the flip widget whose slots are edited; configFlipWidgetViews builds no previews
     * unless it is positive.
     */
    private int flipWidgetId = 0;

    /**
     * Launches the system bind screen when a widget may not be bound directly; it is registered in
     * onCreate, and that callback finishes the add.
     */
    private ActivityResultLauncher activityResultLauncher;

    /**
     * Custom widget id of each slot, index-aligned with appWidgetIds: a positive value marks a
     * widget made through the launcher's own widget host, 0 a system app widget. Both lists must
     * always grow, shrink and swap together.
     */
    private final ArrayList<Integer> customWidgetIds = new ArrayList<>();

    /**
     * Host-allocated widget id of each slot, in saved order.
     */
    private final ArrayList<Integer> appWidgetIds = new ArrayList<>();

    /**
     * Preview views built by configFlipWidgetViews in slot order, one per slot that produced a
     * view; the adapter reads it by row position, and drags and deletes update it along with the
     * rows.
     */
    private final ArrayList<View> views = new ArrayList<>();

    /**
     * Widget catalogue used to resolve slots to rows; it is null until initWidgetModel or its
     * background load sets it, so bindWidgetData must not run before that.
     */
    private WidgetsModel widgetsModel;

    /**
     * Rows shown in the list, one per slot that resolved to a catalogue item; the adapter adds one
     * add row after them.
     */
    private final ArrayList<WidgetItem> mWidgetItemList = new ArrayList<>();

    /**
     * For each row in mWidgetItemList, the index in appWidgetIds of the id it was built from.
     */
    private final ArrayList<Integer> mWidgetItemIdIndexes = new ArrayList<>();

    /**
     * Package of each row's item, filled next to mWidgetItemList and cleared with it on each
     * rebind.
     */
    private final HashMap<WidgetItem, PackageItemInfo> mWidgetItemPackItemMap = new HashMap<>();

    /**
     * Receives the selection broadcast; registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver frameReceiver;

    private final FlipWidgetAdapter flipWidgetAdapter = new FlipWidgetAdapter();

    /**
     * Pending widget id awaited by frameReceiver, with -10 meaning none. Only positive values are
     * ever deleted from the host, and every receive or configuration change puts it back to -10.
     */
    private int tempFrameAppWidgetId = -10;
    /**
     * Themed inflater built in the constructor, used for list rows and the edit popup.
     */
    private LayoutInflater mLayoutInflater;
    private Launcher launcher;
    private Context context;
    /**
     * Row the list scrolls to once the widget data is first bound.
     */
    private int currentPage;

    /**
     * Host used to release ids the user abandons; only the launcher constructor sets it, so it
     * stays null after the no-arg one.
     */
    LauncherAppWidgetHost appWidgetHost;

    /**
     * Read only when configWidgetList binds, so it should be set before the sheet's view is
     * created.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Material3_Light_BottomSheetDialog;
    }

    /**
     * Main constructor: spanX filters the widget catalogue, and the preview sizes set the height
     * of every row and preview.
     */
    public FlipWidgetConfigBottomSheet(Launcher launcher, int flipWidgetId,
            int spanX, int spanY, int widgetPreviewWidth, int widgetPreviewHeight) {
        context = launcher.getApplicationContext();
        this.flipWidgetId = flipWidgetId;

        this.spanX = spanX;
        this.spanY = spanY;
        this.launcher = launcher;
        this.widgetPreviewWidth = widgetPreviewWidth;
        this.widgetPreviewHeight = widgetPreviewHeight;

        appWidgetHost = launcher.getAppWidgetHost();

        // The two id lists are handed to FlipWidgetView.getFlipWidget with this flip widget id
        // before anything else reads them; the rest of the class treats them as the saved slots.
        FlipWidgetView.getFlipWidget(flipWidgetId, launcher, customWidgetIds, appWidgetIds);

        ViewInflater viewInflater = new ViewInflater();
        // Rows and the edit popup are inflated through this AppCompat-themed inflater, whose
        // Factory2 routes every tag to ViewInflater.createView.
        mLayoutInflater = (LayoutInflater) new ContextThemeWrapper(launcher,
                R.style.Theme_AppCompat_Light).
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
                return viewInflater.createView(parent, name, context, attributeSet,
                        !WindowUtils.ATLEAST_LOLLIPOP, true);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attributeSet) {
                return viewInflater.createView(null, name, context, attributeSet,
                        !Utilities.ATLEAST_LOLLIPOP, true);
            }
        });
    }

    public FlipWidgetConfigBottomSheet() {
        // The size fields are final, and this constructor has no launcher to take them from, so it
        // must assign fixed values.
        spanX = 1;
        spanY = 1;
        widgetPreviewWidth = 200;
        widgetPreviewHeight = 200;
        Object[] args = new Object[0];
        LogUtils.log(args);
        // Created without a launcher, so the sheet is closed right away
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (context != null) {
            context = getContext();
        }
        // A configuration change closes any open sheet rather than relaying it out. The pending
        // frame id and the color flag are reset so a later sheet starts without them.
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
        tempFrameAppWidgetId = -10;
        hadChangeWidgetColor = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained across configuration changes, which keeps its lists and
        // launcher; onDestroyView pairs with this.
        setRetainInstance(true);
        // When the fragment was recreated through the no-arg constructor, the launcher is
        // recovered from the context.
        if (launcher == null && getContext() != null) {
            launcher = Launcher.getLauncher(getContext());
        }
        // Handles the result of the system bind screen launched from selectListener. A cancel
        // releases the allocated id when it is positive; success appends it as a system slot
        // (custom id 0), saves and rebinds. Any other result code changes nothing.
        activityResultLauncher = registerForActivityResult(new StartForResultContract(0), result -> {
            int resultCode = result.getResultCode();
            Intent data = result.getData();
            int appWidgetId = -1;
            if (data != null) {
                appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                if (appWidgetId > 0) {
                    appWidgetHost.deleteAppWidgetId(appWidgetId);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                appWidgetIds.add(appWidgetId);
                customWidgetIds.add(0);

                FlipWidgetView.saveFlipWidget(flipWidgetId, context, customWidgetIds, appWidgetIds);
                bindWidgetData();
            }
        });

        frameReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a broadcast carrying the pending id adds a slot, with the fixed custom id
                // 8087. Any other id means the pending one will not be used, so it is released
                // from the host.
                int id = intent.getIntExtra("widget_id", -1);
                if (id == tempFrameAppWidgetId) {
                    appWidgetIds.add(tempFrameAppWidgetId);
                    customWidgetIds.add(8087);

                    FlipWidgetView.saveFlipWidget(flipWidgetId, context, customWidgetIds, appWidgetIds);
                    bindWidgetData();
                } else {
                    if (tempFrameAppWidgetId > 0) {
                        appWidgetHost.deleteAppWidgetId(tempFrameAppWidgetId);
                    }
                }
                // Reset in both branches so a second broadcast cannot add or delete the same id
                // again.
                tempFrameAppWidgetId = -10;
            }
        };

        try {
            // Registered as not exported, so other apps cannot reach the receiver; a registration
            // failure is swallowed, and the sheet then never receives the broadcast.
            ReceiverUtils.registerReceiver(context, frameReceiver,
                    new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is stored, so a recreated sheet never restores the dialog's state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Override the default behavior and do not save the instance state
        outState.clear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The launcher behind the sheet is not dimmed; the two added window flags and
            // applyWindowStyle adjust the window before it is shown.
            window.setDimAmount(0f);
            window.addFlags(0x80000000);
            window.addFlags(0x08000000);
            WindowUtils.applyWindowStyle(window);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the launcher's inflater, not the themed mLayoutInflater used for rows.
        binding = (FlipWidgetConfigLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(launcher),
                R.layout.flip_widget_config_layout, container, false);

        binding.addWidget.setOnClickListener(v -> {
            showEditWidgetTabContainer();
        });

        // The widget container and the edit panel share selectListener, so a pick in either
        // follows the same add path.
        binding.flipWidgetContainer.setFlipWidgetSelect(selectListener);

        binding.widgetRv.setAdapter(flipWidgetAdapter);
        // A long press starts a drag; the flag callbacks below keep the add row fixed.
        binding.widgetRv.setLongPressDragEnabled(true);
        binding.widgetRv.setTouchDragDirect(false);
        binding.widgetRv.setItemAnimator(new ListItemAnimator());
        binding.widgetRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.widgetRv.setOnItemMovementListener(new OnItemMovementListener() {
            @Override
            public int onSwipeFlags(RecyclerView.ViewHolder viewHolder) {
                // Type 0 is the add row, which cannot be swiped away.
                if (viewHolder.getItemViewType() == 0) {
                    return 0;
                }
                // left | right
                return 12;
            }

            @Override
            public int onDragFlags(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 0) {
                    return 0;
                }
                // up | down
                return 3;
            }
        });

        binding.widgetRv.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Refusing any move onto or from the add row keeps it last.
                if (source.getItemViewType() == 0 || target.getItemViewType() == 0) {
                    return false;
                }
                int fromPosition = source.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                // All four lists are swapped to keep them aligned, the id lists at the rows' id
                // indexes. The new order is saved on every single step of a drag.
                if (fromPosition < mWidgetItemList.size() &&
                        toPosition < mWidgetItemList.size()) {
                    Collections.swap(mWidgetItemList, fromPosition, toPosition);
                    // Example: with rows whose id indexes are [0, 2], moving row 0 to row 1 swaps
                    // appWidgetIds[0] and appWidgetIds[2]. mWidgetItemIdIndexes itself is never
                    // swapped, so it stays ascending, which removeWidget relies on.
                    Collections.swap(appWidgetIds, mWidgetItemIdIndexes.get(fromPosition), mWidgetItemIdIndexes.get(toPosition));
                    Collections.swap(customWidgetIds, mWidgetItemIdIndexes.get(fromPosition), mWidgetItemIdIndexes.get(toPosition));
                    Collections.swap(views, fromPosition, toPosition);
                }
                // The adapter is told of the move even when the bounds check skipped the swaps.
                flipWidgetAdapter.notifyItemMoved(fromPosition, toPosition);
                FlipWidgetView.saveFlipWidget(flipWidgetId, context, customWidgetIds, appWidgetIds);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
                // A swipe deletes the row exactly as the delete button does.
                int position = viewHolder.getBindingAdapterPosition();
                removeWidget(position);
            }
        });

        // Runs last, after binding exists, because configWidgetList writes to its views.
        initWidgetModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A frame id still pending when the sheet ends is released so the host does not keep it.
        if (tempFrameAppWidgetId > 0 && appWidgetHost != null) {
            appWidgetHost.deleteAppWidgetId(tempFrameAppWidgetId);
        }
        try {
            // Unregistering throws if the receiver was never registered; that exception is
            // swallowed.
            context.getApplicationContext().unregisterReceiver(frameReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // With a retained instance, the dialog's dismiss message is cleared so that tearing down
        // the view does not dismiss the dialog through it.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private void initWidgetModel() {
        LauncherModel mModel = launcher.getModel();
        // An empty catalogue is built on BackgroundExecutor and finished on the UI thread;
        // otherwise a clone is used at once.
        if (mModel.getWidgetModel().isEmpty()) {
            BackgroundExecutor.execute(() -> loadWidgetModel(mModel));
        } else {
            widgetsModel = mModel.getWidgetModel().clone();
            configWidgetList();
        }
    }

    private void configWidgetList() {
        // Swaps the progress indicator for the list, narrows the catalogue with spanX, binds the
        // rows and scrolls to currentPage. Any exception from binding or the scroll is swallowed,
        // which can leave the list partly bound.
        binding.widgetCfgProgress.setVisibility(View.GONE);
        binding.widgetRv.setVisibility(View.VISIBLE);
        widgetsModel.filterSpanXY(spanX);
        try {
            bindWidgetData();
            ((LinearLayoutManager) (binding.widgetRv.getLayoutManager())).scrollToPositionWithOffset(currentPage, 0);
        } catch (Exception e) {
        }
    }

    /** Loads the sheet's widget model; runs on the background executor. */
    public static void updateWidgetModel(FlipWidgetConfigBottomSheet sheet, LauncherModel mModel) {
        sheet.loadWidgetModel(mModel);
    }

    private void loadWidgetModel(LauncherModel mModel) {
        // Runs off the UI thread; only the view work is posted back with runOnUiThread.
        widgetsModel = mModel.getWidgetModel().updateAndClone(launcher);
        launcher.runOnUiThread(() -> configWidgetList());
    }

    private void bindWidgetData() {
        // Rebuilds all rows from scratch: the three row lists are cleared and refilled in slot
        // order, which keeps mWidgetItemIdIndexes ascending.
        mWidgetItemList.clear();
        mWidgetItemPackItemMap.clear();
        mWidgetItemIdIndexes.clear();

        Set<PackageItemInfo> mWidgetsMapKeys =  widgetsModel.mWidgetsList.keySet();
        // A slot that matches no catalogue item gives no row. Example: slots [A, unknown, B] give
        // rows [A, B] with id indexes [0, 2].
        for (int i = 0; i < appWidgetIds.size(); i++) {
            int widgetId = appWidgetIds.get(i);
            int customWidgetId = customWidgetIds.get(i);
            // A positive custom id is looked up only among the items of the package named by the
            // fixed string. It matches an item flagged isCustomWidget whose inner widget id equals
            // it, and the first match wins.
            if (customWidgetId > 0) {
                for (PackageItemInfo packageItemInfo : mWidgetsMapKeys) {
                    if (TextUtils.equals("com.mi.launcher.cool", packageItemInfo.packageName)) {
                        ArrayList<WidgetItem> mWidgetsList = widgetsModel.mWidgetsList.get(packageItemInfo);
                        if (mWidgetsList == null) {
                            break;
                        }
                        for (WidgetItem widgetItem : mWidgetsList) {
                            LauncherAppWidgetProviderInfo launcherAppWidgetProviderInfo = widgetItem.widgetInfo;
                            if (launcherAppWidgetProviderInfo == null) continue;
                            if (launcherAppWidgetProviderInfo.isCustomWidget
                                    && customWidgetId == launcherAppWidgetProviderInfo.mWidget.getInfo().appWidgetId) {
                                mWidgetItemList.add(widgetItem);
                                mWidgetItemIdIndexes.add(i);
                                mWidgetItemPackItemMap.put(widgetItem, packageItemInfo);
                                break;
                            }
                        }
                        // Only the first package key with that name is searched, whether or not an
                        // item matched.
                        break;
                    }
                }
            }
            else {
                // A system slot needs provider info from AppWidgetManager; an id the manager has
                // no provider for gets no row.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(launcher);
                AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(widgetId);
                if (appWidgetProviderInfo == null) {
                    continue;
                }

                // The row is the first item in the provider's package whose provider component is
                // equal.
                for (PackageItemInfo packageItemInfo : mWidgetsMapKeys) {
                    if (TextUtils.equals(packageItemInfo.packageName,
                            appWidgetProviderInfo.provider.getPackageName())) {
                        ArrayList<WidgetItem> mWidgetsList = widgetsModel.mWidgetsList.get(packageItemInfo);
                        if (mWidgetsList == null) {
                            break;
                        }
                        for (WidgetItem widgetItem : mWidgetsList) {
                            AppWidgetProviderInfo providerInfo = widgetItem.widgetInfo;
                            if (providerInfo == null) continue;
                            if (appWidgetProviderInfo.provider.equals(providerInfo.provider)) {
                                mWidgetItemList.add(widgetItem);
                                mWidgetItemIdIndexes.add(i);
                                mWidgetItemPackItemMap.put(widgetItem, packageItemInfo);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Preview views are rebuilt after the rows, then the whole list is redrawn.
        configFlipWidgetViews();
        flipWidgetAdapter.notifyDataSetChanged();
    }

    /**
     * Set when a color is picked in the edit popup and reset on a configuration change; as a
     * public field, it can be read from outside the sheet.
     */
    public boolean hadChangeWidgetColor;

    private void showEditWidgetTabContainer() {
        // The edit panel is inflated and set up only on first use and kept in mEditModeTabHost;
        // later calls just show it again.
        if (mEditModeTabHost == null) {
            mEditModeTabHost = (EditModeTabHost) launcher.getLayoutInflater().inflate(R.layout.overview_edit_panel, binding.widgetEditPanelContainer, false);
            mEditModeTabHost.setupStackWidgetConfig();

            ViewGroup.LayoutParams layoutParams = mEditModeTabHost.getLayoutParams();
            // The panel height is 1.1 times the edit page height dimension, cut to an int: 400 px
            // gives 440.
            int editHeight = (int) (getResources().getDimension(R.dimen.overview_edit_mode_page_height) * 1.1f);
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, editHeight);
            }
            layoutParams.height = editHeight;
            mEditModeTabHost.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams tabParams = binding.widgetEditPanelContainer.getLayoutParams();
            if (tabParams == null) {
                tabParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, editHeight);
            }
            // The container fills the sheet while the panel inside it keeps the computed height.
            tabParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.widgetEditPanelContainer.setLayoutParams(tabParams);
            binding.widgetEditPanelContainer.addView(mEditModeTabHost);

            // The cast expects the container to have given the panel FrameLayout params when the
            // panel was added.
            FrameLayout.LayoutParams flipWidgetEditPanelParams = (FrameLayout.LayoutParams) mEditModeTabHost.getLayoutParams();
            flipWidgetEditPanelParams.gravity = Gravity.CENTER_HORIZONTAL;

            this.mEditModePagedView = mEditModeTabHost.findViewById(R.id.edit_mode_pane_content);
            if (mEditModePagedView != null) {
                // The paged view reports picks to selectListener and opens on the widget tab with
                // an empty app list.
                mEditModePagedView.setFlipWidgetSelect(selectListener);
                mEditModePagedView.setup(launcher, launcher.mDragController);
                mEditModePagedView.setApps(new ArrayList<>());
                mEditModeTabHost.setContentTypeImmediate(EditModePagedView$ContentType.WIDGET);
            }
        }
        binding.widgetEditPanelContainer.setVisibility(View.VISIBLE);
        // Each showing replaces the back callback of the previous one, so a single back press
        // hides the panel.
        editPanelBackCallback = hideOnBack(editPanelBackCallback, binding.widgetEditPanelContainer);
    }

    /**
     * Back hides panel and removes its own callback. The callback of an earlier showing, given as
     * previous, is removed first so that callbacks do not pile up.
     */
    private OnBackPressedCallback hideOnBack(OnBackPressedCallback previous, View panel) {
        if (previous != null) {
            previous.remove();
        }
        // The callback is enabled at once and removes itself after running, so the next back press
        // goes to the dialog. getDialog must exist here and must be a ComponentDialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                panel.setVisibility(View.GONE);
                remove();
            }
        };
        ((ComponentDialog) getDialog()).onBackPressedDispatcher.addCallback(callback);
        return callback;
    }

    private EditModeTabHost mEditModeTabHost;
    private EditModePagedView mEditModePagedView;
    private OnBackPressedCallback editPanelBackCallback;
    private OnBackPressedCallback widgetContainerBackCallback;

    /**
     * Handles a widget picked in the edit panel or the widget container. Launcher widgets
     * (PendingAddKKWidgetInfo) get a host id at once; system widgets are bound directly if
     * allowed, otherwise through the bind screen, whose result adds them later. Past the early
     * returns, both panels are hidden and the rows are rebuilt.
     */
    private final FlipWidgetConfigBottomSheet$FlipWidgetSelectListener selectListener = new FlipWidgetConfigBottomSheet$FlipWidgetSelectListener() {
        @Override
        public void onSelect(PendingAddItemInfo info) {
            if (launcher == null) {
                return;
            }
            AppWidgetHost appWidgetHost = launcher.getAppWidgetHost();
            if (appWidgetHost == null) {
                return;
            }
            // The edit panel's back callback is dropped because the panel is hidden below.
            if (editPanelBackCallback != null) {
                editPanelBackCallback.remove();
                editPanelBackCallback = null;
            }

            int appWidgetId = 0;
            boolean result = false;
            int customWidgetId = 0;

            if (info instanceof PendingAddKKWidgetInfo) {
                LauncherAppWidgetInfo launcherAppWidgetInfo = ((PendingAddKKWidgetInfo) info).info;

                // A prime-only widget picked by a non-prime user opens PrimeActivity and adds
                // nothing.
                if (!AppUtil.isPrimeUser(launcher) && launcherAppWidgetInfo.primeWidget) {
                    PrimeActivity.launch(launcher);
                    binding.widgetEditPanelContainer.setVisibility(View.GONE);
                    return;
                }

                customWidgetId = launcherAppWidgetInfo.appWidgetId;

                // -1000 opens the widget container to choose from instead of adding a slot; the
                // later pick comes back through this same listener.
                if (customWidgetId == -1000) {
                    showWidgetContainer(widgetsModel);
                    binding.widgetEditPanelContainer.setVisibility(View.GONE);
                    return;
                }

                // The host id is allocated only after those checks, so the early returns allocate
                // nothing.
                appWidgetId = appWidgetHost.allocateAppWidgetId();
                result = true;

                // Listed custom ids get a theme stored for the new host id before the slot is
                // saved. The first two groups pass the item's extraStr, and the last two cases
                // pass fixed theme names. Ids not listed get no theme.
                switch (launcherAppWidgetInfo.appWidgetId) {
                    case 8090:
                    case 8093:
                    case 8102: {
                        UserManagerCompat.setClockWidgetTheme(launcher,
                                appWidgetId, launcherAppWidgetInfo.extraStr);
                        break;
                    }
                    case 8103:
                    case 8083:
                    case 8094:
                    case 8095: {
                        UserManagerCompat.setWeatherWidgetTheme(launcher,
                                appWidgetId, launcherAppWidgetInfo.extraStr);
                        break;
                    }
                    case 8105: {
                        WidgetThemeUtils.setWidgetTheme(launcher,
                                appWidgetId, "cool_happy_calendar_widget_internal");
                        break;
                    }
                    case 8108: {
                        WidgetThemeUtils.setWidgetTheme(launcher,
                                appWidgetId, "new_color_widget_28");
                        break;
                    }
                }
            }
            else if (info instanceof PendingAddWidgetInfo){
                PendingAddWidgetInfo widgetInfo = (PendingAddWidgetInfo) info;
                // customWidgetId stays 0 on this path, marking a system slot.
                appWidgetId = appWidgetHost.allocateAppWidgetId();
                AppWidgetManagerCompat widgetManagerCompat =
                        AppWidgetManagerCompat.getInstance(launcher);
                boolean allowsBinding = widgetManagerCompat.bindAppWidgetIdIfAllowed
                        (appWidgetId, widgetInfo.info, widgetInfo.bindOptions);
                // When direct binding is refused, the bind screen is launched and result stays
                // false. The activity result callback from onCreate then appends the slot, or
                // releases the id on cancel.
                if (!allowsBinding) {
                    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, widgetInfo.componentName);
                    activityResultLauncher.launch(intent, null);
                } else {
                    result = true;
                }
            }
            // Only adds that completed here are saved; other PendingAddItemInfo types fall through
            // with nothing saved.
            if (result) {
                appWidgetIds.add(appWidgetId);
                customWidgetIds.add(customWidgetId);
                FlipWidgetView.saveFlipWidget(flipWidgetId, launcher, customWidgetIds, appWidgetIds);
            }

            // Hiding the widget container also drops its back callback, so back does not target a
            // hidden view.
            binding.flipWidgetContainer.setVisibility(View.GONE);
            if (widgetContainerBackCallback != null) {
                widgetContainerBackCallback.remove();
                widgetContainerBackCallback = null;
            }
            binding.widgetEditPanelContainer.setVisibility(View.GONE);

            // The rows are rebuilt even when no slot was added.
            bindWidgetData();
        }
    };

    private final int spanX;

    private final int spanY;

    private final int widgetPreviewWidth;

    private final int widgetPreviewHeight;

    /**
     * Rebuilds views from the slot lists. Custom slots go through LauncherKKWidgetHost with both
     * ids; system slots go through the app widget host when the manager has provider info. Null
     * views are skipped, so views can be shorter than the slot list. Synchronized so that two
     * callers cannot interleave clearing and filling.
     */
    public synchronized void configFlipWidgetViews() {
        views.clear();
        // A non-positive flipWidgetId leaves views empty, so the rows show no previews.
        if (flipWidgetId > 0) {
            LauncherKKWidgetHost mKkWidgetHost = launcher.getKKWidgetHost();
            AppWidgetHost mAppWidgetHost = launcher.getAppWidgetHost();
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(launcher);
            for (int i = 0; i < appWidgetIds.size(); i++) {
                int widgetId = appWidgetIds.get(i);
                int customWidgetId = customWidgetIds.get(i);
                View view = null;
                if (customWidgetId > 0) {
                    view = mKkWidgetHost.createView(customWidgetId, widgetId, getContext());
                    if (view instanceof LauncherKKWidgetHostView) {
                        ((LauncherKKWidgetHostView) view).setAppWidget(widgetId);
                    }
                }
                else {
                    AppWidgetProviderInfo providerInfo = widgetManager.getAppWidgetInfo(widgetId);
                    if (providerInfo != null) {
                        view = mAppWidgetHost.createView(launcher, widgetId, providerInfo);
                    }
                }
                Objects.toString(view);
                if (view != null) {
                    views.add(view);
                }
            }
        }
    }

    private void showWidgetContainer(WidgetsModel widgetsModel) {
        // Fills the container with the whole catalogue and shows it; back hides it again.
        binding.flipWidgetContainer.addWidgets(widgetsModel);
        binding.flipWidgetContainer.setVisibility(View.VISIBLE);
        binding.flipWidgetContainer.getContentView().setVisibility(View.VISIBLE);

        widgetContainerBackCallback = hideOnBack(widgetContainerBackCallback, binding.flipWidgetContainer);
    }

    /**
     * Deletes the row at position from every list, then saves. Positions outside the rows,
     * such as -1 from an unbound holder, are ignored. The host id is released only when positive.
     * Any exception is swallowed.
     */
    private void removeWidget(int position) {
        try {
            if (position >= 0 && position < mWidgetItemIdIndexes.size()) {
                // Later id indexes drop by one because their slots shift left. Example: with id
                // indexes [0, 2, 3], removing row 1 drops slot 2, and the list becomes [0, 2].
                // Earlier rows keep their indexes, which are smaller because the list is
                // ascending.
                int idIndex = mWidgetItemIdIndexes.remove(position);
                for (int i = position; i < mWidgetItemIdIndexes.size(); i++) {
                    mWidgetItemIdIndexes.set(i, mWidgetItemIdIndexes.get(i) - 1);
                }
                // The id is read before removal so the host can release it after the lists are
                // updated.
                int appWidgetId = appWidgetIds.get(idIndex);
                appWidgetIds.remove(idIndex);

                if (position < mWidgetItemList.size()) {
                    mWidgetItemList.remove(position);
                }

                if (idIndex < customWidgetIds.size()) {
                    customWidgetIds.remove(idIndex);
                }

                if (position < views.size()) {
                    views.remove(position);
                }
                // Only the removed row animates out; the add row moves up.
                flipWidgetAdapter.notifyItemRemoved(position);

                if (appWidgetId > 0) {
                    launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
                }
                // Saved after every delete, so the stored flip widget matches the list.
                FlipWidgetView.saveFlipWidget(flipWidgetId, launcher, customWidgetIds, appWidgetIds);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a color picker popup under anchorView for one widget. Each of the seven color items
     * applies the WidgetConfigUtils.colorArray entry with the same index, so that array needs at
     * least seven entries.
     */
    private void showWidgetEditConfigPopup(View anchorView, View flipWidgetView, int appWidgetId) {
        ContextWrapper dialogContext =
                new ContextWrapper(launcher) {
                    @Override
                    public Resources.Theme getTheme() {
                        Resources.Theme theme = getResources().newTheme();
                        theme.applyStyle(R.style.ThemeOverlay_MaterialComponents_Dark, true);
                        return theme;
                    }
                };

        // Inflated with the drag layer as parent but not attached, so the root gets layout params,
        // which the popup size then overrides.
        FlipWidgetItemEditLayoutBinding dialogView = (FlipWidgetItemEditLayoutBinding) DataBindingUtil.inflate(
                mLayoutInflater, R.layout.flip_widget_item_edit_layout, launcher.getDragLayer(), false);

        View view = dialogView.getRoot();

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(750 + 150,
                    120 + 24);
        }
        // Fixed size in pixels, 900 wide and 144 high, whatever the layout asks for.
        params.width = 750 + 150;
        params.height = 120 + 24;

        int popupWidth = params.width;
        int popupHeight = params.height;
        PopupWindow widgetPopup = new PopupWindow(view, popupWidth, popupHeight);
        widgetPopup.setTouchable(true);
        // Being focusable and outside touchable, the popup is dismissed by a tap outside it.
        widgetPopup.setFocusable(true);
        widgetPopup.setOutsideTouchable(true);
        widgetPopup.showAsDropDown(anchorView, 0, 0);

        ArrayList<View> colorItems = new ArrayList<>();
        colorItems.add(dialogView.widgetConfigColorItem1);
        colorItems.add(dialogView.widgetConfigColorItem2);
        colorItems.add(dialogView.widgetConfigColorItem3);
        colorItems.add(dialogView.widgetConfigColorItem4);
        colorItems.add(dialogView.widgetConfigColorItem5);
        colorItems.add(dialogView.widgetConfigColorItem6);
        colorItems.add(dialogView.widgetConfigColorItem7);

        ArrayList<ArrayList<Integer>> colorArray = WidgetConfigUtils.colorArray;
        for (int i = 0; i < colorItems.size(); i++) {
            View colorItem = colorItems.get(i);
            ArrayList<Integer> color = colorArray.get(i);
            // A click recolors the live preview when it is a LauncherKKWidgetHostView, stores the
            // entry's first color for appWidgetId, sets hadChangeWidgetColor and closes the popup.
            colorItem.setOnClickListener(view1 -> {
                if (flipWidgetView instanceof LauncherKKWidgetHostView) {
                    ((LauncherKKWidgetHostView) flipWidgetView).updateWidgetColor(color);
                }
                UserManagerCompat.setWidgetColor(view1.getContext(), appWidgetId, color.get(0));
                hadChangeWidgetColor = true;
                widgetPopup.dismiss();
            });
        }
    }

    /**
     * Adapter over mWidgetItemList plus one trailing add row. Rows are bound straight from the
     * sheet's lists, so every change to those lists must be followed by a notify call.
     */
    class FlipWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            {
                FlipWidgetConfigBottomSheet$FlipWidgetHolder flipWidgetHolder = (FlipWidgetConfigBottomSheet$FlipWidgetHolder) holder;
                View view = holder.itemView;

                // Positions past the items are the add row, whose height matches a preview: with
                // widgetPreviewHeight 200 and 8 px top and bottom margins, it is 184.
                if (position >= mWidgetItemList.size()) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                            view.getLayoutParams();
                    if (lp == null) {
                        lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    }
                    lp.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
                    {
                        lp.height = widgetPreviewHeight - lp.topMargin - lp.bottomMargin;
                    }
                    ((FlipWidgetConfigBottomSheet$FlipAddWidgetHolder) flipWidgetHolder).getAddBinding().getRoot().setLayoutParams(lp);
                    ((FlipWidgetConfigBottomSheet$FlipAddWidgetHolder) flipWidgetHolder).getAddBinding().bg
                            .setOnClickListener(new FlipWidgetClickListener(this));
                } else {
                    WidgetItem item = mWidgetItemList.get(position);

                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                            view.getLayoutParams();
                    // Rows are inflated without a parent, so params can be missing on first bind;
                    // a MATCH_PARENT by WRAP_CONTENT set is made in that case.
                    if (lp == null) {
                        lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    }
                    view.setLayoutParams(lp);

                    flipWidgetHolder.getItemBinding().widgetTitle.setText(item.label);
                    // The delete listener reads the holder's position at click time, so a row that
                    // has moved still deletes itself.
                    flipWidgetHolder.getItemBinding().widgetDelete.setOnClickListener(new FlipWidgetHolderClickListener(this, flipWidgetHolder));
                    flipWidgetHolder.getItemBinding().widgetDelete.setOnLongClickListener(new DeleteLongClickListener());

                    // The preview frame is emptied and the edit button hidden first, because
                    // recycled holders still carry the previous row's content.
                    flipWidgetHolder.getItemBinding().widgetPreview.removeAllViews();
                    flipWidgetHolder.getItemBinding().widgetEdit.setVisibility(View.GONE);
                    if (views.size() > position) {
                        View flipWidgetView = views.get(position);
                        // A view can have only one parent, so the preview is detached from the
                        // holder that showed it before.
                        ViewGroup parent = (ViewGroup) flipWidgetView.getParent();
                        if (parent != null) {
                            parent.removeView(flipWidgetView);
                        }

                        // Params are set only when the view has none, so the size fixed on first
                        // bind (preview size minus row margins) stays after that.
                        if (flipWidgetView.getLayoutParams() == null) {
                            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(widgetPreviewWidth
                                    - lp.leftMargin - lp.rightMargin, widgetPreviewHeight - lp.topMargin - lp.bottomMargin);
                            flp.gravity = Gravity.CENTER;
                            flipWidgetView.setLayoutParams(flp);
                        }
                        flipWidgetHolder.getItemBinding().widgetPreview
                                .addView(views.get(position));

                        LauncherAppWidgetProviderInfo launcherAppWidgetProviderInfo = item.widgetInfo;
                        if (launcherAppWidgetProviderInfo != null) {
                            if (launcherAppWidgetProviderInfo.isCustomWidget) {
                                int widId = launcherAppWidgetProviderInfo.mWidget.getInfo().appWidgetId;
                                // Only custom widgets with these ids show the edit button that
                                // opens the color popup.
                                if (widId == 8094
                                        || widId == 8083
                                        || widId == 8095
                                        || widId == 8090
                                        || widId == 8093
                                        || widId == 8103
                                        || widId == 8102) {
                                    flipWidgetHolder.getItemBinding().widgetEdit.setVisibility(View.VISIBLE);
                                    flipWidgetHolder.getItemBinding().widgetEdit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The holder's current position is used, since rows
                                            // can move after binding. This guard covers a row
                                            // that is no longer in the list.
                                            int rowPosition = flipWidgetHolder.getBindingAdapterPosition();
                                            if (rowPosition < 0 || rowPosition >= mWidgetItemIdIndexes.size()) {
                                                return;
                                            }
                                            // The widget id comes from the slot the row maps to
                                            // now, not the one it mapped to at bind time.
                                            int widId = appWidgetIds.get(mWidgetItemIdIndexes.get(rowPosition));
                                            showWidgetEditConfigPopup(flipWidgetHolder.getItemBinding().widgetEdit, flipWidgetView, widId);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 rows hold a widget; any other type gets the add row, and only type 0 is
            // produced besides 1.
            if (viewType == 1) {
                FlipWidgetConfigItemBinding flipWidgetConfigItemBinding = (FlipWidgetConfigItemBinding) DataBindingUtil.inflate(
                        mLayoutInflater, R.layout.flip_widget_config_item, null, false);
                try {
                    // The delete icon is loaded as a vector drawable; on failure the exception is
                    // swallowed and the button keeps whatever image its layout set.
                    VectorDrawableCompat drawable = VectorDrawableCompat.create(mLayoutInflater.getContext().getResources(), R.drawable.flip_widget_delete, null);
                    flipWidgetConfigItemBinding.widgetDelete.setImageDrawable(drawable);
                } catch (Exception e) {
                }
                return new FlipWidgetConfigBottomSheet$FlipWidgetHolder(flipWidgetConfigItemBinding, flipWidgetConfigItemBinding.getRoot());
            } else {
                FlipWidgetAddBinding flipWidgetAddBinding = (FlipWidgetAddBinding) DataBindingUtil.inflate(
                        mLayoutInflater, R.layout.flip_widget_add, null, false);
                return new FlipWidgetConfigBottomSheet$FlipAddWidgetHolder(flipWidgetAddBinding);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the items, for the add row, so even an empty list shows the add
            // button.
            return mWidgetItemList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the add row (type 0); the drag, swipe and move checks all
            // test for this type.
            if (position == mWidgetItemList.size()) {
                return 0;
            }
            return 1;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        }
    }

    /**
     * Deletes the row of the holder it was built for.
     */
    private class FlipWidgetHolderClickListener implements View.OnClickListener {

        private final FlipWidgetAdapter flipWidgetAdapter;
        private final FlipWidgetConfigBottomSheet$FlipWidgetHolder flipWidgetHolder;

        public FlipWidgetHolderClickListener(FlipWidgetAdapter flipWidgetAdapter,
                FlipWidgetConfigBottomSheet$FlipWidgetHolder flipWidgetHolder) {
            this.flipWidgetAdapter = flipWidgetAdapter;
            this.flipWidgetHolder = flipWidgetHolder;
        }

        @Override
        public void onClick(View v) {
            // Position -1, from a holder that is no longer bound, fails removeWidget's range check
            // and changes nothing.
            removeWidget(flipWidgetHolder.getBindingAdapterPosition());
        }
    }

    /**
     * Opens the edit panel when the add row is tapped.
     */
    private class FlipWidgetClickListener implements View.OnClickListener {

        private FlipWidgetAdapter flipWidgetAdapter;

        public FlipWidgetClickListener(FlipWidgetAdapter flipWidgetAdapter) {
            this.flipWidgetAdapter = flipWidgetAdapter;
        }

        @Override
        public void onClick(View v) {
            showEditWidgetTabContainer();
        }
    }

}
