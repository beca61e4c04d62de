/*
 * Builds the views and positions for a widget that lays app icons out in one of four fixed shapes,
 * picked by the constructor's type. Each type fixes a table of offsets that getEntry turns into
 * pixel positions scaled by the gridSize field. getItem makes the view for one slot: it finds the
 * item whose index equals the slot id, matches its component name against the apps list, and
 * inflates an edit or show layout by mode, or an add-item placeholder when no item holds that
 * slot. setItems supplies that list and refresh switches mode to 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

public final class ShapeTemplateAdapter extends BaseGridAdapter implements GridItemHost {
    /**
     * Offset pairs, x first and then y, in units of one eighth of gridSize. getEntry reads the
     * pair at a slot's position, so valid positions run from 0 to the table length minus one: 12
     * entries for type 3 and 10 for every other type.
     */
    public final int[][] gridOffsets;
    /**
     * Any value outside 1 to 3 gets type 0's offsets from the constructor. getPosition and getItem
     * instead send any value other than 0, 1 or 2 down their type 3 branch.
     */
    public final int type;
    /**
     * Decides whether getItem fills in the app title or hides the title view. It is false after
     * construction and is changed in this class only by setLoading.
     */
    public boolean showTitle;
    /**
     * Starts at 10, or 12 for type 3. getSize returns it, and setPosition replaces it outright.
     */
    public int cellSize;

    public ShapeTemplateAdapter(Context context, int type) {
        super(context);
        this.type = type;
        switch (type) {
            case 1:
                cellSize = 10;
                showTitle = false;
                gridOffsets = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2}, {-3, 4}, {-1, 0}, {1, -2}, {3, -4}, {1, 2}, {3, 4}};
                break;
            case 2:
                cellSize = 10;
                showTitle = false;
                gridOffsets = new int[][]{{-1, -4}, {1, -4}, {3, -2}, {3, 0}, {3, 2}, {1, 4}, {-1, 4}, {-3, 2}, {-3, 0}, {-3, -2}};
                break;
            // Type 3 reuses type 2's ten offsets and adds two more slots, {1, 1} and {4, 4}, with
            // a larger starting cell size.
            case 3:
                cellSize = 12;
                showTitle = false;
                gridOffsets = new int[][]{{-1, -4}, {1, -4}, {3, -2}, {3, 0}, {3, 2}, {1, 4}, {-1, 4}, {-3, 2}, {-3, 0}, {-3, -2}, {1, 1}, {4, 4}};
                break;
            // Type 0 and any unlisted type value land here.
            default:
                cellSize = 10;
                showTitle = false;
                gridOffsets = new int[][]{{3, -4}, {1, -4}, {-1, -4}, {-3, -4}, {-3, -2}, {-3, 0}, {-1, 0}, {1, 0}, {-3, 2}, {-3, 4}};
                break;
        }
    }

    /**
     * Every branch returns the same field, so the result depends only on cellSize: the
     * constructor's 10 or 12 until setPosition overwrites it.
     */
    @Override
    public final int getSize() {
        switch (type) {
            default:
                return cellSize;
            case 1:
                return cellSize;
            case 2:
                return cellSize;
            case 3:
                return cellSize;
        }
    }

    /**
     * Returns the columnCount field unchanged for every type; this class never assigns it.
     */
    @Override
    public final int getColumnCount() {
        switch (type) {
            default:
                return columnCount;
            case 1:
                return columnCount;
            case 2:
                return columnCount;
            case 3:
                return columnCount;
        }
    }

    /**
     * INVISIBLE, unlike GONE, hides the thumbnail while keeping its layout space, and every type
     * does the same.
     */
    @Override
    public final void loadThumbnail(ImageView iv) {
        switch (type) {
            default:
                iv.setVisibility(View.INVISIBLE);
                return;
            case 1:
                iv.setVisibility(View.INVISIBLE);
                return;
            case 2:
                iv.setVisibility(View.INVISIBLE);
                return;
            case 3:
                iv.setVisibility(View.INVISIBLE);
                return;
        }
    }

    /**
     * Whatever the parameter name, the value becomes the new cellSize that getSize reports. No
     * range check is made, so zero or negative values pass straight through.
     */
    @Override
    public final void setPosition(int position) {
        switch (type) {
            default:
                cellSize = position;
                return;
            case 1:
                cellSize = position;
                return;
            case 2:
                cellSize = position;
                return;
            case 3:
                cellSize = position;
                return;
        }
    }

    /**
     * Returns an entry of TemplateResources.ids chosen by type: index 5 for type 0, 10 for type 1,
     * 14 for type 2, and 16 for type 3 or any other value.
     */
    @Override
    public final int getPosition() {
        switch (type) {
            case 0:
                return TemplateResources.ids[5];
            case 1:
                return TemplateResources.ids[10];
            case 2:
                return TemplateResources.ids[14];
            default:
                return TemplateResources.ids[16];
        }
    }

    /**
     * Converts a slot's offsets into a CellPosition. x is multiplied by gridSize / 8 in integer
     * arithmetic, while y has half a unit subtracted, is scaled in float arithmetic, and is then
     * truncated toward zero. With gridSize 100 and offsets {-3, -4}: x = -3 * 12 = -36 and y =
     * (int) (-4.5 * 12.5) = -56. A position outside the offset table throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final CellPosition getEntry(int position) {
        switch (type) {
            default: {
                int[] coordinates = gridOffsets[position];
                int x = coordinates[0];
                // Integer division drops the remainder before the multiply, so x uses a
                // whole-pixel unit while y keeps the fraction.
                x *= gridSize / 8;

                int y = coordinates[1];
                // The half-unit shift offsets every row by half a step. Offset 0 gives about
                // -gridSize / 16, and offset 4 with gridSize 400 gives (int) (3.5 * 50) = 175.
                return new CellPosition(x, (int) ((y - 0.5f) * gridSize / 8f));
            }
            // Types 1 to 3 repeat the default computation exactly, so a change to the mapping must
            // be made in every branch to keep the shapes in step.
            case 1: {
                int[] coordinates = gridOffsets[position];
                int x = coordinates[0];
                x *= gridSize / 8;

                int y = coordinates[1];
                return new CellPosition(x, (int) ((y - 0.5f) * gridSize / 8f));
            }
            case 2: {
                int[] coordinates = gridOffsets[position];
                int x = coordinates[0];
                x *= gridSize / 8;

                int y = coordinates[1];
                return new CellPosition(x, (int) ((y - 0.5f) * gridSize / 8f));
            }
            case 3: {
                int[] coordinates = gridOffsets[position];
                int x = coordinates[0];
                x *= gridSize / 8;

                int y = coordinates[1];
                return new CellPosition(x, (int) ((y - 0.5f) * gridSize / 8f));
            }
        }
    }

    /**
     * Sets mode to 1 for every type. Later getItem calls then use the show-model layout and the
     * app_icon_size dimension rather than the edit-mode values.
     */
    @Override
    public final void refresh() {
        switch (type) {
            default:
                mode = 1;
                return;
            case 1:
                mode = 1;
                return;
            case 2:
                mode = 1;
                return;
            case 3:
                mode = 1;
                return;
        }
    }

    /**
     * Builds the view for slot id. The size is chosen from mode first, then items is scanned for
     * the first entry whose index equals id. That entry is looked up in apps by component name,
     * and if no app matches, null is returned at once without trying later items. When no item
     * holds id, the add-item placeholder is returned instead, sized size by size and scaled on
     * both axes.
     */
    @Override
    public final View getItem(int id) {
        View view;
        switch (type) {
            case 0: {
                // Stays 0 when mode is neither 0 nor 1.
                int size = 0;
                if (mode == 0) {
                    // Only type 0 sizes edit-mode cells from the grid, using one eighth of
                    // gridSize, the same unit getEntry uses: gridSize 400 gives 50 pixels.
                    size = gridSize / 8;
                } else if (mode == 1) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                }

                // This is an unchecked cast: items must hold FreeStyleAppInfo objects, or the loop
                // throws ClassCastException when it takes an element.
                for (FreeStyleAppInfo appInfo : (List<FreeStyleAppInfo>) items) {
                    if (appInfo.index != id)
                        continue;

                    ComponentName componentName = appInfo.app.componentName;
                    AppEntry appEntry = null;
                    // The first entry with an equal component name wins; later duplicates in apps
                    // are ignored.
                    for (AppEntry entry : apps) {
                        if (!entry.componentName.equals(componentName))
                            continue;

                        appEntry = entry;
                        break;
                    }

                    if (appEntry == null) {
                        view = null;
                    } else {
                        // Mode 0 inflates the edit-model layout and mode 1 the show-model layout.
                        // Both layouts need views with the ids icon and title for the lookups
                        // below.
                        if (mode == 0) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        } else if (mode == 1) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                        } else
                            view = null;

                        final ImageView iconView = view.findViewById(R.id.icon);
                        final TextView label = view.findViewById(R.id.title);
                        Bitmap bitmap = BaseGridAdapter.toBitmap(appEntry.icon);
                        iconView.setImageBitmap(bitmap);
                        // Every app view shares the adapter's single touchListener.
                        view.setOnTouchListener(this.touchListener);
                        if (this.showTitle) {
                            label.setText(appEntry.title);
                        } else {
                            label.setVisibility(View.GONE);
                        }

                        // The tag carries the component name of the app this view shows.
                        view.setTag(componentName);
                    }

                    if (view == null) {
                        return null;
                    }

                    view.setScaleY(scale);
                    ContextResolver.layoutScaled(view, scale, size, -2, container);
                    // The view id equals the slot id, so a view can be matched back to its slot.
                    view.setId(id);
                    return view;
                }

                // Reached only when no item has index id: an empty slot shows the add-item layout.
                view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ContextResolver.layoutSized(size, size, view, container, id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Types 1 to 3 differ from type 0 only in edit mode, where size comes from the
            // kk_freewidget_add_itrm_size dimension instead of gridSize / 8. The rest of the
            // branch is the same.
            case 1: {
                int size = 0;
                if (mode == 0) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                } else if (mode == 1) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                }

                for (FreeStyleAppInfo appInfo : (List<FreeStyleAppInfo>) items) {
                    if (appInfo.index != id)
                        continue;

                    ComponentName componentName = appInfo.app.componentName;
                    AppEntry appEntry = null;
                    for (AppEntry entry : apps) {
                        if (!entry.componentName.equals(componentName))
                            continue;

                        appEntry = entry;
                        break;
                    }

                    if (appEntry == null) {
                        view = null;
                    } else {
                        if (mode == 0) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        } else if (mode == 1) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                        } else
                            view = null;

                        final ImageView iconView = view.findViewById(R.id.icon);
                        final TextView label = view.findViewById(R.id.title);
                        Bitmap bitmap = BaseGridAdapter.toBitmap(appEntry.icon);
                        iconView.setImageBitmap(bitmap);
                        view.setOnTouchListener(this.touchListener);
                        if (this.showTitle) {
                            label.setText(appEntry.title);
                        } else {
                            label.setVisibility(View.GONE);
                        }

                        view.setTag(componentName);
                    }

                    if (view == null) {
                        return null;
                    }

                    view.setScaleY(scale);
                    ContextResolver.layoutScaled(view, scale, size, -2, container);
                    view.setId(id);
                    return view;
                }

                view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ContextResolver.layoutSized(size, size, view, container, id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;

            }
            case 2: {
                int size = 0;
                if (mode == 0) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                } else if (mode == 1) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                }

                for (FreeStyleAppInfo appInfo : (List<FreeStyleAppInfo>) items) {
                    if (appInfo.index != id)
                        continue;

                    ComponentName componentName = appInfo.app.componentName;
                    AppEntry appEntry = null;
                    for (AppEntry entry : apps) {
                        if (!entry.componentName.equals(componentName))
                            continue;

                        appEntry = entry;
                        break;
                    }

                    if (appEntry == null) {
                        view = null;
                    } else {
                        if (mode == 0) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        } else if (mode == 1) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                        } else
                            view = null;

                        final ImageView iconView = view.findViewById(R.id.icon);
                        final TextView label = view.findViewById(R.id.title);
                        Bitmap bitmap = BaseGridAdapter.toBitmap(appEntry.icon);
                        iconView.setImageBitmap(bitmap);
                        view.setOnTouchListener(this.touchListener);
                        if (this.showTitle) {
                            label.setText(appEntry.title);
                        } else {
                            label.setVisibility(View.GONE);
                        }

                        view.setTag(componentName);
                    }

                    if (view == null) {
                        return null;
                    }

                    view.setScaleY(scale);
                    ContextResolver.layoutScaled(view, scale, size, -2, container);
                    view.setId(id);
                    return view;
                }

                view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ContextResolver.layoutSized(size, size, view, container, id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
            // Type 3, and any type value above 3 or below 0, comes here.
            default: {
                int size = 0;
                if (mode == 0) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.kk_freewidget_add_itrm_size);
                } else if (mode == 1) {
                    size = context.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                }

                for (FreeStyleAppInfo appInfo : (List<FreeStyleAppInfo>) items) {
                    if (appInfo.index != id)
                        continue;

                    ComponentName componentName = appInfo.app.componentName;
                    AppEntry appEntry = null;
                    for (AppEntry entry : apps) {
                        if (!entry.componentName.equals(componentName))
                            continue;

                        appEntry = entry;
                        break;
                    }

                    if (appEntry == null) {
                        view = null;
                    } else {
                        if (mode == 0) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_editmodle, null);
                        } else if (mode == 1) {
                            view = View.inflate(context, R.layout.freestyle_widget_shapetemplate_app_item_showmodel, null);
                        } else
                            view = null;

                        final ImageView iconView = view.findViewById(R.id.icon);
                        final TextView label = view.findViewById(R.id.title);
                        Bitmap bitmap = BaseGridAdapter.toBitmap(appEntry.icon);
                        iconView.setImageBitmap(bitmap);
                        view.setOnTouchListener(this.touchListener);
                        if (this.showTitle) {
                            label.setText(appEntry.title);
                        } else {
                            label.setVisibility(View.GONE);
                        }

                        view.setTag(componentName);
                    }

                    if (view == null) {
                        return null;
                    }

                    view.setScaleY(scale);
                    ContextResolver.layoutScaled(view, scale, size, -2, container);
                    view.setId(id);
                    return view;
                }

                view = View.inflate(context, R.layout.freestyle_widget_additem, null);
                ContextResolver.layoutSized(size, size, view, container, id);
                view.setScaleX(scale);
                view.setScaleY(scale);
                return view;
            }
        }
    }

    /**
     * Stores the list reference itself for every type, so later changes to the caller's list are
     * seen by getItem, which expects FreeStyleAppInfo elements.
     */
    @Override
    public final void setItems(ArrayList entries) {
        switch (type) {
            default:
                items = entries;
                return;
            case 1:
                items = entries;
                return;
            case 2:
                items = entries;
                return;
            case 3:
                items = entries;
                return;
        }
    }

    /**
     * The flag is stored as showTitle for every type: true makes getItem set app titles, and false
     * hides the title view.
     */
    @Override
    public final void setLoading(boolean loading) {
        switch (type) {
            default:
                showTitle = loading;
                return;
            case 1:
                showTitle = loading;
                return;
            case 2:
                showTitle = loading;
                return;
            case 3:
                showTitle = loading;
                return;
        }
    }
}
