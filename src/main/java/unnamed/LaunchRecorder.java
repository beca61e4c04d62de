package unnamed;

/** When the drawer last started an app (ms since the epoch), so a quick second tap is not a new start. */
public final class LaunchRecorder {
    public static long lastLaunchTime;

    private LaunchRecorder() {
    }
}
