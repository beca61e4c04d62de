/*
 * Checked-change listener for two target types chosen by kind. Kind 0 records a function view's
 * third switch and saves both switch values. Any other kind maintains an icon-shape
 * multi-selection, saving the selected shapes and refreshing a count title after each change.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.customization.model.shape.IconShapeOption;
import com.collection.dalnorio.customview.FunctionView;
import com.mi.launcher.cool.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final FunctionView functionView = (FunctionView)target;
                functionView.switch3Checked = isChecked;
                functionView.saveSwitchValues(functionView.switch2Checked, functionView.switch3Checked);
                return;
            }
            default: {
                final IconShapeAdapter2 iconShapeAdapter2 = (IconShapeAdapter2)target;
                final IconShapeState state = iconShapeAdapter2.state;
                final IconShapeOption iconShapeOption = (IconShapeOption)compoundButton.getTag();
                if (isChecked) {
                    // "Default" is exclusive. Checking it, checking anything while Default is the
                    // only selection, or any check when only one shape is allowed, replaces the
                    // selection with the checked option. Both adapters are then refreshed so their
                    // boxes redraw.
                    if (!"Default".equals(iconShapeOption.title) && (state.selectedShapes.size() != 1 || !"Default".equals(((IconShapeOption) state.selectedShapes.get(0)).title)) && state.maxSelection != 1) {
                        // At the limit the box is unchecked with the listener detached, so this
                        // callback does not fire again for the undo; nothing is saved or retitled.
                        if (state.selectedShapes.size() >= state.maxSelection) {
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(false);
                            compoundButton.setOnCheckedChangeListener(this);
                            Toast.makeText(iconShapeAdapter2.context, "You can select 4 shapes at most", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        state.selectedShapes.add(iconShapeOption);
                    }
                    else {
                        state.selectedShapes.clear();
                        state.selectedShapes.add(iconShapeOption);
                        iconShapeAdapter2.notifyDataSetChanged();
                        final androidx.recyclerview.widget.RecyclerView.Adapter otherAdapter = state.otherAdapter;
                        if (otherAdapter != null) {
                            otherAdapter.notifyDataSetChanged();
                        }
                    }
                }
                else {
                    // Unchecking removes the option; an option that is not in the list leaves it
                    // unchanged.
                    state.selectedShapes.remove(iconShapeOption);
                }
                state.shapeStore.saveShapeNames(state.selectedShapes, new MenuOpenListener(19, state));
                // The title shows the count and the limit, but a selection holding only the first
                // shape option counts as 0, e.g. two shapes with a max of 4 give 2 and 4; it is
                // skipped when the max is 1.
                if (state.titleView != null && state.maxSelection != 1) {
                    final int size = state.selectedShapes.size();
                    int count;
                    if (size == 1 && state.selectedShapes.get(0) == state.shapeOptions.get(0)) {
                        count = 0;
                    }
                    else {
                        count = size;
                    }
                    final TextView titleView = state.titleView;
                    titleView.setText(titleView.getContext().getString(R.string.icon_shape_section_title, new Object[] { count, state.maxSelection }));
                }
                return;
            }
        }
    }
}
