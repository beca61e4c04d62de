package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo;
import com.welrovan.lib.theme.widget.model.WidgetEntry;

/** Turns a theme's widget entry into the request the launcher applies (the widget's own size). */
public final class WidgetApplyMapper {
    private WidgetApplyMapper() {
    }

    public static WidgetApplyInfo toApplyInfo(WidgetEntry entry) {
        return new WidgetApplyInfo(entry.name, entry.type, null, null);
    }
}
