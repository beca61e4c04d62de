/*
 * Handles clicks in two modes. With no owner it serves the collection screen's buttons. Otherwise
 * it hands a PendingAction to an ActionHost context and then asks the owner to perform the action.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.collection.dalnorio.CollectionActivity;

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

    /** The collection's back (index 0) and save (index 1) buttons. */
    public ActionClickListener(CollectionActivity activity, int index) {
        this.owner = null;
        this.context = activity;
        this.position = index;
        this.actionId = -1;
        this.label = null;
    }

    @Override
    public final void onClick(View view) {
        // The collection's buttons: save keeps the collected sayings, both close the screen.
        if (owner == null) {
            // Any index other than 1 finishes without saving. A null owner is the only thing that
            // selects this mode, so the first constructor needs a non-null owner.
            if (position == 1) {
                CollectionData.save(context);
            }
            ((CollectionActivity) context).finish();
            return;
        }
        // The PendingAction is handed over before performAction runs, and a context that is not an
        // ActionHost skips that step.
        if (context instanceof ActionHost) {
            ((ActionHost) context).runAction(new PendingAction(owner, context, position));
        }

        owner.performAction(actionId, label);
    }
}
