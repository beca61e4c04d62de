package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.collection.dalnorio.customview.FontScanSectionView;
import com.collection.dalnorio.edit.EditActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;

/**
 * Dialog listener; callback must be the class its type casts to: EditActivity, FavoriteAppsView,
 * ImageSelectorActivity, or VideoSelectorActivity for any other type.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
   public final int type;

   public final KeyEvent.Callback callback;

   /** The dialog a button inside it closes (the font style dialog's Apply); null otherwise. */
   public final DialogInterface dialog;

   public DialogClickListener(KeyEvent.Callback callback, int type) {
      this.type = type;
      this.callback = callback;
      this.dialog = null;
   }

   public DialogClickListener(int type, KeyEvent.Callback callback, DialogInterface dialog) {
      this.type = type;
      this.callback = callback;
      this.dialog = dialog;
   }

   /**
    * The font style dialog's Apply: the style marked in the list (unusedIndex) becomes the
    * section's font, its label shows it, and the dialog closes.
    */
   @Override
   public final void onClick(View view) {
      FontScanSectionView section = (FontScanSectionView)this.callback;
      section.setSelectedFontIndex(section.unusedIndex);
      section.refreshLabel();
      if (this.dialog != null) {
         this.dialog.dismiss();
      }
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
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
