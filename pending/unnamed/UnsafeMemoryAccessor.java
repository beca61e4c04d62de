/*
 * Reads and writes primitive values at raw offsets inside an object through the sun.misc.Unsafe
 * instance held by the base class. Floats and doubles move as their int and long bit patterns, so
 * a value written with putDouble reads back bit for bit with getDouble. Booleans go through static
 * helpers picked by the platform's byte order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase
{
    @Override
    public final double getDouble(final long offset, final Object target) {
        return Double.longBitsToDouble(((Unsafe)super.unsafe).getLong(target, offset));
    }
    
    @Override
    public final float getFloat(final long offset, final Object target) {
        return Float.intBitsToFloat(((Unsafe)super.unsafe).getInt(target, offset));
    }
    
    @Override
    public final void putBoolean(final Object target, final long offset, final boolean value) {
        // Byte order is checked on every call, and the helper for the matching order does the
        // write.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(target, offset, value);
            return;
        }
        UnsafeAccess.putBooleanLittleEndian(target, offset, value);
    }
    
    @Override
    public final void putDouble(final Object target, final long offset, final double value) {
        ((Unsafe)super.unsafe).putLong(target, offset, Double.doubleToLongBits(value));
    }
    
    @Override
    public final void putFloat(final Object target, final long offset, final float value) {
        ((Unsafe)super.unsafe).putInt(target, offset, Float.floatToIntBits(value));
    }
    
    @Override
    public final boolean getBoolean(final long offset, final Object target) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(offset, target);
        }
        return UnsafeAccess.getBooleanLittleEndian(offset, target);
    }
    
    /**
     * Every cast in this class assumes unsafe is a sun.misc.Unsafe; any other object fails with
     * ClassCastException on first use.
     */
    public UnsafeMemoryAccessor(final int kind, final Object unsafe) {
        super(kind, unsafe);
    }
}
