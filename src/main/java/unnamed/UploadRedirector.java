package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Follows redirects of an upload: tasks posted run in order, each with the stage it belongs to. */
public class UploadRedirector {
    public final List<String> stages = new ArrayList<>();
    public final List<String> redirects = new ArrayList<>();

    public void post(Runnable task, String stage) {
        stages.add(stage);
        task.run();
    }
}
