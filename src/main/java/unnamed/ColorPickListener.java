package unnamed;

/** Told the colour picked, or that the picker was reset. */
public interface ColorPickListener {
    void onColorChanged(int color);
    void onReset();
}
