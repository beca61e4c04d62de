package unnamed;

/** Runs the teaching step after the one its task showed (kind 0: the long-click step). */
public final class TeachingFollowUpTask implements Runnable {
    public final int kind;
    public final TeachingViewTask task;

    public TeachingFollowUpTask(int kind, TeachingViewTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        new TeachingViewTask(task.view, kind + 1).run();
    }
}
