/*
 * Mutable record of a client, its connection flag, features and status.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureState {
    public FeatureClient client;
    public boolean connected;
    public Feature[] features;
    public int status;
}
