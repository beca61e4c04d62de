package unnamed;

/**
 * The state of one ad placement: status "none", "loading" or "suc", the loaded ad and the
 * response, and the start times of the load and show that are being timed.
 */
public class AdState {
    public String status = "none";
    public String loadStatus = "none";
    public ads_mobile_sdk.ug ad;
    public ads_mobile_sdk.ug adResponse;
    public long loadedMillis;
    public long loadStartMillis = -1L;
    public boolean measuringLoad;
    public long showStartMillis = -1L;
    public boolean measuringShow;
    public int refreshCount;

    /** Counts a change of the state, so views showing the placement update. */
    public void refreshState() {
        refreshCount++;
    }

    @Override
    public String toString() {
        return "AdState(status=" + status + ", loadStatus=" + loadStatus + ", ad=" + ad + ")";
    }
}
