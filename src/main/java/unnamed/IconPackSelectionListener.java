package unnamed;

import java.util.List;

/** The pack chosen in the icon pack grid becomes the picker's selected pack. */
public final class IconPackSelectionListener implements IconPackGrid.Listener {
    public final IconPackPicker picker;
    public final IconPackGrid grid;

    public IconPackSelectionListener(IconPackPicker picker, IconPackGrid grid) {
        this.picker = picker;
        this.grid = grid;
    }

    @Override
    public void onSelectionChanged(List selected) {
        picker.selectedPack = selected.isEmpty() ? null : selected.get(0);
    }
}
