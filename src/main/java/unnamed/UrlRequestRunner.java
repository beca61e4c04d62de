package unnamed;

import android.util.Log;

/**
 * A URL request run on the app's HTTP engine: state changes run as named steps, and an error
 * moves it to the error state once (the first error wins).
 */
public class UrlRequestRunner {
    public Exception error;
    public int state;

    public void runStateChange(Runnable change, String name) {
        try {
            change.run();
        } catch (RuntimeException e) {
            Log.e("UrlRequestRunner", "Exception in " + name, e);
            enterErrorState(e);
        }
    }

    public void enterErrorState(Exception e) {
        if (error == null) {
            error = e;
        }
    }
}
