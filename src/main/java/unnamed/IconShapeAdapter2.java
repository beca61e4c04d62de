package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;

import java.util.List;

/**
 * A list of icon shapes to pick in the shape picker: one check box per shape, tagged with its
 * IconShapeOption and checked while the shape is among the state's picks. Checking and
 * unchecking go through CheckedChangeListener (kind 1), which keeps the state's picks.
 */
public final class IconShapeAdapter2 extends RecyclerView.Adapter<IconShapeAdapter2.ShapeHolder> {
    public final Context context;
    public final IconShapeState state;
    private final List options;

    public IconShapeAdapter2(Context context, IconShapeState state, List options) {
        this.context = context;
        this.state = state;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ShapeHolder(box);
    }

    @Override
    public void onBindViewHolder(ShapeHolder holder, int position) {
        IconShapeOption option = (IconShapeOption) options.get(position);
        CheckBox box = holder.box;
        // The listener is detached while the box shows the current pick, so binding changes no pick.
        box.setOnCheckedChangeListener(null);
        box.setTag(option);
        box.setText(option.title);
        box.setChecked(state.selectedShapes.contains(option));
        box.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
    }

    /** A shape's row. */
    public static final class ShapeHolder extends RecyclerView.ViewHolder {
        final CheckBox box;

        ShapeHolder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
