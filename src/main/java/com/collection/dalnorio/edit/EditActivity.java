package com.collection.dalnorio.edit;

import com.collection.dalnorio.BaseActivity;

/**
 * The widget editor that the collection's widgets open when tapped. Here: the editor's shared
 * state that the widgets and sections read.
 */
public class EditActivity extends BaseActivity {
    /** How the editor was opened: 0 for a new widget from the collection. */
    public static int editMode;

    /** The style number of the widget being edited. */
    public int widgetStyle;
}
