package unnamed;

import android.view.View;

/**
 * Keeps a sheet behavior settling toward its target state: each call re-posts the settle step on
 * the view until the drag helper stops. posted and settlePosted say whether a step is queued.
 */
public class CallInfo {
    public Object behavior;
    public int targetState;
    public boolean posted;
    public boolean settlePosted;
    public View view;
    public Runnable step;

    public void continueSettlingToState(int state) {
        targetState = state;
        if (!posted && view != null && step != null) {
            view.postOnAnimation(step);
            posted = true;
        }
    }

    public void settleTo(int state) {
        targetState = state;
        if (!settlePosted && view != null && step != null) {
            view.postOnAnimation(step);
            settlePosted = true;
        }
    }
}
