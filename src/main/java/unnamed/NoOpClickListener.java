package unnamed;

import android.view.View;

/**
 * Takes clicks and does nothing with them, so a panel's background swallows taps instead of
 * letting them reach the views under it. kind names the panel.
 */
public final class NoOpClickListener implements View.OnClickListener {
    private final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
