package unnamed;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/** The widget configs the collection offers, loaded once and shared. */
public final class WidgetCfgRepository {
    public static final ArrayList<WidgetCfgBean> widgetCfgList = new ArrayList<>();

    private WidgetCfgRepository() {
    }
}
