package unnamed;

import android.content.Context;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final PreviewLayout owner;
    public final Context context;
    public final int position;
    public final int actionId;
    public final String label;

    public ActionClickListener(PreviewLayout owner, Context context, int position, int actionId, String label) {
        this.owner = owner;
        this.context = context;
        this.position = position;
        this.actionId = actionId;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // runAction is called only when the context implements ActionHost. performAction runs in
        // either case, after it.
        if (context instanceof ActionHost) {
            ((ActionHost) context).runAction(new PendingAction(owner, context, position));
        }

        owner.performAction(actionId, label);
    }
}
