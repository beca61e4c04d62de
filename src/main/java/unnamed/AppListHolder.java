package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds the apps a package broadcast concerns. */
public class AppListHolder {
    public final List apps = new ArrayList();
}
