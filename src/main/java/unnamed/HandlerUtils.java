/*
 * Wraps Handler.createAsync, whose messages are not held back by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerUtils {

    /**
     * 异步 Handler 的静态构造器
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
