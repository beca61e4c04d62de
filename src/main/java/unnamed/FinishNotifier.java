package unnamed;

/** Told when a task finished, whether or not it threw. */
public interface FinishNotifier {
    void notifyFinished();
}
