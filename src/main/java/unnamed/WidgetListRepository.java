package unnamed;

/** The online widget list; an empty URL means no online widgets. */
public final class WidgetListRepository {
    public static String widgetsUrl = "";

    private WidgetListRepository() {
    }
}
