/*
 * Carries out the actions picked from a workspace item's quick-action menu. The menu calls
 * onActionClick with an action id and a drag object, and the switch sends each id to one action.
 * Depending on the case, the action opens a system intent for the item's package, removes the item
 * and cleans up its database rows, or works on a widget: resizing it, opening its settings or
 * theme pickers, or replacing it. Other cases edit, expand, tint or decorate a folder. Several
 * picker dialogs work the same way: one list is shared by a posted runnable, the grid's adapter
 * and the network callback, and the list is loaded after the dialog is shown.
 */
package com.mi.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.colorpicker.ColorPickerPreference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.lib.request.Request;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.mi.kkwidget.freestyle.FreeStyleWrapView;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.folder.FolderExpandBgBean;
import com.mi.launcher.folder.FolderExpandBgAdapter;
import com.mi.launcher.folder.FolderExpandBgCallback;
import com.mi.launcher.setting.SearchStyleActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.UIUtil;
import com.mi.launcher.widget.BlurFrameWeatherView;
import com.mi.launcher.widget.BlurFrameWeatherView$selectWeatherBackground$1;
import com.mi.launcher.widget.ComposeWidgetWrapView;
import com.mi.launcher.widget.FlipWidgetView;
import com.mi.launcher.widget.QuickAction;
import com.mi.launcher.widget.WidgetBgSelectAdapter;
import com.mi.launcher.widget.WidgetBgRequestCallback;
import com.mi.launcher.widget.SmileQuoteTabEditDialogFragment;
import com.mi.launcher.widget.SmileQuoteView;
import com.mi.launcher.widget.VivoWeatherClockView;
import com.mi.launcher.widget.WidgetBgAdapter;
import com.mi.launcher.widget.WidgetBgCallback;
import com.mi.launcher.widget.WidgetBgBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.BackgroundPickerHost;
import unnamed.BgResultPostTask;
import unnamed.BgSelectDialog;
import unnamed.ClockSettingHelper;
import unnamed.ComposeThemeDialogFragment;
import unnamed.DialogBuilder;
import unnamed.DialogThemeUtil;
import unnamed.DispatchRunnable5;
import unnamed.FreeStyleWidgetView;
import unnamed.MaterialShapeDrawable;
import unnamed.PathParser;
import unnamed.TaskRunnable5;
import unnamed.WeatherWidgetHostView;
import unnamed.WidgetReplaceStore;
import unnamed.WidgetSettingsHelper;

/**
 * One instance is built for each item's menu. The four final fields fix the workspace, the item,
 * its view and the drag object, so a later click acts on the item the menu was built for.
 */
final class WorkspaceActionListener implements QuickAction.onActionListener {
    /**
     * Gives access to the Launcher through mLauncher, to the current QuickAction, and to the cell
     * layouts that the actions read and change.
     */
    final Workspace workspace;
    /**
     * The runtime type of this item decides whether a package name can be found. In cases 105 and
     * 116, its itemType decides whether the folder path runs.
     */
    final ItemInfo info;
    /**
     * The view the menu is anchored to. Cases 115, 117 and 118, and the 8104 and 8106 widget
     * branches, cast it without a check, so those actions assume the menu was opened on that kind
     * of view.
     */
    final View anchorView;
    /**
     * This field is handed on to DropIconTask and to the nested QuickAction in case 112.
     */
    final DropTarget$DragObject dragObject;

    public WorkspaceActionListener(Workspace workspace, ItemInfo info, View anchorView, DropTarget$DragObject dragObject) {
        this.workspace = workspace;
        this.info = info;
        this.anchorView = anchorView;
        this.dragObject = dragObject;
    }

