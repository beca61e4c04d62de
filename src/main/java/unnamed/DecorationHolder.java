package unnamed;

/**
 * A widget that can show a decoration effect over it (effectWidget); a "DecorationValue"
 * broadcast picks the decoration (its type and, for a downloaded one, its id).
 */
public class DecorationHolder {
    /** The decoration to draw: its type and, for a downloaded decoration, its id (0 built-in). */
    public static final class Decoration {
        public final int type;
        public final int id;

        public Decoration(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    /** Draws a decoration effect (null: none). */
    public interface EffectWidget {
        void setEffect(Object effect);
    }

    public final EffectWidget effectWidget;
    public Decoration decoration;

    public DecorationHolder(EffectWidget effectWidget) {
        this.effectWidget = effectWidget;
    }

    public static void applyDecoration(DecorationHolder holder, int type, int id) {
        holder.decoration = new Decoration(type, id);
        holder.effectWidget.setEffect(holder.decoration);
    }
}
