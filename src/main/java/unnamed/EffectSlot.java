package unnamed;

import android.content.Context;

/**
 * One effect being shown: the item chosen and the effect that draws it. The type says which
 * effect draws the item (2 RGB light, 3 breath light, 5 clock, 11 falling emoji, 0 a GL particle
 * preset, any other a particle effect); sized is set once the effect knows the surface size.
 */
public final class EffectSlot {
    public final int type;
    public final LiveEffectItem item;
    public LiveEffect effect;
    public boolean sized;

    public EffectSlot(Context context, int type, LiveEffectItem item) {
        this.type = type;
        this.item = item;
        switch (type) {
            case 2:
                effect = new RGBLight(context, (GradientSpec) item);
                break;
            case 3:
                effect = new BreathLight(context, item);
                break;
            case 5:
                effect = new BezierClock(context, item);
                break;
            case 11:
                effect = new FlagEffectItem(context, (LiveEffectTypeEleven) item);
                break;
            default:
                effect = new ParticleEffect(context, item);
                break;
        }
    }
}
