package unnamed;

/** Runs when an animation ends; kind 0 shows the rolled face on the die of the dispatcher's target. */
public final class EndActionSwitch implements Runnable {
    public final int value;
    public final int kind;
    public final Object owner;

    public EndActionSwitch(int value, int kind, Object owner) {
        this.value = value;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0 && owner instanceof ClickDispatcher3 && ((ClickDispatcher3) owner).target instanceof DiceHolder) {
            DiceHolder holder = (DiceHolder) ((ClickDispatcher3) owner).target;
            holder.face = value;
            holder.diceView.setImageLevel(value);
            holder.diceView.setContentDescription(String.valueOf(value));
        }
    }
}
