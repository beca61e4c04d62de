package unnamed;

/**
 * Owns the checked state of each row; a CheckedStateListener writes row index's entry.
 */
public class ViewHolderOwner {
    public boolean[] checkedStates;
}
