package unnamed;

/** A task the scheduler runs; runOnce gives the delay in ns before the next run, or -1 for none. */
public abstract class ScheduledTask {
    public final String name;
    public TaskGroup queue;
    public long nextExecuteNanoTime;

    public ScheduledTask(String name) {
        this.name = name;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
