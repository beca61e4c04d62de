package unnamed;

/**
 * Balls showing one picture that bounce around the screen.
 */
public class LiveEffectTypeFour extends LiveEffectItem {
    public final int ballRes;
    public final int count;

    public LiveEffectTypeFour(int iconRes, int titleRes, String name, int ballRes, int count) {
        super(iconRes, titleRes, name);
        this.ballRes = ballRes;
        this.count = count;
    }
}
