/*
 * Reads a launcher layout reset configuration from a JSON file in a package directory and turns it
 * into a LauncherResetConfig. loadConfig checks that the file exists, is a regular file and is at
 * most 10240 bytes, then reads it as text and runs validate on the raw JSON. Only text that passes
 * is parsed with Gson. Every failure along the way returns a default config built with the same
 * constructor arguments instead of throwing. validate gathers all schema problems into one list
 * rather than stopping at the first.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.customization.picker.data.config.LauncherResetConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LauncherLayoutParser {

    /**
     * A single shared instance; Gson is thread-safe, so concurrent loads can share it.
     */
    public static final Gson GSON = new Gson();

    @NonNull
    public static LauncherResetConfig loadConfig(@NonNull String packagePath, @NonNull String fileName) {
        // The config lives at packagePath/fileName/launcher_layout_cfg.json, so fileName names a
        // directory here, not the JSON file.
        File dir = new File(packagePath, fileName);

        File configFile = new File(dir, "launcher_layout_cfg.json");
        String TAG = "LauncherLayoutJson";
        Analytics.logger.setTagForAll(TAG);
        configFile.getAbsolutePath();
        DynamicHolder.log();
        
        LauncherResetConfig config;
        if (configFile.exists() && configFile.isFile()) {
            long length = configFile.length();
            // Files over 10240 bytes are rejected before reading; a file of exactly 10240 bytes is
            // still read.
            if (length > 10240L) {
                Analytics.logger.setTagForAll(TAG);
                configFile.length();
                DynamicHolder.verbose();
                config = new LauncherResetConfig(null, null, false, 0 , 0L, 31, null);
                return config;
            } else {
                try {
                    String json = FilesKt.f(configFile);
                    // Missing or mistyped fields are caught here by name, so only text that passes
                    // validation reaches Gson.
                    ValidationResult result = validate(json);
                    if (result instanceof InvalidResult) {
                        Analytics.logger.setTagForAll(TAG);
                        List errors = ((InvalidResult) result).errors;
                        CollectionsKt.n(errors, ", ", null, null, 0, null, new MappingFunction(7), 30);
                        DynamicHolder.verbose();
                        config = new LauncherResetConfig(null, null, false, 0, 0L,31, null);
                        return config;
                    }

                    config = (LauncherResetConfig) GSON.fromJson(json, new TypeToken<LauncherResetConfig>() {});
                    Analytics.logger.setTagForAll(TAG);
                    config.getWidgets().size();
                    DynamicHolder.log();
                    return config;
                } catch (JsonSyntaxException e) {
                    Analytics.logger.setTagForAll(TAG);
                    DynamicHolder.fatal();
                    config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                    return config;
                } catch (Exception e) {
                    Analytics.logger.setTagForAll(TAG);
                    DynamicHolder.fatal();
                    config = new LauncherResetConfig(null, null, false, 0, 0L, 31, null);
                    return config;
                }
            }
        } else {
            Analytics.logger.setTagForAll(TAG);
            DynamicHolder.verbose();
            config = new LauncherResetConfig(null, null, false, 0, 0L,31, null);
            return config;
        }
    }

    @NonNull
    public static ValidationResult validate(@NonNull String jsonContent) {
        // Every check appends here and none returns early, so one pass reports every problem.
        List<String> errors = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            if (!jsonObject.has("widgets")) {
                errors.add("Missing required field: widgets");
            } else {
                // optJSONArray gives null when widgets is present but not an array; e.g.
                // {"widgets": {}} produces the must-be-an-array error.
                JSONArray widgets = jsonObject.optJSONArray("widgets");
                if (widgets == null) {
                    errors.add("Field 'widgets' must be an array");
                } else {
                    int i = 0;
                    for (int size = widgets.length(); i < size; i++) {
                        // Each element that is not an object is reported by its index; e.g.
                        // [{...}, 5] yields "widgets[1] must be an object".
                        JSONObject widget = widgets.optJSONObject(i);
                        if (widget == null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("widgets[").append(i).append("] must be an object");
                            errors.add(stringBuilder.toString());
                        } else {
                            if (!widget.has("widget_type"))
                                errors.add("widgets[" + i + "]: Missing required field 'widget_type'");
                            if (!widget.has("widget_name"))
                                errors.add("widgets[" + i + "]: Missing required field 'widget_name'");
                            if (!widget.has("cell_x"))
                                errors.add("widgets[" + i + "]: Missing required field 'cell_x'");
                            if (!widget.has("cell_y"))
                                errors.add("widgets[" + i + "]: Missing required field 'cell_y'");

                            // When cell_x is absent, opt returns null, so the missing-field error
                            // above is not doubled by a type error.
                            Object cellX = widget.opt("cell_x");
                            if (cellX != null && !(cellX instanceof Number))
                                errors.add("widgets[" + i + "]: Field 'cell_x' must be a number");

                            Object cellY = widget.opt("cell_y");
                            if (cellY != null && !(cellY instanceof Number))
                                errors.add("widgets[" + i + "]: Field 'cell_y' must be a number");
                        }
                    }

                }
            }

            if (!jsonObject.has("layout_gravity")) {
                errors.add("Missing required field: layout_gravity");
            } else {
                // optString turns non-string values into text, so only an empty string fails here;
                // e.g. 0 passes as "0".
                String gravity = jsonObject.optString("layout_gravity");
                if (gravity.length() == 0) {
                    errors.add("Field 'layout_gravity' cannot be empty");
                }
            }

            if (errors.isEmpty()) {
                return ValidResult.INSTANCE;
            } else {
                return new InvalidResult(errors);
            }
        } catch (Exception e) {
            Analytics.logger.setTagForAll("LauncherLayoutJson");
            DynamicHolder.fatal();
            return new InvalidResult(CollectionsKt.listOf("Invalid JSON format: " + e.getMessage()));
        }
    }
}
