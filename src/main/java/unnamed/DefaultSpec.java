package unnamed;

import android.widget.EditText;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A small value of several kinds, picked by {@link #kind}:
 * <ul>
 * <li>2: a native library found in an APK ({@link #zipFile}, {@link #zipEntry}).</li>
 * <li>6: the billing connection callback: once the store is connected it marks the
 * {@link BillingManager} ({@link #owner}) connected and runs the waiting task ({@link #value}).</li>
 * <li>14: the edit text a text watcher follows ({@link #owner}).</li>
 * <li>17: a frame-change task queued on a {@link TaskHost}: the click that asked ({@link #owner})
 * and the frame's name ({@link #value}).</li>
 * <li>21: pointer changes ({@link #value}) with the event they came from ({@link #owner}).</li>
 * <li>29: a default style ({@link #owner}) and colour ({@link #value}).</li>
 * <li>an icon count listener: the style item ({@link #owner}, also {@link #host}) whose widget
 * config ({@link #value}, also {@link #config}) takes the new count.</li>
 * <li>{@link #of}: the key names a JSON reader selects among ({@link #names}), by index.</li>
 * </ul>
 */
public class DefaultSpec implements IconCountListener, BillingClientStateListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    /** The same objects as owner and value, under the names the icon count views read. */
    public final Object host;
    public final Object config;
    public String[] names;
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public DefaultSpec(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.host = owner;
        this.config = value;
    }

    public DefaultSpec(int kind, Object owner, Object value, boolean unused) {
        this(kind, owner, value);
    }

    public DefaultSpec(int kind, boolean unused) {
        this(kind, null, null);
    }

    public DefaultSpec(EditText editText) {
        this(14, editText, null);
    }

    /** The key names a JSON object is read by; a reader answers a name's index in this order. */
    public static DefaultSpec of(String... names) {
        DefaultSpec spec = new DefaultSpec(0, null, null);
        spec.names = names.clone();
        return spec;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (kind != 6) {
            return;
        }
        BillingManager manager = (BillingManager) owner;
        manager.connected = result.code == BillingResult.OK;
        if (manager.connected && value != null) {
            ((Runnable) value).run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        if (kind == 6) {
            ((BillingManager) owner).connected = false;
        }
    }
}
