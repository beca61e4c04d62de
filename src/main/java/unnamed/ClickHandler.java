/*
 * Single click listener whose kind number picks one of fifteen explicit actions, kinds 0 through
 * 14, or the default branch for any other kind, and casts target to the type that action needs.
 * The actions start activities, cancel or finish screens, open dialogs and pickers, toggle music
 * playback, start a purchase and dismiss a sheet. A kind paired with a target of another type
 * fails with a ClassCastException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.collection.dalnorio.billing.PrimeProActivity;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.welrovan.lib.theme.widget.model.WidgetEntry;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.ChoseAppsActivity;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.LauncherLoadingTermsView;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.BlurBatteryRamStorageWeatherView;
import com.weather.widget.LiuDigtalClock;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BlurBatteryRamStorageWeatherView blurBatteryRamStorageWeatherView = (BlurBatteryRamStorageWeatherView) target;
                int defaultValue = BlurBatteryRamStorageWeatherView.defaultValue;
                // Any Throwable from building or starting the clock activity intent is caught, so
                // a missing clock activity leaves the click with no effect.
                try {
                    blurBatteryRamStorageWeatherView.getContext().startActivity(ClockView.findClockActivityIntent(blurBatteryRamStorageWeatherView.getContext()));
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 1:
                Activity choseAppsActivity = (ChoseAppsActivity) target;
                int resultCanceled = ChoseAppsActivity.RESULT_CANCELED;
                // Sets RESULT_CANCELED before finishing, so the activity that launched the chooser
                // receives a cancel result.
                choseAppsActivity.setResult(Activity.RESULT_CANCELED);
                choseAppsActivity.finish();
                return;
            case 2:
                ColorGradientPickerLayout pickerLayout = (ColorGradientPickerLayout) target;
                int pickerDefaultMode = ColorGradientPickerLayout.DEFAULT_MODE;
                // Opens the color picker and passes it a UiActionHandler of kind 1 bound to the
                // same layout.
                pickerLayout.showColorPicker(new UiActionHandler(1, pickerLayout));
                return;
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
                new ImageSelectCallback(1, settingsFragment);
                ImageSelectDialog imageSelectDialog = new ImageSelectDialog();
                // The dialog is set to select a decoration image and is shown through the parent
                // fragment manager under the tag ImageSelectDialog.
                imageSelectDialog.selectType = "decoration";

                imageSelectDialog.show(fragmentManager, "ImageSelectDialog");
                return;
            case 4:
                EditModePagedView.resetScreenGridAndOpenSettings((EditModePagedView)target);
                return;
            case 5:
                PhotoFocusView photoFocusView = (PhotoFocusView) target;
                // Acts only when the view's context is a HostActivity: the focus callback runs
                // first, then a ComponentHolder of kind 24 goes to runTask, and any Exception ends
                // the click quietly.
                if (photoFocusView.getContext() instanceof HostActivity) {
                    try {
                        photoFocusView.focusListener.onPhotoViewFocusedCompat(photoFocusView);
                        Context context = photoFocusView.getContext();
                        ((HostActivity) context).runTask(new ComponentHolder(24, photoFocusView));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 6:
                ((Activity) ((LauncherLoadingTermsView) target).getContext()).finish();
                return;
            case 7:
                LiuDigtalClock.onClockClick((LiuDigtalClock) target, v);
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) target;
                String tag = MainActivity.TAG;
                mainActivity.startActivity(new Intent(mainActivity, FeedbackFAQActivity.class));
                return;
            case 9:
                MusicWidgetController controller = (MusicWidgetController) target;
                Context context = controller.context;
                // playing is flipped at once while wasPlaying keeps the old value: if music was
                // playing, the button shows the play icon and ACTION_PAUSE is sent; otherwise it
                // shows the pause icon and ACTION_PLAY is sent.
                boolean wasPlaying = controller.playing;
                controller.playing = !wasPlaying;
                ImageView playButton = controller.playButton;
                if (playButton != null) {
                    // Styles 5 and 6 always show the play icon, whatever the state; style 2 and
                    // any style outside 1 to 8 leave the image as it is.
                    switch (controller.style) {
                        case 1:
                            playButton.setImageResource((wasPlaying) ? R.drawable.music_1_play : R.drawable.music_1_pause);
                            break;
                        case 3:
                        case 4:
                            playButton.setImageResource((wasPlaying) ? R.drawable.music_3_play : R.drawable.music_3_pause);
                            break;
                        case 5:
                        case 6:
                            playButton.setImageResource(R.drawable.music_5_play);
                            break;
                        case 7:
                        case 8:
                            playButton.setImageResource((wasPlaying) ? R.drawable.music_7_play : R.drawable.music_7_pause);
                            break;
                    }
                }
                // The service is started on every click, whatever the style or button, with the
                // action chosen from the old state.
                Intent serviceIntent = new Intent(context, MusicService.class);
                serviceIntent.setAction((wasPlaying) ? "ACTION_PAUSE" : "ACTION_PLAY");
                context.startService(serviceIntent);
                return;
            case 10:
                PrimeProActivity primeProActivity = (PrimeProActivity) target;
                int i4 = PrimeProActivity.DEFAULT_STATE;
                // Prime users only get a long toast. Others start a PurchaseTask for the fixed
                // product id, which runs at once if billing is connected; otherwise
                // startConnection gets a BillingTaskListener of kind 6 that holds the task.
                if (com.mi.launcher.util.AppUtil.isPrimeUser(primeProActivity)) {
                    Toast.makeText(primeProActivity, R.string.prime_user, 1).show();
                } else {
                    BillingManager billingManager = primeProActivity.billingManager;
                    PurchaseTask purchaseTask = new PurchaseTask(billingManager, "nice_widget_prime_all");
                    if (billingManager.connected) {
                        purchaseTask.run();
                    } else {
                        billingManager.client.startConnection(new BillingTaskListener(6, billingManager, purchaseTask, false));
                    }
                }
                return;
            case 11:
                DismissibleSheet sheet = (DismissibleSheet)target;
                // dismissRequested is set before notifyState(0) and close, so any code they reach
                // already sees it true.
                sheet.dismissRequested = true;
                sheet.callback.notifyState(0);
                sheet.close(false, false, false);
                return;
            case 12:
                ShadowSettingsFragment shadowSettingsFragment = (ShadowSettingsFragment) target;
                FragmentManager childFragmentManager = shadowSettingsFragment.getChildFragmentManager();
                // The color sheet starts from the shadow's current color and is shown in the child
                // fragment manager.
                ColorInfo colorInfo = shadowSettingsFragment.getShadow().getColor();
                ColorEditBottomSheetFragment colorSheet = new ColorEditBottomSheetFragment();
                colorSheet.color = colorInfo;
                colorSheet.show(childFragmentManager, "ColorEditBottomSheetFragment");
                return;
            case 13:
                ThemePreviewActivity themePreviewActivity = (ThemePreviewActivity)target;
                int previewDefaultMode = ThemePreviewActivity.DEFAULT_MODE;
                Context dialogContext = themePreviewActivity;
                // Builds an uninstall confirmation dialog themed for this context; OK runs a
                // DialogClickListener2 of kind 9 on the activity, and Cancel gets a
                // DialogCancelListener of kind 2.
                DialogBuilder dialogBuilder = new DialogBuilder(dialogContext, DialogThemeUtil.getDialogTheme(dialogContext));
                dialogBuilder.setMessage(R.string.theme_uninstall_confirm_msg);
                dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener2(9, themePreviewActivity));
                dialogBuilder.setNegativeButton(R.string.cancel, new DialogCancelListener(2));
                dialogBuilder.show();
                return;
            case 14:
                WidgetEntryItem entryItem =  (WidgetEntryItem) target;
                WidgetEntry widgetEntry = entryItem.entry;
                // An item with no entry ignores the click; otherwise onSelected receives the
                // entry.
                if (widgetEntry == null) {
                    return;
                }
                entryItem.onSelected.invoke(widgetEntry);
                return;
            default:
                // Any kind other than 0 to 14 passes the target and the clicked view to xo1.a.
                ads_mobile_sdk.xo1.a((ads_mobile_sdk.xo1) target, v);
                return;
        }
    }
}
