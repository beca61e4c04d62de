package unnamed;

/** Told the battery level (percent) whenever it changes. */
public interface BatteryListener {
    void onBatteryChange(int level);
}
