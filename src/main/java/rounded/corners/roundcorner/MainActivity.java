package rounded.corners.roundcorner;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * The rounded-corner screen: a switch that turns the screen corners on or off, kept in the
 * default preferences as "pref_enable_corner".
 */
public class MainActivity extends Activity {
    public CompoundButton enableCornerSwitch;
    /** The corners chosen in the corner dialog. */
    public final CornerController cornerController = new CornerController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        enableCornerSwitch = new Switch(this);
        enableCornerSwitch.setText("Rounded corners");
        enableCornerSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_corner", false));
        enableCornerSwitch.setOnCheckedChangeListener((button, checked) ->
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_enable_corner", checked).apply());
        root.addView(enableCornerSwitch);
        setContentView(root);
    }
}
