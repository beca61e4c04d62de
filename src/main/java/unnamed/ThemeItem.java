package unnamed;

/**
 * One theme of the clock settings' picker list, as the settings screen fills it (key, selected):
 * the clock face its list adapter binds (ClockTheme's id and applied are the same values).
 */
public class ThemeItem extends ClockTheme {
    public ThemeItem() {
        super(null, false);
    }

    public String getKey() {
        return id;
    }

    public void setKey(String key) {
        id = key;
    }

    public boolean getSelected() {
        return applied;
    }

    public void setSelected(boolean selected) {
        applied = selected;
    }
}
