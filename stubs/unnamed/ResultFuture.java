// Stands in for the ListenableFuture that Google Play Billing carries inside (shaded Guava).
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
