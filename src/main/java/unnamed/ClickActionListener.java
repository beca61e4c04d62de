/*
 * Serves clicks for many unrelated screens from one listener class. The action code given at
 * construction picks a branch of the switch, and that branch casts target to the type it expects,
 * so a mismatched pair throws ClassCastException on click. Branches save widget settings, finish
 * or cancel activities, page through pagers, open dialogs and pickers, launch intents and adjust
 * counters. Any code outside 0 to 27 falls to the default branch, which treats target as a
 * Toolbar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.collection.dalnorio.AppNotificationActivity;
import com.collection.dalnorio.CollectionActivity;
import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.PhotoSectionView;
import com.collection.dalnorio.customview.TargetDateView;
import com.collection.dalnorio.guide.GuideActivity;
import com.google.gson.Gson;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.bezierclock.ClockSettingActivity;
import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.midelor.colorpicker.ColorPickerLayout;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.launcher.cool.R;
import com.mi.prime.PrimeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import rounded.corners.roundcorner.AboutActivity;

public final class ClickActionListener implements View.OnClickListener {
  public final int action;
  public final Object target;

  public ClickActionListener(int i, Object obj) {
    this.action = i;
    this.target = obj;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    MenuItemEntry menuItem;
    switch (this.action) {
      case 0:
        FreeStyleSettingActivity freeStyleActivity = (FreeStyleSettingActivity) this.target;
        // Only the OK button saves settings; a click on any other view just finishes the activity
        // without setting a result.
        if (view.getId() == R.id.ok) {
          FreeStylePattern freeStylePattern = freeStyleActivity.pattern;
          // A custom pattern with items is stored as Gson JSON; otherwise an empty pattern string
          // is stored together with the pattern's switch-pattern value.
          if (freeStylePattern instanceof CustomFreeStylePattern
              && ((CustomFreeStylePattern) freeStylePattern).customItems != null) {
            Type type = new FreeStyleItemsTypeToken().getType();
            String patternJson =
                new Gson()
                    .toJson(((CustomFreeStylePattern) freeStyleActivity.pattern).customItems, type);
            ListUtil.savePattern(freeStyleActivity, freeStyleActivity.widgetId, patternJson);
          } else {
            ListUtil.savePattern(freeStyleActivity, freeStyleActivity.widgetId, "");
            // Each key is prefixed with the widget id so every widget keeps its own settings; mode
            // 4 is Context.MODE_MULTI_PROCESS.
            freeStyleActivity
                .getSharedPreferences("free_style_share_pre", 4)
                .edit()
                .putInt(
                    freeStyleActivity.widgetId + "free_style_switch_pattern",
                    freeStyleActivity.pattern.getSwitchPattern())
                .apply();
          }
          ListUtil.saveApps(freeStyleActivity, freeStyleActivity.widgetId, freeStyleActivity.apps);
          freeStyleActivity
              .getSharedPreferences("free_style_share_pre", 4)
              .edit()
              .putInt(
                  freeStyleActivity.widgetId + "free_style_apps_count",
                  freeStyleActivity.pattern.getAppsCount())
              .apply();
          // The stored size is seek-bar progress plus 80, so progress 20 saves 100.
          freeStyleActivity
              .getSharedPreferences("free_style_share_pre", 4)
              .edit()
              .putInt(
                  freeStyleActivity.widgetId + "free_style_shape_size",
                  freeStyleActivity.shapeSizeSeekBar.getProgress() + 80)
              .apply();
          freeStyleActivity.shapeSizeSeekBar.getProgress();
          freeStyleActivity
              .getSharedPreferences("free_style_share_pre", 4)
              .edit()
              .putInt(
                  freeStyleActivity.widgetId + "free_style_icon_size",
                  freeStyleActivity.iconSizeSeekBar.getProgress() + 80)
              .apply();
          freeStyleActivity
              .getSharedPreferences("free_style_share_pre", 4)
              .edit()
              .putBoolean(
                  freeStyleActivity.widgetId + "free_style_enable_app_title",
                  freeStyleActivity.showAppTitle)
              .apply();
          // -1 is Activity.RESULT_OK, which tells the caller the settings were saved.
          freeStyleActivity.setResult(-1);
        }
        freeStyleActivity.finish();
        return;
      case 1:
        // Opens the system details screen for this app's own package.
        AdLifecycleHelper.showAppDetails(
            view.getContext(), ((AboutActivity) this.target).getPackageName());
        return;
      case 2:
        ((AppNotificationActivity) this.target).onBackPressed();
        return;
      case 3:
        PanelHolder panelHolder = (PanelHolder) this.target;
        // Spins the refresh icon one full turn over 1000 ms while the refresh runs.
        panelHolder.refreshIcon.animate().rotationBy(360.0f).setDuration(1000L).start();
        panelHolder.refresh();
        return;
      case 4:
        TouchOutsideDialog dialog = (TouchOutsideDialog) this.target;
        // Nothing happens unless the dialog is cancelable and currently showing.
        if (dialog.cancelable && dialog.isShowing()) {
          // Read the theme's close-on-touch-outside flag once and cache it
          if (!dialog.canceledOnTouchOutsideSet) {
            TypedArray array =
                dialog
                    .getContext()
                    .obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
            // Defaults to true when the theme does not define the attribute.
            dialog.canceledOnTouchOutside = array.getBoolean(0, true);
            array.recycle();
            dialog.canceledOnTouchOutsideSet = true;
          }
          if (dialog.canceledOnTouchOutside) {
            dialog.cancel();
          }
        }
        return;
      case 5:
        DateNames dateNames = (DateNames) this.target;
        // Toggles the expanded flag, then the adapter redraws to show the new state.
        dateNames.expanded ^= true;
        dateNames.adapter.notifyDataSetChanged();
        return;
      case 6:
        Activity choseAppsActivity = (ChoseAppsActivity) this.target;
        // 0 is Activity.RESULT_CANCELED, so the caller gets no app choice.
        choseAppsActivity.setResult(0);
        choseAppsActivity.finish();
        return;
      case 7:
        ((View) this.target).performClick();
        return;
      case 8:
        ColorPickerLayout.showColorPicker(
            (ClockSettingActivity) this.target, -1, true, new ColorPickedCallback(8, this));
        return;
      case 9:
        CollectionActivity collectionActivity = (CollectionActivity) this.target;
        // Steps back one page with animation, and only when the pager is not already on the first
        // page.
        if (collectionActivity.viewPager.getCurrentItem() > 0) {
          ViewPager2 viewPager2 = collectionActivity.viewPager;
          viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, true);
          return;
        }
        return;
      case 10:
        ((DraggableGridViewPagerTestActivity) this.target).finish();
        return;
      case 11:
        PhotoItemEditor photoItemEditor = (PhotoItemEditor) this.target;
        Context context = photoItemEditor.context;
        // The MenuOpenListener is queued only when the editor's context supports posted actions;
        // the crop entry at key 0 is reset to Uri.EMPTY either way.
        if (context instanceof QueuedActionActivity) {
          ((QueuedActionActivity) context).postAction(new MenuOpenListener(15, this));
        }
        photoItemEditor.photoData.getFrame_item_crop().put(0, Uri.EMPTY);
        return;
      case 12:
        GuideActivity guideActivity = (GuideActivity) this.target;
        // Marks the guide as seen before finishing, so the first_guide_pref flag is already set
        // when the background task starts.
        PreferenceStore.getInstance(guideActivity)
            .putBoolean(PreferenceStore.getPrefName(guideActivity), "first_guide_pref", true);
        guideActivity.finish();
        BackgroundExecutor.execute(new BackgroundTask(0));
        return;
      case 13:
        IconCountSmallView iconCountSmallView = (IconCountSmallView) this.target;
        int currentCount = iconCountSmallView.iconCount;
        // The count goes down only while above 2, so 2 is the floor: 3 becomes 2, and a click at 2
        // changes nothing.
        if (currentCount > 2) {
          int newCount = currentCount - 1;
          iconCountSmallView.iconCount = newCount;
          iconCountSmallView.iconCountTextView.setText(String.valueOf(newCount));
          IconCountListener iconCountListener = iconCountSmallView.iconCountListener;
          if (iconCountListener != null) {
            int rows = iconCountSmallView.iconCount;
            // The listener is expected to be a DefaultSpec; its config is marked edited, given the
            // new row count, and posted to the owning StyleItem's model.
            DefaultSpec defaultSpec = (DefaultSpec) iconCountListener;
            WidgetConfig2 widgetConfig = (WidgetConfig2) defaultSpec.config;
            widgetConfig.edited = true;
            widgetConfig.rows = rows;
            ((StyleItem) defaultSpec.owner).model.getConfigData().postUpdate(widgetConfig);
            return;
          }
          return;
        }
        return;
      case 14:
        com.google.android.material.datepicker.n datePicker =
            (com.google.android.material.datepicker.n) this.target;
        Iterator iterator = datePicker.b.iterator();
        while (iterator.hasNext()) {
          ((View.OnClickListener) iterator.next()).onClick(view);
        }
        datePicker.dismissInternal(false, false, false);
        return;
      case 15:
        MenuItemView itemView = (MenuItemView) view;
        menuItem = itemView.getItemData();
        MenuBarView menuBarView = (MenuBarView) this.target;
        // When the menu does not handle the item itself, the item is marked checked.
        if (!menuBarView.menu.performItemAction(menuItem, menuBarView.presenter, 0)) {
          menuItem.setChecked(true);
          return;
        } else {
          return;
        }
      case 16:
        IntentLaunchView intentLaunchView = (IntentLaunchView) this.target;
        // Launches only when an intent is set; any exception from startActivity, such as no
        // matching activity, is swallowed.
        if (intentLaunchView.intent != null) {
          try {
            intentLaunchView.getContext().startActivity(intentLaunchView.intent);
            return;
          } catch (Exception ignored) {
            return;
          }
        }
        return;
      case 17:
        // The tab strip's parent is expected to be a ViewPager; the click advances it one page.
        ViewPager viewPager = (ViewPager) ((PagerTabStrip) this.target).getParent();
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        return;
      case 18:
        ParallaxPreviewActivity parallaxPreviewActivity = (ParallaxPreviewActivity) this.target;
        ArrayList wallpaperLayers = parallaxPreviewActivity.wallpaperLayers;
        // With no layers, nothing is saved and no dialog is shown.
        if (ListUtil.isEmpty(wallpaperLayers)) {
          return;
        }
        ParallaxPrefs.savePictures(
            parallaxPreviewActivity.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), wallpaperLayers);
        ActionRunnable actionRunnable = new ActionRunnable(18, this);
        // The action runs at once unless the device is MIUI, the icon provider version is above 0,
        // and the notice-tips preference has not been set; in that case a notice dialog is shown
        // instead.
        if (!WindowUtils.isMiui
            || IconProviderHelper.getVersion() <= 0
            || PreferenceStore.getInstance(parallaxPreviewActivity)
                .getBoolean(
                    PreferenceStore.getPrefName(parallaxPreviewActivity),
                    "miui_dynamic_wallpaper_notice_tips",
                    false)) {
          actionRunnable.run();
          return;
        }
        DialogBuilder dialogBuilder =
            new DialogBuilder(parallaxPreviewActivity, R.style.Lib_M3_Light_Dialog);
        View noticeView =
            LayoutInflater.from(((DialogParams) dialogBuilder.params).context)
                .inflate(R.layout.miuit_dynamic_wallpaper_notice_layout, (ViewGroup) null);
        dialogBuilder.setView(noticeView);
        BgSelectDialog noticeDialog = dialogBuilder.show();
        CheckBox checkBox = (CheckBox) noticeView.findViewById(R.id.checkbox);
        // The layout may have no checkbox; the confirm listener is then given a null checkBox.
        if (checkBox != null) {
          checkBox.setOnCheckedChangeListener(new NoticeCheckListener());
        }
        noticeView
            .findViewById(R.id.set)
            .setOnClickListener(
                new NoticeConfirmListener(checkBox, parallaxPreviewActivity, noticeDialog));
        return;
      case 19:
        Listener6 listener6 = ((PhotoSectionView) this.target).selectedPhotoListener;
        // With no listener set, the click does nothing; otherwise a TypeSwitchAdapter is posted
        // only when the activity supports queued actions.
        if (listener6 != null) {
          TypedHolder typedHolder = (TypedHolder) listener6;
          FragmentActivity fragmentActivity =
              (FragmentActivity) ((MediaItem) typedHolder.extra).activity;
          if (fragmentActivity instanceof QueuedActionActivity) {
            ((QueuedActionActivity) fragmentActivity)
                .postAction(new TypeSwitchAdapter(5, typedHolder));
          }
        }
        return;
      case 20:
        PictureEffectSettingActivity pictureEffectSettingActivity =
            (PictureEffectSettingActivity) ((MultiTypeAdapter2) this.target).data;
        GradientCallback gradientCallback = new GradientCallback(7, this);
        DialogBuilder dialogBuilder2;
        // Theme id 0 is passed when the activity theme defines materialAlertDialogTheme; otherwise
        // the MaterialComponents light alert theme is given explicitly.
        if (pictureEffectSettingActivity
            .getTheme()
            .resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true)) {
          dialogBuilder2 = new DialogBuilder(pictureEffectSettingActivity, 0);
        } else {
          dialogBuilder2 =
              new DialogBuilder(
                  pictureEffectSettingActivity, R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        }
        GradientPickerBinding binding =
            (GradientPickerBinding)
                DataBindingUtil.inflate(
                    LayoutInflater.from(pictureEffectSettingActivity),
                    R.layout.live_color_gradient_picker_view_layout,
                    null,
                    false);
        ((ColorGradientPickerLayout) binding.getRoot()).setBinding(binding);
        ColorGradientPickerLayout colorGradientPickerLayout =
            (ColorGradientPickerLayout) binding.getRoot();
        dialogBuilder2.setView(colorGradientPickerLayout);
        // The Done button hands the picker layout and the gradient callback to DoneClickListener.
        dialogBuilder2.setPositiveButton(
            R.string.done, new DoneClickListener(0, gradientCallback, colorGradientPickerLayout));
        ShapeDrawableBackground background = dialogBuilder2.background;
        // Corners are rounded only when the builder has a shape background.
        if (background != null) {
          background.setCornerRadius(
              pictureEffectSettingActivity.getResources().getDimension(R.dimen.card_round_corner));
        }
        dialogBuilder2.show();
        return;
      case 21:
        ((PanelController) this.target).close();
        return;
      case 22:
        PrimeActivity primeActivity = (PrimeActivity) this.target;
        try {
          ((ViewGroup) primeActivity.getWindow().getDecorView()).removeView(primeActivity.loadingView);
          primeActivity.loadingView = null;
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      case 23:
        RewardDialog rewardDialog = (RewardDialog) this.target;
        try {
          // A failure to dismiss is ignored, so the listener is still cleared and the static
          // dismissed flag still set.
          rewardDialog.dismiss();
        } catch (Exception ignored) {
        }
        rewardDialog.listener = null;
        RewardDialog.dismissed = true;
        return;
      case 24:
        SearchWidgetView searchWidgetView = (SearchWidgetView) this.target;
        SearchWidgetView.openLauncherSearch(searchWidgetView, searchWidgetView.context);
        return;
      case 25:
        ((RevealHolder) this.target).contentView.setVisibility(View.VISIBLE);
        return;
      case 26:
        TargetDateView targetDateView = (TargetDateView) this.target;
        // Clears the count-down selection and the view's selected state together.
        targetDateView.countDownSelected = false;
        targetDateView.setSelected(false);
        return;
      case 27:
        ((ThemeFragment) this.target).selectPage(0);
        return;
      default:
        ((Toolbar) this.target).collapseActionView();
        return;
    }
  }
}
