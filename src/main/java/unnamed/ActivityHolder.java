package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mi.switchwidget.SwitchViewImageView;

/**
 * One switch of the switches panel, living in an activity: its title, binding to the image that
 * shows its state, and its toggle. Subclasses override one form of each step (bind or bindView,
 * cycle or onToggle); each first form hands over to the second.
 */
public abstract class ActivityHolder {
    public final Activity activity;
    public final Context context;
    public String title = "";
    /** The state last asked for by a toggle (1 on, 0 off). */
    public int toggled;
    /** The state index last shown. */
    public int state;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public String getTitle() {
        return title;
    }

    /** Shows the switch's state on the image and starts following changes. */
    public void bind(SwitchViewImageView view) {
        bindView(view);
    }

    public void bindView(SwitchViewImageView view) {
    }

    /** Stops following changes. */
    public void unbind() {
    }

    /** Moves the switch to its next state. */
    public void cycle() {
        onToggle();
    }

    public void onToggle() {
    }

    /**
     * Whether the app may change the system setting the switch stands for: the "modify system
     * settings" grant (API 23 on); without it the user is sent to grant it and false is returned.
     */
    public boolean canModify() {
        if (android.os.Build.VERSION.SDK_INT < 23 || android.provider.Settings.System.canWrite(context)) {
            return true;
        }
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                android.net.Uri.parse("package:" + context.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (RuntimeException ignored) {
            // no settings screen for the grant
        }
        return false;
    }
}