    @Override
    public final void onActionClick(View clickView, int actionId, Object data) {
        // Read once, so every branch works with the same Launcher.
        final Launcher mLauncher = this.workspace.mLauncher;
        // This local dragObject comes from data and hides the field of the same name. Cases 102,
        // 108, 109 and 120 read this one, while 105/116 and 112 pass the field on. If data is not
        // a DropTarget$DragObject, this cast throws before any action runs.
        DropTarget$DragObject dragObject = (DropTarget$DragObject) data;
        String packageName;

        // Only app-like items give a package: AppInfo and PendingAddItemInfo through their
        // component name, ShortcutInfo directly. Folders, widgets and any exception leave it null,
        // so cases 101, 103 and 110 do nothing for them.
        try {
            if (this.info instanceof AppInfo)
                packageName = ((AppInfo)this.info).componentName.getPackageName();
            else if (this.info instanceof ShortcutInfo)
                packageName = ((ShortcutInfo)this.info).getPackageName();
            else if (this.info instanceof PendingAddItemInfo)
                packageName = ((PendingAddItemInfo)this.info).componentName.getPackageName();
            else
                packageName = null;
        } catch (Exception e) {
            packageName = null;
        }
        // Each action id maps to one case. An id without a case falls to default and nothing
        // happens.
        switch (actionId) {
            // app details settings
            case 101:
                // Opens the system app-details screen for the package in a new task. If the
                // activity cannot be started, the exception is only printed and the menu carries
                // on.
                if (packageName != null) {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A null fragment gives a plain package:<name> URI.
                    detailsIntent.setData(Uri.fromParts("package", packageName, null));
                    detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        mLauncher.startActivity(detailsIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // remove the item from the workspace
            case 102:
                // For a FolderInfo whose itemType is -4, removal is refused while the saved common
                // private-folder app list holds any non-null component. The first such entry shows
                // a notice and returns before any view or database change. An empty list, or one
                // holding only nulls, lets removal go on.
                if (this.info instanceof FolderInfo && this.info.itemType == -4) {
                    ArrayList componentNames = AppUtil.getComponentNameList(SettingData.getCommonPrivateFolderApps(mLauncher));
                    if (!componentNames.isEmpty()) {
                        for (int index = 0; index < componentNames.size(); ++index) {
                            if (componentNames.get(index) != null) {
                                // a private folder that still holds apps cannot be removed
                                int dialogTheme = DialogThemeUtil.getDialogTheme(mLauncher);
                                DialogBuilder noticeBuilder = new DialogBuilder(mLauncher, dialogTheme);
                                noticeBuilder.setTitle(R.string.notice);
                                noticeBuilder.setMessage(R.string.private_folder_unremove_dialog_msg);
                                noticeBuilder.setPositiveButton(R.string.got_it, null);
                                noticeBuilder.show();
                                return;
                            }
                        }
                    }
                }

                // The view is detached from its CellLayout, and its time-tick observer is removed
                // under that layout's screen id. If no parent layout is found, these steps are
                // skipped, but the database cleanup below still runs.
                CellLayout layout = this.workspace.getParentCellLayoutForView(clickView);
                if (layout != null) {
                    layout.removeView(clickView);
                    this.workspace.removeTimeTickObserver(clickView, this.workspace.getIdForScreen(layout));
                }

                // A view that is also a drop target is unregistered from the workspace's drag
                // controller as well as being detached.
                if (clickView instanceof DropTarget)
                    Workspace.getDragController(this.workspace).removeDropTarget((DropTarget)clickView);

                // Hotseat removals rewrite dock state between setIgnoreHotseatUpdate(false) and
                // setIgnoreHotseatUpdate(true). In between, the cell is removed, the dock icon
                // count is saved and the dock positions are written to the database.
                if (layout instanceof HotseatCellLayout) {
                    Workspace.setIgnoreHotseatUpdate(this.workspace, false);
                    this.workspace.removeCellToHotseat();
                    long mHotseatScreenId = mLauncher.getHotseat().getCurLayout().mHotseatScreenId;
                    Context mContext = this.workspace.getContext();
                    // The saved count is countX when the workspace is vertical and countY
                    // otherwise. For example, a hotseat layout 5 cells wide and 1 high in vertical
                    // mode stores 5 for the current hotseat screen id.
                    int dockIconNum;
                    if (this.workspace.mVertical)
                        dockIconNum = Workspace.getHotseatCellLayout(this.workspace).getCountX();
                    else
                        dockIconNum = Workspace.getHotseatCellLayout(this.workspace).getCountY();

                    SettingData.setDockIconNum(dockIconNum, mHotseatScreenId, mContext);
                    this.workspace.updateDockLocationsInDatabase((HotseatCellLayout)layout);
                    Workspace.setIgnoreHotseatUpdate(this.workspace, true);
                }

                // The cleanup is chosen by the click data's drag source and drag info, but every
                // branch deletes this.info. A shortcut from the workspace or a folder loses its
                // row. A workspace folder is removed from the launcher together with its contents.
                // A widget has hostView cleared before its row is deleted. Any other pairing
                // leaves the database unchanged.
                if (((dragObject.dragSource instanceof Workspace) || (dragObject.dragSource instanceof Folder)) && (dragObject.dragInfo instanceof ShortcutInfo)) {
                    LauncherModel.deleteItemFromDatabase(mLauncher, this.info);
                } else if ((dragObject.dragSource instanceof Workspace) && (dragObject.dragInfo instanceof FolderInfo)) {
                    mLauncher.removeFolder((FolderInfo)this.info);
                    LauncherModel.deleteFolderContentsFromDatabase(mLauncher, (FolderInfo)this.info);
                } else if (((dragObject.dragSource instanceof Workspace) || (dragObject.dragSource instanceof Folder)) && (dragObject.dragInfo instanceof LauncherAppWidgetInfo)) {
                    ((LauncherAppWidgetInfo)this.info).hostView = null;
                    LauncherModel.deleteItemFromDatabase(mLauncher, this.info);
                    // The LauncherUtils$1 thread is started only when the launcher has a widget
                    // host; the database row is deleted either way.
                    LauncherAppWidgetHost appWidgetHost = mLauncher.getAppWidgetHost();
                    if (appWidgetHost != null) {
                        // release the widget id off the main thread
                        new LauncherUtils$1(appWidgetHost, (LauncherAppWidgetInfo)this.info).start();
                    }
                }
                break;
            // uninstall the app
            case 103:
                // Starts the system uninstall flow through ACTION_DELETE on a package: URI. If it
                // fails to start, the exception is only printed.
                if (packageName != null) {
                    Uri packageUri = Uri.parse("package:" + packageName);
                    Intent deleteIntent = new Intent(Intent.ACTION_DELETE, packageUri);

                    try {
                        mLauncher.startActivity(deleteIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // resize the widget
            case 104:
                // Only the two widget host view types get a resize frame, added to the drag layer
                // against the current drop layout. Any other view ignores this action.
                if (clickView instanceof LauncherAppWidgetHostView)
                    mLauncher.getDragLayer().addResizeFrame((LauncherAppWidgetHostView)clickView, this.workspace.getCurrentDropLayout());
                else if (clickView instanceof LauncherKKWidgetHostView)
                    mLauncher.getDragLayer().addResizeFrame((LauncherKKWidgetHostView)clickView, this.workspace.getCurrentDropLayout());
                break;
            // edit the item; folders get the icon dialog
            case 105:
            case 116:
                // Ids 105 and 116 share this path. Items with itemType 2 or -4 are cast to
                // FolderInfo and get the icon edit dialog with a bitmap chosen below. The widget
                // with appWidgetId 8081 opens SearchStyleActivity. Every other item is handed to
                // DropIconTask.
                if (this.info.itemType == 2 || this.info.itemType == -4) {
                    // Stays null when no source below yields a bitmap, and then no dialog is
                    // shown.
                    Bitmap mDialogIconBitmap = null;
                    // A folder with a custom icon shows its stored bitmap as it is.
                    if (((FolderInfo)this.info).customIcon) {
                        mDialogIconBitmap = ((FolderInfo)this.info).bitmapIcon;
                    } else if (this.info.itemType == 2) {
                        // For a folder flagged isMakefolder, the bitmap is built from the preview
                        // style setting. Going by resource names, style 1 uses the fan image, 2
                        // grid2, 3 grid2x3, 4 grid3 and 5 line.
                        if (((FolderInfo)this.info).isMakefolder) {
                            int previewStyle = SettingData.getFolderPreviewStyle(mLauncher);

                            Bitmap previewBitmap;
                            switch (previewStyle) {
                                case 1:
                                    Drawable fanDrawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_fan);
                                    previewBitmap = null;
                                    if (fanDrawable != null)
                                        previewBitmap = ((BitmapDrawable)fanDrawable).getBitmap();

                                    // Each style draws its preview over the anchor's
                                    // preview_background. A new bitmap is made with the
                                    // background's width, height and config, the background is
                                    // drawn with an identity matrix, and the preview is then drawn
                                    // at 0,0 without scaling. A 192 by 192 background thus gives a
                                    // 192 by 192 icon, and any part of a larger preview past those
                                    // bounds is clipped. Both drawables are cast to
                                    // BitmapDrawable. Without a background drawable, the preview
                                    // bitmap is used alone.
                                    fanDrawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (fanDrawable != null) {
                                        Bitmap fanBackground = ((BitmapDrawable)fanDrawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(fanBackground.getWidth(), fanBackground.getHeight(), fanBackground.getConfig());
                                        Canvas fanCanvas = new Canvas(mDialogIconBitmap);
                                        Matrix fanMatrix = new Matrix();
                                        fanCanvas.drawBitmap(fanBackground, fanMatrix, (Paint)null);
                                        fanCanvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                                    break;
                                case 2:
                                    Drawable grid2Drawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_grid2);
                                    previewBitmap = null;
                                    if (grid2Drawable != null)
                                        previewBitmap = ((BitmapDrawable)grid2Drawable).getBitmap();

                                    grid2Drawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (grid2Drawable != null) {
                                        Bitmap grid2Background = ((BitmapDrawable)grid2Drawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(grid2Background.getWidth(), grid2Background.getHeight(), grid2Background.getConfig());
                                        Canvas grid2Canvas = new Canvas(mDialogIconBitmap);
                                        Matrix grid2Matrix = new Matrix();
                                        grid2Canvas.drawBitmap(grid2Background, grid2Matrix, (Paint)null);
                                        grid2Canvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                                    break;
                                case 3:
                                    Drawable grid2x3Drawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_grid2x3);
                                    previewBitmap = null;
                                    if (grid2x3Drawable != null)
                                        previewBitmap = ((BitmapDrawable)grid2x3Drawable).getBitmap();

                                    grid2x3Drawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (grid2x3Drawable != null) {
                                        Bitmap grid2x3Background = ((BitmapDrawable)grid2x3Drawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(grid2x3Background.getWidth(), grid2x3Background.getHeight(), grid2x3Background.getConfig());
                                        Canvas grid2x3Canvas = new Canvas(mDialogIconBitmap);
                                        Matrix grid2x3Matrix = new Matrix();
                                        grid2x3Canvas.drawBitmap(grid2x3Background, grid2x3Matrix, (Paint)null);
                                        grid2x3Canvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                                    break;
                                case 4:
                                    Drawable grid3Drawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_grid3);
                                    previewBitmap = null;
                                    if (grid3Drawable != null)
                                        previewBitmap = ((BitmapDrawable)grid3Drawable).getBitmap();

                                    grid3Drawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (grid3Drawable != null) {
                                        Bitmap grid3Background = ((BitmapDrawable)grid3Drawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(grid3Background.getWidth(), grid3Background.getHeight(), grid3Background.getConfig());
                                        Canvas grid3Canvas = new Canvas(mDialogIconBitmap);
                                        Matrix grid3Matrix = new Matrix();
                                        grid3Canvas.drawBitmap(grid3Background, grid3Matrix, (Paint)null);
                                        grid3Canvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                                    break;
                                case 5:
                                    Drawable lineDrawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_line);
                                    previewBitmap = null;
                                    if (lineDrawable != null)
                                        previewBitmap = ((BitmapDrawable)lineDrawable).getBitmap();

                                    lineDrawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (lineDrawable != null) {
                                        Bitmap lineBackground = ((BitmapDrawable)lineDrawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(lineBackground.getWidth(), lineBackground.getHeight(), lineBackground.getConfig());
                                        Canvas lineCanvas = new Canvas(mDialogIconBitmap);
                                        Matrix lineMatrix = new Matrix();
                                        lineCanvas.drawBitmap(lineBackground, lineMatrix, (Paint)null);
                                        lineCanvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                                    break;
                                // Any other style value, such as 0 or a negative, uses the stack
                                // image with the same composition.
                                default:
                                    Drawable stackDrawable = mLauncher.getResources().getDrawable(R.drawable.ic_folder_preview_stack);
                                    previewBitmap = null;
                                    if (stackDrawable != null)
                                        previewBitmap = ((BitmapDrawable)stackDrawable).getBitmap();

                                    stackDrawable = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                                    if (stackDrawable != null) {
                                        Bitmap stackBackground = ((BitmapDrawable)stackDrawable).getBitmap();
                                        mDialogIconBitmap = Bitmap.createBitmap(stackBackground.getWidth(), stackBackground.getHeight(), stackBackground.getConfig());
                                        Canvas stackCanvas = new Canvas(mDialogIconBitmap);
                                        Matrix stackMatrix = new Matrix();
                                        stackCanvas.drawBitmap(stackBackground, stackMatrix, (Paint)null);
                                        stackCanvas.drawBitmap(previewBitmap, 0.0F, 0.0F, (Paint)null);
                                    } else {
                                        mDialogIconBitmap = previewBitmap;
                                    }
                            }
                        } else if (this.anchorView instanceof FolderIcon) {
                            Drawable previewBackground = ((FolderIcon)this.anchorView).getFolderPreviewBackgroundDrawable(mLauncher);
                            if (previewBackground != null)
                                mDialogIconBitmap = ((FastBitmapDrawable)previewBackground).getBitmap();
                        }
                    } else if (this.info.itemType == -4) {
                        Drawable previewBackground = ((ImageView)this.anchorView.findViewById(R.id.preview_background)).getDrawable();
                        if (previewBackground != null)
                            mDialogIconBitmap = ((BitmapDrawable)previewBackground).getBitmap();
                    }
                    // The dialog opens only with a live bitmap; a null or recycled one makes the
                    // action do nothing.
                    if (mDialogIconBitmap != null && !mDialogIconBitmap.isRecycled()) {
                        // The edit dialog comes from the launcher's edit helper for this anchor
                        // view and gets the folder info and the chosen bitmap.
                        mLauncher.createEditItemInfo(this.anchorView).showEditIconDialog((FolderInfo)this.info, mDialogIconBitmap);
                    }
                } else if (this.info instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo)this.info).appWidgetId == 8081) {
                    try {
                        mLauncher.startActivity(new Intent(mLauncher, SearchStyleActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other item goes to DropIconTask on the launcher's scope, which
                    // carries the action id and the field drag object.
                    UIUtil.compatLauncher(mLauncher.scope, new DropIconTask(this, this.dragObject, actionId));
                }
                break;
            // dock gestures
            case 107:
                // Runs only when PathParser.isPrivacyLocked returns false. The DockGesturesInfo is
                // kept in a Launcher field before its dialog is shown.
                if (!PathParser.isPrivacyLocked(mLauncher)) {
                    mLauncher.dockGesturesInfo = new DockGesturesInfo(mLauncher, this.info);
                    mLauncher.dockGesturesInfo.showDockGesturesDialog();
                }
                break;
            // widget settings
            case 108: {
                // The click data's dragInfo is cast to LauncherAppWidgetInfo, so a payload that is
                // not a widget throws here, and a null one skips every branch. The checks run in
                // order, so a FlipWidgetView custom view with appWidgetId 8087 takes the flip
                // branch.
                LauncherAppWidgetInfo appWidgetInfo = (LauncherAppWidgetInfo)dragObject.dragInfo;
                if (appWidgetInfo != null && appWidgetInfo.appWidgetId == 8091) {
                    // The appWidgetId extra carries the item's database id narrowed to int, not
                    // appWidgetId itself. For example, id 42 is sent as 42.
                    int widgetId = (int) appWidgetInfo.id;
                    Intent settingIntent = new Intent(mLauncher, FreeStyleSettingActivity.class);
                    settingIntent.putExtra("appWidgetId", widgetId);
                    settingIntent.putExtra("extra_is_create_setting", false);
                    // Request code 4002 identifies the result. The wrapped FreeStyleWidgetView is
                    // stored in the static activeInstance only when the anchor is a
                    // FreeStyleWrapView.
                    mLauncher.startActivityForResult(settingIntent, 4002);
                    if (this.anchorView instanceof FreeStyleWrapView) {
                        FreeStyleWidgetView.activeInstance = ((FreeStyleWrapView) this.anchorView).getFreeStyleWidgetView();
                    }
                } else if (appWidgetInfo != null && appWidgetInfo.customView instanceof FlipWidgetView) {
                    ((FlipWidgetView)appWidgetInfo.customView).openFlipWidgetConfig();
                } else if (appWidgetInfo != null && appWidgetInfo.appWidgetId == 8087) {
                    // Widget 8087 opens WidgetSettingsHelper's settings for the item id narrowed
                    // to int.
                    WidgetSettingsHelper.showSettings(mLauncher, (int) appWidgetInfo.id);
                }
                break;
            }
            // widget theme
            case 109: {
                // The same cast rule as case 108 applies. The branch is chosen by appWidgetId. The
                // 8083, 8107 and 8108 branches check the anchor's type and do nothing on a
                // mismatch. The final FlipWidgetView branch runs only for ids that matched none of
                // the earlier ones.
                LauncherAppWidgetInfo appWidgetInfo = (LauncherAppWidgetInfo)dragObject.dragInfo;
                if (appWidgetInfo != null) {
                    if (appWidgetInfo.appWidgetId == 8083) {
                        if (this.anchorView instanceof WeatherWidgetHostView) {
                            WeatherWidgetHostView weatherView = (WeatherWidgetHostView) this.anchorView;
                            int dialogTheme = DialogThemeUtil.getDialogTheme(mLauncher);
                            DialogBuilder builder = new DialogBuilder(mLauncher, dialogTheme);
                            // The picker layout is inflated with the workspace as parent but not
                            // attached, then set as the dialog's view before show.
                            View content = LayoutInflater.from(mLauncher).inflate(R.layout.simple_recyclerview, workspace, false);
                            builder.params.title = "Widget themes";
                            builder.setView(content);
                            RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.rv);
                            View progress = content.findViewById(R.id.progress);
                            // Two columns, vertical orientation (1), not reversed.
                            recyclerView.setLayoutManager(new GridLayoutManager(mLauncher, 2, 1, false));
                            // One list is shared by the posted TaskRunnable5, the adapter and the
                            // request callback, so all three work on the same items.
                            ArrayList list = new ArrayList<>();
                            // Even with a zero delay, the post only queues the runnable, so it
                            // runs on the UI thread after this method returns, and so after the
                            // dialog is shown below.
                            workspace.postDelayed(new TaskRunnable5(26, recyclerView, list), 0L);
                            BgSelectDialog dialog = builder.show();
                            // The title is set to size 22 (scaled pixels) only when the shown
                            // dialog has a window holding an alertTitle TextView.
                            Window window = dialog.getWindow();
                            if (window != null) {
                                TextView titleView = (TextView) window.findViewById(R.id.alertTitle);
                                if (titleView != null) {
                                    titleView.setTextSize(22.0F);
                                }
                            }
                            // The theme saved for this widget id is parsed as JSON to mark the
                            // current choice. A null string gives null, and a parse error is
                            // caught, so the adapter may get a null bean.
                            String weatherWidgetTheme = UserManagerCompat.getWeatherWidgetTheme(mLauncher, weatherView.widgetId);
                            WidgetBgBean bean = null;
                            try {
                                bean = new Gson().fromJson(weatherWidgetTheme, TypeToken.get(WidgetBgBean.class));
                            } catch (Exception e) {
                                // no saved theme to preselect
                            }
                            // The adapter gets the host view and the dialog along with the list
                            // and the saved bean.
                            recyclerView.setAdapter(new WidgetBgSelectAdapter(mLauncher, list, bean, weatherView, dialog));
                            WidgetBgRequestCallback callback = new WidgetBgRequestCallback(progress, workspace, recyclerView, list);
                            Type type = TypeToken.get(WidgetBgBean.class).getType();
                            // The list is requested with the WidgetBgBean element type. The
                            // callback holds the progress view, the workspace, the grid and the
                            // shared list.
                            Request.Companion.loadList(mLauncher, "https://resources.example/clock/", "r_weather_clock_widget_bg", "r-weather-bg", callback, type);
                        }
                    } else if (appWidgetInfo.appWidgetId == 8090) {
                        // Widget 8090 opens the clock setting for the item id narrowed to int,
                        // with the other arguments as given.
                        ClockSettingHelper.openClockSetting(mLauncher, 102, false, (int) appWidgetInfo.id);
                    } else if (appWidgetInfo.appWidgetId == 8094 || appWidgetInfo.appWidgetId == 8105) {
                        // nothing to do for these widgets
                    } else if (appWidgetInfo.appWidgetId == 8104) {
                        // Unlike the 8083 branch, this one uses a fixed dark dialog style and
                        // three columns. It also sets the builder background's corner size from
                        // round_corner_28 before show, and posts BgResultPostTask after show with
                        // the dialog and that background.
                        VivoWeatherClockView clock = (VivoWeatherClockView) this.anchorView;
                        DialogBuilder builder = new DialogBuilder(mLauncher, R.style.Lib_M3_Dark_Dialog);
                        View content = LayoutInflater.from(mLauncher).inflate(R.layout.simple_recyclerview, workspace, false);
                        builder.params.title = "Widget themes";
                        builder.setView(content);
                        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.rv);
                        View progress = content.findViewById(R.id.progress);
                        recyclerView.setLayoutManager(new GridLayoutManager(mLauncher, 3, 1, false));
                        ArrayList list = new ArrayList<>();
                        // When the builder has no background, no corner size is set, and null is
                        // still passed to BgResultPostTask.
                        MaterialShapeDrawable background = builder.background;
                        if (background != null) {
                            background.setCornerSize(mLauncher.getResources().getDimension(R.dimen.round_corner_28));
                        }
                        BgSelectDialog dialog = builder.show();
                        workspace.postDelayed(new BgResultPostTask(dialog, recyclerView, background, list), 0L);
                        // Here the saved theme is looked up by the clock view's getWidgetId. The
                        // same null and parse-error handling leaves bean null.
                        String weatherWidgetTheme = UserManagerCompat.getWeatherWidgetTheme(mLauncher, clock.getWidgetId());
                        WidgetBgBean bean = null;
                        try {
                            bean = new Gson().fromJson(weatherWidgetTheme, TypeToken.get(WidgetBgBean.class));
                        } catch (Exception e) {
                            // no saved theme to preselect
                        }
                        recyclerView.setAdapter(new WidgetBgAdapter(mLauncher, list, bean, clock, dialog));
                        WidgetBgCallback callback = new WidgetBgCallback(progress, workspace, recyclerView, list);
                        Type type = TypeToken.get(WidgetBgBean.class).getType();
                        Request.Companion.loadList(mLauncher, "https://resources.example/clock/", "vivo_widget_bg", "vivo-weather-bg", callback, type);
                    } else if (appWidgetInfo.appWidgetId == 8106) {
                        // The CellLayout is the workspace child at the page index of the widget's
                        // screen id.
                        CellLayout cellLayout = (CellLayout) workspace.getChildAt(workspace.getPageIndexForScreenId(appWidgetInfo.screenId));
                        SmileQuoteView quoteView = (SmileQuoteView) this.anchorView;
                        int widgetId = (int) appWidgetInfo.id;
                        // The fragment gets its view, item, layout and widget id before show, so
                        // all of them are in place when it opens.
                        SmileQuoteTabEditDialogFragment fragment = new SmileQuoteTabEditDialogFragment();
                        fragment.composeWidgetView = quoteView;
                        fragment.itemInfo = appWidgetInfo;
                        fragment.cellLayout = cellLayout;
                        fragment.setWidgetId(widgetId);
                        fragment.show(mLauncher.getSupportFragmentManager(), "SmileQuoteTabEditDialogFragment");
                    } else if (appWidgetInfo.appWidgetId == 8107) {
                        // Both the anchor type and its context must match. The context has to
                        // implement BackgroundPickerHost, which receives a selection callback
                        // built for this view; otherwise nothing happens.
                        if (this.anchorView instanceof BlurFrameWeatherView) {
                            BlurFrameWeatherView blurFrameWeatherView = (BlurFrameWeatherView) this.anchorView;
                            if (blurFrameWeatherView.getContext() instanceof BackgroundPickerHost) {
                                Context context = blurFrameWeatherView.getContext();
                                ((BackgroundPickerHost) context).pickBackground(new BlurFrameWeatherView$selectWeatherBackground$1(blurFrameWeatherView));
                            }
                        }
                    } else if (appWidgetInfo.appWidgetId == 8108) {
                        if (this.anchorView instanceof ComposeWidgetWrapView) {
                            // The theme dialog uses the wrapped compose view's own widgetId, not
                            // the item id.
                            ComposeWidgetView composeView = ((ComposeWidgetWrapView) this.anchorView).composeView;
                            ComposeThemeDialogFragment themeDialog = new ComposeThemeDialogFragment();
                            themeDialog.widgetView = composeView;
                            themeDialog.widgetId = composeView.widgetId;
                            themeDialog.baseUrl = "https://resources.example/clock/";
                            themeDialog.category = "cool-happy-clock-widget";
                            themeDialog.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                        }
                    } else if (this.anchorView instanceof FlipWidgetView) {
                        // A flip widget themes only the sub-widget currently shown, and only when
                        // it is a ComposeWidgetWrapView.
                        View childView2 = ((FlipWidgetView) this.anchorView).getCurrentSubWidget();
                        if (childView2 instanceof ComposeWidgetWrapView) {
                            ComposeWidgetView composeView = ((ComposeWidgetWrapView) childView2).composeView;
                            ComposeThemeDialogFragment themeDialog = new ComposeThemeDialogFragment();
                            themeDialog.widgetView = composeView;
                            themeDialog.widgetId = composeView.widgetId;
                            themeDialog.baseUrl = "https://resources.example/clock/";
                            themeDialog.category = "cool-happy-clock-widget";
                            themeDialog.show(mLauncher.getSupportFragmentManager(), "widget_dialog");
                        }
                    }
                }
                break;
            }
            // open the app's store page
            case 110:
                try {
                    // Opens the package's store details page, with setPackage limiting the intent
                    // to the store app's package. If that app is missing or anything throws, the
                    // exception is swallowed without logging.
                    if (packageName != null && !TextUtils.isEmpty(packageName)) {
                        Uri marketUri = Uri.parse("market://details?id=" + packageName);
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        marketIntent.setPackage("com.android.vending");
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mLauncher.startActivity(marketIntent);
                    }
                } catch (Exception e) {
                }
                break;
            // suggested apps
            case 111:
                // The suggestion saved for this item's id is passed to chooseAppsIfNotExist with
                // false. A null or empty value skips it.
                String suggestItem = SettingData.getSuggestItem(mLauncher, this.info.id);
                if (!TextUtils.isEmpty(suggestItem))
                    mLauncher.chooseAppsIfNotExist(this.anchorView, suggestItem, false);
                break;
            // offer the folder expand sizes
            case 112: {
                // The current menu's colour filter is read before that menu is replaced, so the
                // new submenu keeps the same tint. The new QuickAction reuses the saved menu rect,
                // the anchor and the field drag object, and sends its clicks to Launcher$57 built
                // around this listener. It offers only ids 113 and 114.
                ColorFilter colorFilter = workspace.mQuickAction.getColorFilter();
                Context context = workspace.getContext();
                Rect rect = Workspace.getQuickActionRect(workspace);
                Launcher$57 listener = new Launcher$57(this);
                workspace.mQuickAction = new QuickAction(context, this.dragObject, rect, this.anchorView, listener);
                workspace.mQuickAction.setColorFilter(colorFilter);
                workspace.mQuickAction.addItem(113, R.drawable.qm_expand_folder_2x2, R.string.quickmenu_expand_folder_2x2);
                workspace.mQuickAction.addItem(114, R.drawable.qm_expand_folder_3x1, R.string.quickmenu_expand_folder_3x1);
                workspace.mQuickAction.show();
                break;
            }
            case 115:
                ((FolderIcon)this.anchorView).collapseFolder();
                break;
            // folder background color
            case 117: {
                // The colour picker has alpha turned off, shows a swatch, and starts from colour
                // 0, which is transparent in ARGB. The chosen colour goes to Workspace$26$2
                // together with this listener and the folder icon.
                FolderIcon folderIcon = (FolderIcon)this.anchorView;
                ColorPickerPreference colorPickerPreference = new ColorPickerPreference(mLauncher);
                colorPickerPreference.setKey("pref_search_bar_color");
                colorPickerPreference.alphaEnabled = false;
                colorPickerPreference.showSwatch = true;
                colorPickerPreference.setShownColor(0);
                colorPickerPreference.openPalette();
                colorPickerPreference.setOnPreferenceChangeListener(new Workspace$26$2(this, folderIcon));
                break;
            }
            // expanded folder background
            case 118: {
                // Works like the widget theme picker: two columns and one list shared by
                // DispatchRunnable5, FolderExpandBgAdapter and FolderExpandBgCallback, loaded with
                // the FolderExpandBgBean type. The progress view is made visible before the
                // request starts.
                FolderIcon folderIcon = (FolderIcon) this.anchorView;
                int dialogTheme = DialogThemeUtil.getDialogTheme(mLauncher);
                DialogBuilder builder = new DialogBuilder(mLauncher, dialogTheme);
                View content = LayoutInflater.from(mLauncher).inflate(R.layout.simple_recyclerview, workspace, false);
                builder.params.title = "Select folder decoration";
                builder.setView(content);
                RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.rv);
                View progress = content.findViewById(R.id.progress);
                progress.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new GridLayoutManager(mLauncher, 2, 1, false));
                ArrayList list = new ArrayList<>();
                workspace.postDelayed(new DispatchRunnable5(12, recyclerView, list), 0L);
                BgSelectDialog dialog = builder.show();
                // The adapter gets the folder icon and the dialog along with the shared list.
                recyclerView.setAdapter(new FolderExpandBgAdapter(mLauncher, folderIcon, list, dialog));
                FolderExpandBgCallback callback = new FolderExpandBgCallback(progress, workspace, recyclerView, list);
                Type type = TypeToken.get(FolderExpandBgBean.class).getType();
                Request.Companion.loadList(mLauncher, "https://resources.example/folder-expand-bg/", "folder_expand", "cool", callback, type);
                break;
            }
            // replace the widget from the store
            case 120: {
                // Replacement applies only to a non-null widget info whose anchor is a
                // LauncherKKWidgetHostView but not a FlipWidgetView, and whose appWidgetId is not
                // 8081. Otherwise the action is ignored.
                LauncherAppWidgetInfo appWidgetInfo = (LauncherAppWidgetInfo)dragObject.dragInfo;
                if (appWidgetInfo != null && this.anchorView instanceof LauncherKKWidgetHostView
                        && !(this.anchorView instanceof FlipWidgetView) && appWidgetInfo.appWidgetId != 8081) {
                    // The target slot is recorded twice: in the static
                    // WidgetApplier.pinnedReplaceTarget with the id narrowed to int, and in
                    // WidgetReplaceStore with the long id. For example, item 57 on screen 3 at
                    // cell (1, 2), spanning 4 by 2, becomes PinnedReplaceTarget(57, 3, 1, 2, 4,
                    // 2).
                    int widgetId = (int) appWidgetInfo.id;
                    long screenId = appWidgetInfo.screenId;
                    int cellX = appWidgetInfo.cellX;
                    int cellY = appWidgetInfo.cellY;
                    int spanX = appWidgetInfo.spanX;
                    int spanY = appWidgetInfo.spanY;
                    WidgetApplier.pinnedReplaceTarget = new WidgetApplier.Companion.PinnedReplaceTarget(widgetId, screenId, cellX, cellY, spanX, spanY);
                    Analytics.instance.logEvent("WidgetApplier");
                    WidgetReplaceStore.saveTarget(appWidgetInfo.id, appWidgetInfo.screenId, appWidgetInfo.cellX, appWidgetInfo.cellY, appWidgetInfo.spanX, appWidgetInfo.spanY);
                    // The store is opened with "WIDGET" only after the target is saved and the
                    // analytics event is logged.
                    KKStoreTabHostActivity.openStore(mLauncher, "WIDGET");
                }
                break;
            }
            default:
                break;
        }

    }
}
