package unnamed;

/**
 * The clock entry, drawn as a clock on the screen with the stored colour, size and position.
 */
public class LiveEffectTypeFive extends LiveEffectItem {
    public LiveEffectTypeFive(int iconRes, int titleRes, String name) {
        super(iconRes, titleRes, name);
    }
}
