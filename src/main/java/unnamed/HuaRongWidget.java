package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.mi.launcher.cool.R;

/**
 * The sliding puzzle (Hua Rong Road): the saved board ("huarong_board", nine digits row by row,
 * 0 the empty cell), solved before the first game, drawn as three rows.
 */
public final class HuaRongWidget extends CollectionWidget {
    public static final String SOLVED = "123456780";

    public HuaRongWidget(Context context, AppWidgetManager manager, int appWidgetId) {
        super(context, appWidgetId, "HuaRongRoad1", "Game");
        String board = prefs.getString("huarong_board", SOLVED);
        if (board.length() != 9) {
            board = SOLVED;
        }
        setText(R.id.widget_main, boardText(board));
        setText(R.id.widget_sub, SOLVED.equals(board) ? "Solved" : "");
        push(manager);
    }

    static String boardText(String board) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            char c = board.charAt(i);
            sb.append(c == '0' ? '\u00B7' : c);
            sb.append(i % 3 == 2 ? (i < 8 ? "\n" : "") : " ");
        }
        return sb.toString();
    }
}
