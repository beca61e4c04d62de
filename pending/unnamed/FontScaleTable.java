/*
 * Converts between sp and dp font sizes through two matching lookup tables, with
 * LookupInterpolation estimating values that fall between entries. The forward and reverse
 * conversions use the same pair of arrays, swapping which one is the input axis. Equality, hashing
 * and the text form all work on the array contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleTable implements FontScaleMapping {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleTable(float[] fromSpValues, float[] toDpValues) {
        int length = fromSpValues.length;
        int length2 = toDpValues.length;
        // Both arrays must have the same nonzero length, so that every fromSp entry has a toDp
        // partner. Otherwise throwIllegalArgument is called with this message.
        if (length != length2 || length == 0) {
            CoroutineErrors.throwIllegalArgument("Array lengths must match and be nonzero");
            throw null;
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertDpToSp(float f) {
        // Going the other way swaps the arrays, so toDpValues becomes the input axis and
        // fromSpValues the output.
        return LookupInterpolation.interpolate(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertSpToDp(float f) {
        return LookupInterpolation.interpolate(f, this.fromSpValues, this.toDpValues);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof FontScaleTable)) {
            FontScaleTable fontScaleTable = (FontScaleTable) obj;
            if (Arrays.equals(this.fromSpValues, fontScaleTable.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleTable.toDpValues)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes by content, like equals, so tables holding equal arrays give equal hashes.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    public final String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}";
    }
}
