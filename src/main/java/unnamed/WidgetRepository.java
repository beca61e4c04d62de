package unnamed;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every widget style of the collection, category by category in WidgetConfig2.CATEGORIES order:
 * a style is prime-only when it is in LOCKED_NAMES, recommended when it is in RECOMMENDED_NAMES.
 */
public final class WidgetRepository {
    public static ArrayList allWidgets = build();

    private WidgetRepository() {
    }

    public static ArrayList<WidgetCfgBean> build() {
        List<String> locked = Arrays.asList(WidgetConfig2.LOCKED_NAMES);
        List<String> recommended = Arrays.asList(WidgetConfig2.RECOMMENDED_NAMES);
        ArrayList<WidgetCfgBean> list = new ArrayList<>();
        for (String category : WidgetConfig2.CATEGORIES) {
            String[] names = WidgetConfig2.CATEGORY_TABLE.get(category);
            if (names == null) {
                continue;
            }
            for (String name : names) {
                WidgetCfgBean bean = new WidgetCfgBean();
                bean.setType(name);
                bean.setName(name);
                bean.setCategory(category);
                bean.setPrime(locked.contains(name));
                bean.setRecommend(recommended.contains(name));
                list.add(bean);
            }
        }
        return list;
    }
}
