package unnamed;

/**
 * Shows on the customization screen whether the option just applied is in force. Kind 2 works on
 * the handler's OptionSectionController; other kinds only record the state on it.
 */
public final class ApplyStateRunnable implements Runnable {
    public final int kind;
    public final DelegatingHandler handler;
    public final boolean applied;

    public ApplyStateRunnable(int kind, DelegatingHandler handler, boolean applied) {
        this.kind = kind;
        this.handler = handler;
        this.applied = applied;
    }

    @Override
    public void run() {
        if (handler.target instanceof OptionSectionController) {
            OptionSectionController controller = (OptionSectionController) handler.target;
            controller.applied = applied;
            if (kind != 2) {
                return;
            }
            if (applied) {
                controller.pendingOption = null;
            }
            controller.view.setSelected(applied);
        }
    }
}
