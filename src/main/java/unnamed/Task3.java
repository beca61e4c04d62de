/*
 * Contract for a prioritized task that reports its type, runs, executes with a priority and
 * listener, and can be cancelled.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Task3 {

    @NonNull
    Class getType();

    void run();

    void execute(@NonNull LoadPriority request, @NonNull DataCallback listener);

    void cancel();

    int getPriority();
}
