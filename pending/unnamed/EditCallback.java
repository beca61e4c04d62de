/*
 * Routes a widget-list request's outcome to an EditActivity: both the list-upgrade and the result
 * callbacks pass the list to EditActivity.onWidgetsLoaded, while a failure shows a network-error
 * toast and then closes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.collection.dalnorio.edit.EditActivity;
import com.lib.request.Request;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

// Widget list request callback for the edit activity
public final class EditCallback implements Request.Callback {
    public final EditActivity activity;

    public EditCallback(EditActivity a) {
        this.activity = a;
    }

    @Override
    public final void onUpgrade(String newUrl) {
        // Only checks the URL for null, throwing NullPointerException if it is; the URL is
        // otherwise unused.
        newUrl.getClass();
    }

    @Override
    public final void onUpgrade(ArrayList data) {
        EditActivity.onWidgetsLoaded(activity, data);
    }

    @Override
    public final void onResult(ArrayList data) {
        EditActivity.onWidgetsLoaded(activity, data);
    }

    @Override
    public final void onFail(Throwable t) {
        ToastHelper.makeSafeToast(activity, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
