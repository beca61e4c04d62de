package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.lib.request.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Test builds only: the test server's list of theme folders arrived ({"theme": [...]}); it is kept
 * ("test_themes_dir_cfg") and offered in the spinner. A failed download keeps the list shown.
 */
public final class TestConfigDownloadCallback implements Request.Companion.DownloadListener {
    private final ThemeFragment fragment;
    private final File file;
    private final Context context;
    private final String[] themeDirs;
    private final Spinner spinner;

    public TestConfigDownloadCallback(ThemeFragment fragment, File file, Context context, String[] themeDirs, Spinner spinner) {
        this.fragment = fragment;
        this.file = file;
        this.context = context;
        this.themeDirs = themeDirs;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(File downloaded) {
        try (FileInputStream in = new FileInputStream(downloaded)) {
            byte[] bytes = new byte[(int) downloaded.length()];
            int read = in.read(bytes);
            String json = new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
            JSONArray array = new JSONObject(json).optJSONArray("theme");
            if (array == null) {
                return;
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("test_themes_dir_cfg", json).apply();
            String[] dirs = new String[array.length()];
            for (int i = 0; i < dirs.length; i++) {
                dirs[i] = array.optString(i);
            }
            // any kind above 2 sets up the spinner
            new DispatchRunnable6(fragment, context, dirs, spinner, 3).run();
        } catch (Exception ignored) {
            // An unreadable list keeps the folders shown.
        }
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
