package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** The play button of a music widget: its style (1..8), whether music plays, and its context. */
public class MusicWidgetController {
    public final Context context;
    public final int style;
    public ImageView playButton;
    public boolean playing;

    public MusicWidgetController(Context context, int style) {
        this.context = context;
        this.style = style;
    }
}
