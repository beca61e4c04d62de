/*
 * Provides one shared thread pool for background work, and execute submits tasks to it. The pool
 * keeps 5 core threads and adds threads, up to 50, only once its 300-slot queue is full. Extra
 * threads end after 5 idle seconds, and tasks that still do not fit go to RejectedTaskHandler.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
   public static final ThreadPoolExecutor THREAD_POOL;

   static {
      THREAD_POOL = new ThreadPoolExecutor(5, 50, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(300), new BackgroundThreadFactory(), new RejectedTaskHandler());
   }

   public static void execute(Runnable action) {
      THREAD_POOL.execute(action);
   }
}
