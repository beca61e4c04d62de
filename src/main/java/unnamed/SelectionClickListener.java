/*
 * Handles two kinds of tap, chosen by action: picking an image in a grid and saving rounded-corner
 * choices. Target, data and extra are cast per branch, so a caller must supply the types that
 * branch expects.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallery.imageselector.entry.Image;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import rounded.corners.roundcorner.MainActivity;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Zero selects the image grid branch; every other value runs the corner options branch.
     */
    public final int action;
    public final Object target;
    public final Object data;
    public final Object extra;

    public SelectionClickListener(Object target, Object data, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        Object data = this.data;
        switch (this.action) {
            case 0:
                ImageGridAdapter imageAdapter = (ImageGridAdapter) target;
                ArrayList selectedImages = imageAdapter.selectedImages;
                int maxCount = imageAdapter.maxCount;
                // With a limit of one, the current pick is deselected first so a new tap replaces
                // it: one selected, deselect leaves zero, and zero is below one, so the tap is
                // accepted.
                if (maxCount == 1 && selectedImages.size() == 1) {
                    ImageGridAdapter.deselect(imageAdapter, (Image) selectedImages.get(0));
                }
                // A limit of zero or less means unlimited; at the limit a toast names it and
                // nothing is selected.
                if (maxCount <= 0 || selectedImages.size() < maxCount) {
                    imageAdapter.select((Image) data);
                    // Extra is the tapped row's view holder, which is marked selected.
                    ImageGridAdapter.setItemSelected((ImageViewHolder) extra, true);
                    return;
                }
                AppCompatActivity activity = imageAdapter.activity;
                ToastHelper.makeText(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.toast_already_select_enough_pictures, new Object[]{Integer.valueOf(maxCount)})).show();
                return;
            default:
                CornerOptions cornerOptions = (CornerOptions) data;
                // Each flag is written followed by a comma, e.g. true and false give true,false,
                // with a trailing comma, and the string is saved under pref_corner_selected before
                // the main screen refreshes and the dialog closes.
                StringBuffer stringBuffer = new StringBuffer();
                for (Boolean selected : cornerOptions.selected) {
                    stringBuffer.append(selected);
                    stringBuffer.append(",");
                }
                PrefsUtil.putString(cornerOptions.context, "pref_corner_selected", stringBuffer.toString());
                ((MainActivity) target).cornerController.refresh(true, false, false);
                ((CornerDialog) extra).dismiss();
                return;
        }
    }
}
