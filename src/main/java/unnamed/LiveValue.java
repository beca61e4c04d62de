package unnamed;

/**
 * A value observed on the main thread. postValue from any thread keeps the newest value in
 * pendingData (under dataLock) until the posted runnable sets it.
 */
public class LiveValue {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    private Object value = NOT_SET;
    private int version;

    public void setValue(Object value) {
        this.value = value;
        version++;
    }

    public Object getValue() {
        return value == NOT_SET ? null : value;
    }

    public int getVersion() {
        return version;
    }
}
