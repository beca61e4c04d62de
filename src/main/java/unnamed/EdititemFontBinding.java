package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** The views of the font colour section (edititem_font): the row of colours. */
public final class EdititemFontBinding {
    public final View root;
    public final RecyclerView colorView;

    public EdititemFontBinding(View root) {
        this.root = root;
        this.colorView = root.findViewById(R.id.color_view);
    }
}
