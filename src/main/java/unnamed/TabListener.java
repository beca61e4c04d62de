package unnamed;

/** Told when a tab of a tab row is selected, left, or selected again. */
public interface TabListener {
    void onTabSelected(TabEvent event);

    void onTabUnselected(TabEvent event);

    void onTabReselected(TabEvent event);
}
