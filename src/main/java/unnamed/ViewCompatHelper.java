package unnamed;

import android.view.View;

public abstract class ViewCompatHelper {
    public static void setContentCaptureImportance(View view, int i) {
        view.setImportantForContentCapture(i);
    }
}
