/*
 * Shows a single text view with the label and the app's own version name.
 */
package rounded.corners.roundcorner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** About the rounded-corner feature: its name and version. */
public class AboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure leaves an empty version, so only the label shows.
            version = "";
        }
        // versionName may be null, hence the check.
        text.setText("Rounded corners " + (version == null ? "" : version));
        setContentView(text);
    }
}
