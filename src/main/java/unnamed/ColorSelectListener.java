package unnamed;

/** Told of the colour chosen in a colour picker dialog. */
public interface ColorSelectListener {
    void onColorSelected(int color);
}
