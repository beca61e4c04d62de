package unnamed;

import java.util.HashMap;

/**
 * Tag ("layout/name_0") to layout id table of the com.midelor.util module, whose mapper reads it.
 * That module binds no layouts, so the table is empty.
 */
public final class LayoutRegistry {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutRegistry() {
    }
}
