package com.collection.dalnorio.widgets;

import android.appwidget.AppWidgetProvider;

/**
 * Common base of the collection's widgets: an app widget provider.
 */
public class BaseWidgets extends AppWidgetProvider {
}
