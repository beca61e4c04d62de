/*
 * Prints the stack trace of the Throwable passed in as the result.
 */
package unnamed;

public final class ErrorLogger3 implements ResultCallback {
   @Override
   public final void onResult(Object throwable) {
      ((Throwable)throwable).printStackTrace();
   }
}
