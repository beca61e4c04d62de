package unnamed;

/** Told when the user picks a colour (an ARGB int). */
public interface ColorChangeListener {
    void onColorSelected(int color);
}
