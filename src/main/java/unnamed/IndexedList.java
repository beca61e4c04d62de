package unnamed;

/**
 * A list read by index (ReadOnlyListIterator).
 */
public interface IndexedList {
    int size();
    
    Object get(int index);
}
