package unnamed;

import android.widget.ImageView;

/** The dice widget's die: the view that rolls and the face it shows (1 to 6). */
public class DiceHolder {
    public final ImageView diceView;
    public int face = 1;

    public DiceHolder(ImageView diceView) {
        this.diceView = diceView;
    }
}
