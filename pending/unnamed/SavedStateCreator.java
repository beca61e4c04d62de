/*
 * Parcelable creator for ExtendableSavedState: both createFromParcel forms build a state from the
 * parcel, the one-argument form passing a null class loader, and newArray makes a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public final Object createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    }
