/*
 * Wraps an upstream k52 so that collecting it hands the upstream a MappedCollector around the
 * downstream collector, built from extra, which is read as a Function2 when mode is 0 and as a
 * String[] for any other mode; the upstream's suspension marker is passed back unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class MappedFlow implements k52 {
    public final int mode;
    public final k52 upstream;
    public final Object extra;

    public MappedFlow(k52 upstream, Object extra, int i) {
        this.mode = i;
        this.upstream = upstream;
        this.extra = extra;

    }

    @Override
    public final Object collect(m52 flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Object result = this.upstream.collect(new MappedCollector(flowCollector, (Function2)this.extra, 0), continuation);
                // Any result other than the suspension marker is replaced by Unit, so callers
                // never see the upstream's own return value.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                MappedCollector wrapper = new MappedCollector(flowCollector, (String[])this.extra, 1);
                Object result = this.upstream.collect(wrapper, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ?
                        Unit.INSTANCE : result;
            }
        }
    }
}
