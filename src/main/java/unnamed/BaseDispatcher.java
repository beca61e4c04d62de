/*
 * Abstract DispatcherCore that is also a DispatchTarget, built with a null core argument and a
 * defaultFlags constant of 0.
 */
package unnamed;

public abstract class BaseDispatcher extends DispatcherCore implements DispatchTarget {
   public static final int defaultFlags;

   protected BaseDispatcher() {
      super(null);
   }

   static {
      defaultFlags = 0;
   }
}
