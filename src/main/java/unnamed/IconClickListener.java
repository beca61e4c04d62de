package unnamed;

/** The icon chosen on a pack page becomes the section's selected icon. */
public final class IconClickListener implements IconGridAdapter.Listener {
    public final IconPackSection section;
    public final IconGridAdapter adapter;

    public IconClickListener(IconPackSection section, IconGridAdapter adapter) {
        this.section = section;
        this.adapter = adapter;
    }

    @Override
    public void onIconSelected(Object icon) {
        section.selectedIcon = icon;
    }
}
