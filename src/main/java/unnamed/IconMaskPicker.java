package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The icon mask part of the icon editor: the masks offered (IconMaskOption), shown in pages of
 * rowCount x columnCount, and the one chosen. A mask needs an icon back chosen first
 * (iconBackPicker).
 */
public class IconMaskPicker {
    public final FragmentActivity activity;
    public final IconBackPicker iconBackPicker;
    public final ArrayList options = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public ImageView selectedView;
    public View optionsView;
    public int rowCount = 2;
    public int columnCount = 4;
    /** Told of the mask size chosen in the size dialog. */
    public Object sizeListener;
    /** The pages showing the masks; rebound when the choice changes. */
    public final ArrayList<IconMaskAdapter> adapters = new ArrayList<>();
    /** Told when the chosen mask changes. */
    public Runnable selectionListener;

    public IconMaskPicker(FragmentActivity activity, IconBackPicker iconBackPicker, View optionsView) {
        this.activity = activity;
        this.iconBackPicker = iconBackPicker;
        this.optionsView = optionsView;
    }

    /** The chosen mask changed: the pages show it, and the listener hears of it. */
    public static void notifySelectionChanged(IconMaskPicker picker) {
        for (IconMaskAdapter adapter : picker.adapters) {
            adapter.notifyDataSetChanged();
        }
        if (picker.selectionListener != null) {
            picker.selectionListener.run();
        }
    }
}
