/*
 * Builds the widget edit screen as a vertical list of editor rows, one for each key in the widget
 * config's item list. onCreateView reads widgetStyle from the host EditActivity, finds the row
 * container and calls populateItems. populateItems maps each key to an EditItem, asks that item
 * for its SectionView, binds it to the config and appends it. widgetConfig has to be set before
 * the view is created, or populateItems returns without building anything. onActivityResult passes
 * the app-picker result to the first IconItem, which stores the chosen components in its config,
 * saves the config and refreshes its icons.
 */
package com.collection.dalnorio.edit;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.SectionView;
import com.midelor.compat.ComponentKey;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.AdjustItem;
import unnamed.ChoiceItem;
import unnamed.ColorItem;
import unnamed.EditItem;
import unnamed.IconItem;
import unnamed.ItemDataSource;
import unnamed.MediaItem;
import unnamed.OptionItem;
import unnamed.PermissionItem;
import unnamed.RepeatItem;
import unnamed.SectionViewFactory;
import unnamed.ShapeItem;
import unnamed.StyleItem;
import unnamed.TargetDateItem;
import unnamed.ToggleItem2;
import unnamed.WidgetConfig2;

public class EditDynamicFragment extends Fragment {
    /**
     * While this is null, populateItems returns early and builds no rows.
     */
    public WidgetConfig2 widgetConfig;
    public ItemDataSource dataSource;
    /**
     * Copied from the host EditActivity in onCreateView and passed to every item's createView.
     */
    public int widgetStyle;
    /**
     * Holds the items in the same order as their rows in itemContainer, and is rebuilt on each
     * populateItems call.
     */
    public final ArrayList<EditItem> editItems = new ArrayList<>();
    public LinearLayout itemContainer;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_dynamic, container, false);
        // The cast assumes EditActivity hosts this fragment; any other host throws
        // ClassCastException here.
        widgetStyle = ((EditActivity) getActivity()).widgetStyle;
        itemContainer = view.findViewById(R.id.ll_edit_item);
        // Runs after itemContainer is assigned, because populateItems returns early while the
        // container is null.
        populateItems();
        return view;
    }

    public final void populateItems() {
        if (widgetConfig == null || itemContainer == null) {
            return;
        }

        // Clearing both the list and the views first means populateItems can run again without
        // duplicating rows.
        editItems.clear();
        itemContainer.removeAllViews();

        // The order of keys in the config decides the row order, and a key listed twice gives two
        // rows.
        for (String item : widgetConfig.items) {
            Object object = null;

            // A key with no case here leaves object null and is skipped. The number passed to a
            // constructor picks a variant within that class, so one class serves several keys; for
            // example, StyleItem is built with 0 for background and 3 for style.
            switch (item) {
                case "calendar":
                    object = new OptionItem(0);
                    break;
                case "photo": {
                    MediaItem mediaItem = new MediaItem(1);
                    object = mediaItem;
                    mediaItem.photos = new ArrayList<>();
                    new ArrayList<>();
                    break;
                }
                case "icon":
                    object = new IconItem();
                    break;
                case "style":
                    object = new StyleItem(3);
                    break;
                case "background":
                    object = new StyleItem(0);
                    break;
                case "title":
                    object = new ChoiceItem(4);
                    break;
                case "theme":
                    object = new ChoiceItem(3);
                    break;
                case "shape":
                    object = new ShapeItem();
                    break;
                case "edit_todo":
                    object = MediaItem.createTodoItem();
                    break;
                case "icon_shape":
                    object = new OptionItem(1);
                    break;
                case "icon_count_small":
                    object = new StyleItem(1);
                    break;
                case "icon_count":
                    object = new ChoiceItem(2);
                    break;
                case "lamination":
                    object = new OptionItem(2);
                    break;
                case "permission":
                    object = new PermissionItem();
                    break;
                case "adjust":
                    object = new AdjustItem(0);
                    break;
                case "decoration":
                    object = new ColorItem(0);
                    break;
                case "border":
                    object = new ChoiceItem(0);
                    break;
                case "font_color":
                    object = new SectionViewFactory(0);
                    break;
                case "effect_adjust":
                    object = new ToggleItem2(1);
                    break;
                case "roll_photos":
                    object = new StyleItem(2);
                    break;
                case "function":
                    object = new AdjustItem(1);
                    break;
                case "transparency":
                    object = new SectionViewFactory(3);
                    break;
                case "font_scan":
                    object = new SectionViewFactory(1);
                    break;
                case "event_repeat":
                    object = new RepeatItem();
                    break;
                case "target_date":
                    object = new TargetDateItem();
                    break;
                case "diffcult_game":
                    object = new ChoiceItem(1);
                    break;
                case "collection":
                    object = new ToggleItem2(0);
                    break;
                case "position":
                    object = new SectionViewFactory(2);
                    break;
                case "island_color":
                    object = new ColorItem(1);
                    break;
            }

            if (object != null) {
                editItems.add((EditItem) object);
            }
        }

        Objects.toString(widgetConfig);
        String widgetType = widgetConfig.widgetType;
        FragmentActivity activity = getActivity();

        // Items are still collected when the activity is gone or finishing, but no rows are built
        // for them then.
        if (activity != null && !activity.isFinishing()) {
            for (int i = 0; i < editItems.size(); i++) {
                EditItem item = editItems.get(i);
                item.getClass();
                activity.toString();

                // Each item builds its own row from the activity, data source, style and config.
                // bind is then called with the same config before the row is appended.
                SectionView view = item.createView(activity, dataSource, widgetStyle, widgetConfig);
                item.bind(widgetConfig);
                itemContainer.addView(view);
            }
        }
    }

    /**
     * Only request 1001 with RESULT_OK and non-null data is applied. The chosen apps go to
     * the first IconItem only.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (EditItem item : editItems) {
            if (item instanceof IconItem) {
                IconItem iconItem = (IconItem) item;
                if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<ComponentKey> componentKeys = data.getParcelableArrayListExtra("intent_key_apps");
                    // A missing extra skips every change. Keys with a null componentName are
                    // dropped, so three keys with one null give two names.
                    if (componentKeys != null) {
                        ArrayList<ComponentName> componentNames = new ArrayList<>();
                        for (ComponentKey key : componentKeys) {
                            ComponentName componentName = key.componentName;
                            if (componentName != null) {
                                componentNames.add(componentName);
                            }
                        }

                        // The new list replaces extras entirely, and iconsChanged is set before
                        // the config is saved through the item's model.
                        WidgetConfig2 config = iconItem.widgetConfig;
                        config.extras = componentNames;
                        config.iconsChanged = true;

                        // Save configuration
                        iconItem.model.getConfigStore().updateConfig(iconItem.widgetConfig);

                        // Update view
                        IconView iconView = iconItem.iconView;
                        // A null iconView skips only the on-screen refresh; the saved config
                        // already holds the new list.
                        if (iconView != null) {
                            iconView.setIcons(componentNames);
                        }
                    }
                }
                // The loop ends at the first IconItem whether or not the result applied, so later
                // IconItems are never examined.
                break;
            }
        }
    }
}
