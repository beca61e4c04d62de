/*
 * Holds a Compose snapshot boolean, starting false, that isChecked reads; initialState is a
 * separate state shared by the class that holds IndexState(0).
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class ObservableFlag implements ToggleState {
    public final ParcelableSnapshotMutableState state;
    public static final ParcelableSnapshotMutableState initialState = ComposeUtils.mutableStateOf(new IndexState(0), MutablePolicy.DEFAULT);

    public ObservableFlag() {
        Boolean valueOf = Boolean.FALSE;
        MutablePolicy policy = MutablePolicy.DEFAULT;
        // Keeping the flag in snapshot state lets Compose readers observe changes to it.
        this.state = ComposeUtils.mutableStateOf(valueOf, policy);
    }

    public final boolean isChecked() {
        return (boolean)this.state.getValue();
    }
}
