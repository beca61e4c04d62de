package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.collection.dalnorio.edit.EditActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;

/**
 * Dialog listener; callback must be the class its type casts to: EditActivity, FavoriteAppsView,
 * ImageSelectorActivity, or VideoSelectorActivity for any other type.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int type;

   public final KeyEvent.Callback callback;

   public DialogClickListener(KeyEvent.Callback callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
         ((EditActivity)this.callback).startActivity(intent);
         return;
      case 1:
         dialog.dismiss();
         FavoriteAppsView tipHost = (FavoriteAppsView)this.callback;
         tipHost.openAppChooser();
         Context context = tipHost.context;
         // Persists show_add_favorite_tips as false after the tip is hidden.
         PreferenceStore.getInstance(context).putBoolean(PreferenceStore.getPrefsName(context), "show_add_favorite_tips", false);
         return;
      case 2:
         ((ImageSelectorActivity)this.callback).finish();
         return;
      default:
         // Every type other than 0 to 2 cancels the dialog, then finishes the
         // VideoSelectorActivity.
         dialog.cancel();
         ((VideoSelectorActivity)this.callback).finish();
      }
   }
}
