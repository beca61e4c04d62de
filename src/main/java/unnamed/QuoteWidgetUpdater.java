/*
 * Renders and pushes one quote home-screen widget, entirely within its constructor. It reads the
 * widget's saved settings, picks one of three layouts from the number in the widget name and wires
 * a click that opens EditActivity. It then fills text and images for the chosen style and finally
 * calls updateAppWidget once with the finished RemoteViews. Style 3 shows a title over a named
 * background or a user photo, while styles 1 and 2 show a cached image chosen by a stored index.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.widget.RemoteViews;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class QuoteWidgetUpdater extends AppWidgetProviderBase {

    public final Context context;
    public final int widgetStyle;
    public final String title;
    public final int fontColor;
    public final String background;
    public final String photoPath;
    public final RemoteViews views;

    public Bitmap backgroundBitmap;
    public ArrayList imagePaths;
    public int selectedIndex;

    public QuoteWidgetUpdater(int appWidgetId, AppWidgetManager manager, Context context, String widgetName) {
        super();
        int[] layouts = {
                R.layout.quote_widget_layout_1_preview,
                R.layout.quote_widget_layout_2,
                R.layout.quote_widget_layout_3,
        };
        this.selectedIndex = 0;

        this.context = context;
        // The name with Quote removed must parse as 1 to 3: Quote2 gives style 2 and layouts[1],
        // while other text throws from parseInt or from the array index.
        this.widgetStyle = Integer.parseInt(widgetName.replace("Quote", ""));

        SharedPreferences prefs = StringUtils.getWidgetPrefs("widget_data_", appWidgetId, context, 0);

        title = prefs.getString("title", "");

        int colorIndex = prefs.getInt("font_color", -1);

        background = prefs.getString("background", "");
        photoPath = prefs.getString("photo", "");

        // A stored index picks a color from the inherited fontColors table; -1, the default when
        // nothing is saved, gives -16777216 instead.
        fontColor = colorIndex != -1 ? fontColors[colorIndex] : -16777216;

        views = new RemoteViews(context.getPackageName(), layouts[widgetStyle - 1]);

        Intent intent = new Intent(context, EditActivity.class);
        ContextResolver.setUpdateAction("Update_action_", appWidgetId, intent, "need_update_widget_id", appWidgetId);
        intent.putExtra("widget_name", "Quote");
        intent.putExtra("widget_size", prefs.getString("widget_size", ""));
        intent.putExtra("CATEGORY", prefs.getString("type", ""));

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these extras, and
        // FLAG_IMMUTABLE keeps them from being changed by the receiver.
        views.setOnClickPendingIntent(R.id.iv_bg, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        BaseBundle bundle = manager.getAppWidgetOptions(appWidgetId);
        for (String key : bundle.keySet()) {
            Objects.toString(bundle.get(key));
        }

        if (widgetStyle == 3) {
            views.setTextViewText(R.id.iv_text, title);
            views.setTextColor(R.id.iv_text, fontColor);

            // bg_def maps to a fixed drawable, and any other value is looked up as a drawable
            // name, where an unknown name yields id 0. Both are rounded using dp_22.
            if ("bg_def".equals(background)) {
                backgroundBitmap = ContextResolver.decodeRoundedResource(context, R.drawable.frame_47_def_img, context, R.dimen.dp_22);
                views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
            } else {
                int resId = context.getResources().getIdentifier(background, "drawable", context.getPackageName());
                backgroundBitmap = ContextResolver.decodeRoundedResource(context, resId, context, R.dimen.dp_22);
                views.setImageViewBitmap(R.id.iv_bg, backgroundBitmap);
            }

            // A saved photo is set on the same view afterwards, so it replaces the background
            // image, while backgroundBitmap still holds the background.
            if (photoPath != null && !photoPath.isEmpty()) {
                Bitmap photo = AppState.loadBitmap(context, photoPath);
                views.setImageViewBitmap(R.id.iv_bg, BitmapUtils2.roundCorners(R.dimen.dp_22, context, photo));
            }
        }

        if (widgetStyle == 1 || widgetStyle == 2) {
            Context appContext = context;
            SharedPreferences sharedPrefs = appContext.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
            // Styles 1 and 2 read the image index from a separate shared preferences file; -1, the
            // default, means no image is shown.
            selectedIndex = sharedPrefs.getInt("current_image_index", -1);

            if (selectedIndex >= 0) {
                File cacheDir = new File(appContext.getCacheDir(), "quote_images");
                String imagePath = sharedPrefs.getString("image_paths_" + selectedIndex, null);

                // Without a stored path, images in the quote_images cache folder accepted by
                // ImageFileFilter(1) are sorted by absolute path and the index picks one. A
                // missing folder or an index past the end leaves imagePath null.
                if (imagePath == null) {
                    imagePaths = new ArrayList();

                    if (cacheDir.exists()) {
                        File[] files = cacheDir.listFiles(new ImageFileFilter(1));
                        if (files != null) {
                            for (File file : files) {
                                imagePaths.add(file.getAbsolutePath());
                            }
                            Collections.sort(imagePaths);
                        }
                    }

                    if (selectedIndex < imagePaths.size()) {
                        imagePath = (String) imagePaths.get(selectedIndex);
                    }
                }

                // The file must exist and decode to a bitmap; otherwise the layout keeps its own
                // image.
                if (imagePath != null && new File(imagePath).exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap != null) {
                        if (widgetStyle == 1) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Center strip 0.48 times the width tall: 1000x1000 gives cropHeight
                            // 480 and cropY 260. An image shorter than the strip keeps its full
                            // height.
                            int cropHeight = Math.min((int) (width * 0.48), height);
                            int cropY = (height - cropHeight) / 2;
                            Bitmap cropped = Bitmap.createBitmap(bitmap, 0, cropY, width, cropHeight);
                            bitmap = BitmapUtils2.roundCorners(R.dimen.dp_20, appContext, cropped);
                        } else {
                            // Style 2 keeps the whole image and only rounds its corners.
                            bitmap = BitmapUtils2.roundCorners(R.dimen.dp_20, appContext, bitmap);
                        }

                        backgroundBitmap = bitmap;
                        views.setImageViewBitmap(R.id.iv_bg, bitmap);
                    }
                }
            }
        }

        // All changes reach the widget only through this single update call.
        manager.updateAppWidget(appWidgetId, views);
    }
}
