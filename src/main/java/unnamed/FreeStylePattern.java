package unnamed;

/** A free-style widget pattern: the preset switch value it is stored as and how many apps it shows. */
public class FreeStylePattern {
    public final int switchPattern;
    public final int appsCount;

    public FreeStylePattern(int switchPattern, int appsCount) {
        this.switchPattern = switchPattern;
        this.appsCount = appsCount;
    }

    public int getSwitchPattern() {
        return switchPattern;
    }

    public int getAppsCount() {
        return appsCount;
    }
}
