package unnamed;

import android.util.Log;
import java.util.NoSuchElementException;

/**
 * Errors of the collections and callback lists: logged, or thrown where an element is missing.
 */
public final class ErrorLogger2 {
    public static void logError(String message, Throwable error) {
        Log.e("ErrorLogger2", message, error);
    }
    
    /** An iterator has no element at its position. */
    public static void report() {
        throw new NoSuchElementException();
    }
    
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
