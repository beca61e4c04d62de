/*
 * Wraps a ReceiveChannel as a flow stage that can be fused with a context, capacity and overflow
 * policy. When capacity is -3, collect, sendTo and produceChannel all read the wrapped channel
 * directly. Otherwise collect and produceChannel go through the ChannelFlow base class. fuse and
 * dropContext build new instances over the same channel object, so every derived flow reads from
 * that one channel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelAsFlow extends ChannelFlow {
    // Accessed by name through the field updater below.
    private volatile int consumed$volatile;
    public final ReceiveChannel channel;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed$volatile");
    }

    public ChannelAsFlow(ReceiveChannel receiveChannel) {
        // The one-argument form uses an empty context, capacity -3 and SUSPEND, so its collect and
        // produceChannel take the direct path rather than the base class path.
        this(receiveChannel, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // With capacity -3, items are emitted from the channel straight into the collector through
        // emitAllImpl.
        if (this.capacity == -3) {
            Object result = ItemDiffBase.emitAllImpl(flowCollector, this.channel, false, continuation);
            // The suspension marker is handed back unchanged so the caller suspends; any completed
            // result is reported as Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object objCollect = super.collect(flowCollector, continuation);
        if (objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String additionalToStringProps() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object sendTo(SendChannel sendChannel, Continuation continuation) {
        // sendTo always uses emitAllImpl, whatever the capacity, and adapts the target SendChannel
        // as a collector through ChannelCollector.
        Object result = ItemDiffBase.emitAllImpl(new ChannelCollector(sendChannel), this.channel, false, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // The new instance keeps the same channel with the new settings; any capacity other than
        // -3 sends its collect through the base class.
        return new ChannelAsFlow(this.channel, coroutineContext, capacity, bufferOverflow);
    }

    @Override
    public final Flow dropContext() {
        // Goes back to the defaults of the one-argument constructor, dropping any fused context,
        // capacity and overflow setting.
        return new ChannelAsFlow(this.channel);
    }

    @Override
    public final ReceiveChannel produceChannel(CoroutineOwner coroutineOwner) {
        // With capacity -3 the wrapped channel itself is returned rather than a newly produced
        // one.
        if (this.capacity == -3) {
            return this.channel;
        }
        return super.produceChannel(coroutineOwner);
    }

    public ChannelAsFlow(ReceiveChannel receiveChannel, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.channel = receiveChannel;
    }
}
