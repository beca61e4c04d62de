package lib.util.task;

/** Told on the main thread when a TaskRunner task ends: error is null when it succeeded. */
public interface TaskCallback {
    void onDone(Object result, Throwable error);
}
