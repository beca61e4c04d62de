/*
 * Reacts to the photo-selection switch by storing the new value on the presenter and in
 * preferences, then flagging the widget config reached through the presenter's state. Switching on
 * asks a photo-picker host activity to pick photos; switching off broadcasts the change inside the
 * app.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

public final class PhotoSelectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PhotoSelectPresenter presenter;
    public final FragmentActivity activity;

    public PhotoSelectSwitchListener(PhotoSelectPresenter presenter, FragmentActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.presenter.selected = isChecked;
        // apply() queues the preference write without blocking the UI thread.
        this.presenter.prefs.putBoolean("selected_enable", isChecked).apply();
        SelectionStateListener state = this.presenter.state;
        boolean selected = this.presenter.selected;
        // Assumes the state is a TypeSwitchAdapter whose target is a WidgetConfig2; any other
        // object throws ClassCastException here.
        WidgetConfig2 widgetConfig2 = (WidgetConfig2)((TypeSwitchAdapter)state).target;
        widgetConfig2.flagTT = true;
        widgetConfig2.flagR = selected;
        if (isChecked) {
            Context context = this.activity;
            // If the activity is not a PhotoPickerHost, switching on only saves the flags and no
            // picker opens.
            if (context instanceof PhotoPickerHost) {
                WidgetBitmapUtils.makeSafeToastText(this.activity, 1, "Please select up to 10 photos").show();
                ((PhotoPickerHost)this.activity).pickPhotos(new PhotoPickerCallback(this));
            }
        } else {
            // Tell the rest of the app that photo selection was switched off
            Intent intent = new Intent("switch_change");
            // Limits the broadcast to receivers in this app's own package.
            intent.setPackage(this.activity.getPackageName());
            intent.putExtra("isSelectPhotos", this.presenter.selected);
            this.activity.sendBroadcast(intent);
        }

    }
}
