package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.mi.launcher.setting.pref.SettingsActivity;

/**
 * Result callback shared by several screens; mode picks the owner's type. Mode 10: the image
 * picked for a settings page (owner a SettingsActivity) is handed to the page showing, as the
 * request-2 result the pages read (the Uri as the intent's data).
 */
public final class ConfigSeekBarListener implements ActivityResultCallback<Uri> {
    public final int mode;
    public final Object owner;

    public ConfigSeekBarListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (mode == 10) {
            // A cancelled pick gives null and changes nothing.
            if (uri == null) {
                return;
            }
            // The pages read the optional "data" bitmap from the extras first, so the extras are
            // present (and empty): the page then decodes the Uri.
            Intent data = new Intent().setData(uri);
            data.putExtras(new Bundle());
            ((SettingsActivity) owner).onActivityResult(2, Activity.RESULT_OK, data);
        }
    }
}
