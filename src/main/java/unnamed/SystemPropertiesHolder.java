package unnamed;

import java.lang.reflect.Method;

/** The platform's hidden SystemProperties class and its getBoolean, looked up once by reflection. */
public final class SystemPropertiesHolder {
    public static Class systemPropertiesClass;
    public static Method getBooleanMethod;

    private SystemPropertiesHolder() {
    }
}
