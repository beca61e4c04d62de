package unnamed;

import kotlin.Unit;

/** Told that something happened, with no value. */
public interface UnitListener {
    void onEvent(Unit unit);
}
