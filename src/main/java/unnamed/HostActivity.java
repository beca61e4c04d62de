package unnamed;

/** A screen that runs tasks for its views (a photo edit, for one). */
public interface HostActivity {
    void runTask(ComponentHolder task);
}
