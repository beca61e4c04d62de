package com.collection.dalnorio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.WidgetListAdapter;

/**
 * Lists the collection's widgets of one type (intent extra "widget_type") to pick one from; the
 * list is bound once the widgets are loaded.
 */
public class SelectWidgetActivity extends AppCompatActivity {
    public RecyclerView widgetList;
    public ArrayList widgetItems = new ArrayList();
    public int widgetType;
    public int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetType = getIntent().getIntExtra("widget_type", 0);
        widgetList = new RecyclerView(this);
        widgetList.setLayoutManager(new LinearLayoutManager(this));
        setContentView(widgetList);
    }

    /** Shows the loaded widgets from the top of the list. */
    public void bindWidgets(ArrayList widgets) {
        widgetItems = widgets;
        currentPosition = 0;
        widgetList.setAdapter(new WidgetListAdapter(widgetItems, this, 0, widgetType));
    }
}
