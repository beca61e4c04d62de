package unnamed;

import com.welrovan.lib.theme.widget.model.WidgetEntry;

import kotlin.jvm.functions.Function1;

/** A row of a theme's widget list; tapping it hands its entry to onSelected. */
public class WidgetEntryItem {
    public final WidgetEntry entry;
    public final Function1 onSelected;

    public WidgetEntryItem(WidgetEntry entry, Function1 onSelected) {
        this.entry = entry;
        this.onSelected = onSelected;
    }
}
