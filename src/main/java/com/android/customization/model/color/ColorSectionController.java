package com.android.customization.model.color;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour section of the customization picker: the colour options loaded (colorOptions), the
 * wallpaper's primary and secondary colours, and the list both adapters show (options), built
 * from them by buildOptions.
 */
public class ColorSectionController {
    /** The list the two adapters show; rebuilt in place. */
    public final ArrayList<Object> options = new ArrayList<>();
    /** The colour options loaded; null until they are. */
    public List<ColorOption> colorOptions;
    public List<ColorOption> primaryColors = new ArrayList<>();
    public List<ColorOption> secondaryColors = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView.Adapter<?> secondaryAdapter;

    /**
     * The shown list: the primary colours, then the secondary ones, then the loaded options (null
     * lists count as empty); withoutCustom leaves out the options built from the icon pack.
     */
    public List<Object> buildOptions(List<ColorOption> primary, List<ColorOption> secondary,
                                     List<ColorOption> loaded, boolean withoutCustom) {
        ArrayList<Object> list = new ArrayList<>();
        if (primary != null) {
            list.addAll(primary);
        }
        if (secondary != null) {
            list.addAll(secondary);
        }
        if (loaded != null) {
            for (ColorOption option : loaded) {
                if (!(withoutCustom && option instanceof ColorCustomOption)) {
                    list.add(option);
                }
            }
        }
        return list;
    }
}
