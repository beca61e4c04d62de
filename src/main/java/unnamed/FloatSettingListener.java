package unnamed;

/** Told a named setting's new value. */
public interface FloatSettingListener {
    void onFloatSettingChanged(String key, float value);
}
