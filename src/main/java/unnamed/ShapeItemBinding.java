package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
 * The views of a shape cell of the icon editor (icon_edit_shape_item): the shape picture, which
 * is also the cell's selection mark (its picture has a selected state), and the size label.
 */
public class ShapeItemBinding extends ViewDataBinding {
    public final ImageView shapeView;
    public final ImageView selectionView;
    public final TextView sizeLabel;

    public ShapeItemBinding(View root) {
        super(root, 0, null);
        this.shapeView = root.findViewById(R.id.shape_item_view);
        this.selectionView = shapeView;
        this.sizeLabel = root.findViewById(R.id.shape_item_size);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
