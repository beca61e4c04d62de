/*
 * Plain mutable holder with no methods. All its fields are public and are set and read by other
 * code.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function2;

public final class StateEntry {
    public Object key;
    public Function2 content;
    public CompositionHandle composition;
    public boolean active;
    public boolean ready;
    public ParcelableSnapshotMutableState state;
}
