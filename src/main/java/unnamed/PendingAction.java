package unnamed;

import android.content.Context;

/** An action of a preview, queued by its host: running it marks its position as selected. */
public final class PendingAction implements Runnable {
    public final PreviewLayout owner;
    public final Context context;
    public final int position;

    public PendingAction(PreviewLayout owner, Context context, int position) {
        this.owner = owner;
        this.context = context;
        this.position = position;
    }

    @Override
    public void run() {
        owner.selectedPosition = position;
    }
}
