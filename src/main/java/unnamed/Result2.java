package unnamed;

import java.util.concurrent.Future;

/** A pending result that a suspended call waits for. */
public interface Result2<T> extends Future<T> {
}
