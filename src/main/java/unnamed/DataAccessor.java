/*
 * Holds either a string or a byte buffer with an entry array, and type records which one. The
 * checkType method lets a caller assert the kind it needs and throws with readable names for both
 * kinds on a mismatch.
 */
package unnamed;

import j$.util.Objects;

public final class DataAccessor
{
    public final byte[] bufferData;
    public final AccessorEntry[] entries;
    public final String stringData;
    // 0 for string data, 1 for a byte buffer.
    public final int type;
    
    public DataAccessor(final String text, final AccessorEntry[] entries) {
        this.stringData = text;
        this.bufferData = null;
        this.entries = entries;
        this.type = 0;
    }
    
    public DataAccessor(final byte[] buffer, final AccessorEntry[] entries) {
        // Only the buffer form rejects null; the string constructor stores a null text as is.
        Objects.requireNonNull(buffer);
        this.bufferData = buffer;
        this.stringData = null;
        this.entries = entries;
        this.type = 1;
    }
    
    public final void checkType(final int actual) {
        final int type = this.type;
        if (actual == type) {
            return;
        }
        String expectedName;
        // Maps both codes to names: 0 is String, 1 is ArrayBuffer, and any other code is Unknown.
        // For example, stored 1 and requested 0 report "ArrayBuffer expected, but got String".
        if (type != 0) {
            if (type != 1) {
                expectedName = "Unknown";
            }
            else {
                expectedName = "ArrayBuffer";
            }
        }
        else {
            expectedName = "String";
        }
        String actualName;
        if (actual != 0) {
            if (actual != 1) {
                actualName = "Unknown";
            }
            else {
                actualName = "ArrayBuffer";
            }
        }
        else {
            actualName = "String";
        }
        throw new IllegalStateException("Wrong data accessor type detected. " + expectedName + " expected, but got " + actualName);
    }
}
