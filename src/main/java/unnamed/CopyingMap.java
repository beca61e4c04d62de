/*
 * An extras store seeded with a copy of another store's map. The int constructor ignores its
 * argument and starts empty.
 */
package unnamed;

public final class CopyingMap extends ExtrasStore {
    public CopyingMap(ExtrasStore initialExtras) {
        this.map.putAll(initialExtras.map);
    }

    public CopyingMap(int i) {
        this(EmptyExtras.INSTANCE);
    }
}
