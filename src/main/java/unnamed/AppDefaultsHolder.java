package unnamed;

import java.util.concurrent.Semaphore;

/** Lets one task at a time work on the app defaults; release lets the next one in. */
public class AppDefaultsHolder {
    private final Semaphore permit = new Semaphore(1);

    public void acquire() throws InterruptedException {
        permit.acquire();
    }

    public void release() {
        permit.release();
    }
}
