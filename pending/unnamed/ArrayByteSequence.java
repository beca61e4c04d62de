/*
 * Wraps a byte array as a ByteSequence that reads bytes by index straight from that array. Its
 * size is the array length, and both readByte and byteAt read from the array with no offset.
 * equals tries cheap checks first: same object, a ByteSequence of another size, two empty
 * sequences, and differing cached hashes. Only then does it compare byte by byte starting at each
 * side's getOffset. Iteration goes through a ByteSequenceIterator built over this sequence.
 */
package unnamed;

import java.util.Iterator;

public class ArrayByteSequence extends ByteSequence {
    public final byte[] bytes;

    /**
     * Calling getClass on a null array throws NullPointerException before any field is set. The
     * given array is stored itself, not copied, so later writes to it change this sequence.
     */
    public ArrayByteSequence(byte[] bytes) {
        this.hash = 0;
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public byte readByte(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence)) {
            return false;
        }
        if (size() != ((ByteSequence) obj).size()) {
            return false;
        }
        // Two empty sequences are equal whatever their concrete kind.
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof ArrayByteSequence)) {
            // Other sequence kinds decide equality by their own equals, with this object as the
            // argument.
            return obj.equals(this);
        }
        ArrayByteSequence other = (ArrayByteSequence) obj;
        int thisHash = this.hash;
        int otherHash = other.hash;
        // A hash of zero counts as not known, so this shortcut rejects only when both hashes are
        // nonzero and differ. For example, hashes 7 and 0 fall through to the byte loop.
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
        }
        int size = size();
        if (size <= other.size()) {
            if (size > other.size()) {
                throw new IllegalArgumentException(StringBuilders.startWith(size, "Ran off end of other: 0, ", ", ").append(other.size()).toString());
            }
            byte[] otherBytes = other.bytes;
            // The loop runs size steps. Both indexes start at getOffset, which is 0 here, and
            // advance together.
            int end = getOffset() + size;
            int thisIndex = getOffset();
            int otherIndex = other.getOffset();
            while (thisIndex < end) {
                if (this.bytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
                thisIndex++;
                otherIndex++;
            }
            return true;
        }
        RangeChecks.checkLength(size, size());
        return false;
    }

    @Override
    public void copyTo(int i, byte[] target) {
        // Copies the first i bytes to index 0 of target. If i is larger than either array,
        // System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(this.bytes, 0, target, 0, i);
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteSequenceIterator(this);
    }

    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
