package unnamed;

import java.util.ArrayList;

/** The last battery level and status broadcast, and the listeners told of each change. */
public class BatteryState {
    public final ArrayList<BatteryListener> listeners = new ArrayList<>();
    public int level;
    public int status;
}
