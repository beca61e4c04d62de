/*
 * Parcelable creator with two modes. Mode 0 restores a snapshot mutable state from a parcelled
 * value followed by an int policy code, and any other mode builds a fragment saved state. Both
 * createFromParcel overloads and newArray dispatch on the same mode; the one-argument form passes
 * a null class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.fragment.app.Fragment$SavedState;

public final class MutableStateCreator implements Parcelable.ClassLoaderCreator {
    public final int mode;

    public MutableStateCreator(final int mode) {
        this.mode = mode;
    }

    public static ParcelableSnapshotMutableState readMutableState(final Parcel parcel, final ClassLoader classLoader) {
        ClassLoader classLoader2;
        // A null loader falls back to this class's loader, so readValue still has a loader for the
        // value's class.
        if (classLoader == null) {
            classLoader2 = MutableStateCreator.class.getClassLoader();
        }
        else {
            classLoader2 = classLoader;
        }
        final Object value = parcel.readValue(classLoader2);
        // The value must be read before the policy int, matching the parcel layout this reader
        // expects.
        final int policyCode = parcel.readInt();
        SnapshotPolicy policy;
        // Code 0 selects StructuralPolicy.neverEqual, 1 MutablePolicy.structuralEqual and 2
        // StructuralPolicy.referentialEqual; any other code is reported as an illegal state naming
        // the code, and null is returned if that call returns.
        if (policyCode != 0) {
            if (policyCode != 1) {
                if (policyCode != 2) {
                    CoroutineErrors.illegalState(StringUtils2.between(policyCode, "Unsupported MutableState policy ", " was restored"));
                    return null;
                }
                policy = StructuralPolicy.referentialEqual;
            }
            else {
                policy = MutablePolicy.structuralEqual;
            }
        }
        else {
            policy = StructuralPolicy.neverEqual;
        }
        return new ParcelableSnapshotMutableState<>(value, policy);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.mode) {
            default: {
                return new Fragment$SavedState(parcel, null);
            }
            case 0: {
                return readMutableState(parcel, null);
            }
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        switch (this.mode) {
            default: {
                return new Fragment$SavedState(parcel, classLoader);
            }
            case 0: {
                return readMutableState(parcel, classLoader);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (this.mode) {
            default: {
                return new Fragment$SavedState[size];
            }
            case 0: {
                return new ParcelableSnapshotMutableState[size];
            }
        }
    }
}
