package com.midelor.freestyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Picks the free-style widget's pattern: one button per preset. The pick is kept in
 * selectedStyle and returned as the "extra_style" result; for a widget being added from the
 * launcher it is stored as its pattern and the widget announced as made
 * (ACTION_FREE_STYLE_WIDGET_CREATE).
 */
public class FreeStyleSelectStyleActivity extends Activity {
    public static final int STYLE_COUNT = 6;
    public static int selectedStyle;

    /** Opens the style picker for a widget from the launcher (result code 4003). */
    public static void launch(Activity activity, int appWidgetId, int iconSize) {
        Intent intent = new Intent(activity, FreeStyleSelectStyleActivity.class);
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("extra_is_drop_widget", true);
        intent.putExtra("extra_desktop_icon_size", iconSize);
        activity.startActivityForResult(intent, 4003);
    }

    /**
     * Opens the style picker for a widget dropped on the home screen (as {@link #launch}); the
     * launcher's widgets view then places it at the cell it was dropped on.
     */
    public static void startSelectStyle(Activity activity, int appWidgetId, int iconSize) {
        launch(activity, appWidgetId, iconSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < STYLE_COUNT; i++) {
            final int style = i;
            Button button = new Button(this);
            button.setText("Style " + (i + 1));
            button.setSelected(i == selectedStyle);
            button.setOnClickListener(v -> {
                selectedStyle = style;
                // For a widget being added from the launcher the pick is its pattern, and the
                // widget is announced as made (the edit mode places it). The settings screen
                // stores its own pick.
                if (getIntent().getBooleanExtra("extra_is_drop_widget", false)) {
                    int widgetId = getIntent().getIntExtra("appWidgetId", 0);
                    getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(widgetId + "free_style_switch_pattern", style).commit();
                    sendBroadcast(new Intent("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")
                            .setPackage(getPackageName()).putExtra("appWidgetId", widgetId)
                            .putExtra("extra_is_drop_widget", true));
                }
                setResult(RESULT_OK, new Intent().putExtra("extra_style", style)
                        .putExtra("appWidgetId", getIntent().getIntExtra("appWidgetId", 0)));
                finish();
            });
            root.addView(button);
        }
        setContentView(root);
    }
}
