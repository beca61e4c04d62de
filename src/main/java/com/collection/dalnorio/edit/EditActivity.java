package com.collection.dalnorio.edit;

import com.collection.dalnorio.BaseActivity;

import java.util.ArrayList;

import unnamed.ItemDataSource;
import unnamed.WidgetConfigStore;

/**
 * The widget editor that the collection's widgets open when tapped. Here: the editor's shared
 * state that the widgets and sections read, and where the sections save the edited config.
 */
public class EditActivity extends BaseActivity implements ItemDataSource {
    /** How the editor was opened: 0 for a new widget from the collection. */
    public static int editMode;

    /** The style number of the widget being edited. */
    public int widgetStyle;

    /** The widget being edited; its config is saved under "widget_data_" and this id. */
    public int appWidgetId;

    /** The category of the widget being edited, e.g. "Clock". */
    public String category;

    /** The preview pages of the category and the one shown. */
    public final ArrayList pages = new ArrayList();
    public int currentPage;

    /** The widgets previewed in the editor. */
    public final ArrayList widgetList = new ArrayList();

    /** What the previews draw with: the editor's state and the config being edited. */
    public Object editState;
    public Object editConfig;

    @Override
    public WidgetConfigStore getConfigStore() {
        return new WidgetConfigStore(this, appWidgetId);
    }
}
