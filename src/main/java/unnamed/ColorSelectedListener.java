package unnamed;

/** Told the colour option the user picked; the owner is the click that opened the picker. */
public class ColorSelectedListener {
    public final Object owner;
    public Object selected;

    public ColorSelectedListener(Object owner) {
        this.owner = owner;
    }

    public void onColorSelected(Object option) {
        selected = option;
    }
}
