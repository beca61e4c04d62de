/*
 * Holds the widget editor's static catalogue of style names and one editable widget's settings.
 * The static block builds FRAME_NAMES first because later arrays and the category table index into
 * or reuse it, then fills the other name lists, CATEGORY_TABLE and RECOMMENDED_NAMES. Instances
 * carry per-widget fields with defaults, and toString prints only widgetId, title and type.
 */
package unnamed;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.HashMap;

// Widget editor configuration
public final class WidgetConfig2 extends EditConfig {
    /**
     * Twenty category names; in the table, 4x1 maps to TIME_NAMES and Frame to FRAME_NAMES.
     */
    public static final String[] CATEGORIES = new String[]{
            "Recommend", "WidgetSet", "4x1", "Clock", "Calendar", "Countdown",
            "Weather", "Frame", "X-Panel", "Battery", "Game", "Island",
            "Quote", "Shortcut", "SuperFolder", "GIF", "Usage", "Music", "Todo", "Effect"};

    public static final String[] FRAME_NAMES;
    public static final String[] ALL_NAMES;
    public static final String[] SPECIAL_NAMES;
    public static final String[] LOCKED_NAMES;
    public static final String[] ROLL_NAMES;
    public static final String[] SHORTCUT_NAMES;
    public static final String[] WIDGET_SET_NAMES;
    public static final String[] TIME_NAMES;
    public static final String[] RECOMMENDED_NAMES;
    /** The widget style names of each category (every CATEGORIES entry but Recommend). */
    public static final HashMap<String, String[]> CATEGORY_TABLE;

    static {
        // Index i holds Frame(i+1) for i from 0 to 29, e.g. index 21 is Frame22, and index 30 is
        // RollPhoto.
        String[] frames = new String[31];
        frames[0] = "Frame1"; frames[1] = "Frame2"; frames[2] = "Frame3"; frames[3] = "Frame4";
        frames[4] = "Frame5"; frames[5] = "Frame6"; frames[6] = "Frame7"; frames[7] = "Frame8";
        frames[8] = "Frame9"; frames[9] = "Frame10"; frames[10] = "Frame11"; frames[11] = "Frame12";
        frames[12] = "Frame13"; frames[13] = "Frame14"; frames[14] = "Frame15"; frames[15] = "Frame16";
        frames[16] = "Frame17"; frames[17] = "Frame18"; frames[18] = "Frame19"; frames[19] = "Frame20";
        frames[20] = "Frame21"; frames[21] = "Frame22"; frames[22] = "Frame23"; frames[23] = "Frame24";
        frames[24] = "Frame25"; frames[25] = "Frame26"; frames[26] = "Frame27"; frames[27] = "Frame28";
        frames[28] = "Frame29"; frames[29] = "Frame30"; frames[30] = "RollPhoto";
        // Must be assigned before ALL_NAMES, LOCKED_NAMES and the Frame table entry read it.
        FRAME_NAMES = frames;
        // Shares no name with LOCKED_NAMES, e.g. Weather1 to 4 and 8 to 10 here against Weather5
        // to 7 there; Clock1 to Clock39 each appear in exactly one of this list, LOCKED_NAMES
        // (Clock7, Clock8), SPECIAL_NAMES (Clock22) and ROLL_NAMES (Clock20). Frames are taken by
        // index, so indices 0 to 14, 21, 22 and 27 to 30 give Frame1 to 15, Frame22, Frame23,
        // Frame28 to 30 and RollPhoto.
        ALL_NAMES = new String[]{
                "Battery_1", "Battery_2", "Battery_3", "Battery_4", "Battery_5", "Battery_6",
                "Battery_7", "Battery_8", "Battery_9", "Battery_10", "Battery_11", "Battery_12",
                "Battery_13", "Battery_14", "Battery_15",
                "Clock1", "Clock2", "Clock3", "Clock4", "Clock5", "Clock6", "Clock9", "Clock10", "Clock11", "Clock12", "Clock13", "Clock14",
                "Clock15", "Clock16", "Clock17", "Clock18", "Clock19", "Clock21", "Clock23", "Clock24", "Clock25", "Clock26", "Clock27",
                "Clock28", "Clock29", "Clock30", "Clock31", "Clock32", "Clock33", "Clock34", "Clock35", "Clock36", "Clock37", "Clock38", "Clock39",
                "Calendar1", "Calendar2", "Calendar3", "Calendar4", "Calendar5", "Calendar7", "Calendar10",
                "CountDown1", "CountDown2", "CountDown3", "CountDown4", "CountDown6", "CountDown8",
                "Weather1", "Weather2", "Weather3", "Weather4", "Weather8", "Weather9", "Weather10",
                "Island_1", "Effect1",
                "X-Panel1", "X-Panel3", "X-Panel5", "X-Panel8",
                FRAME_NAMES[0], FRAME_NAMES[1], FRAME_NAMES[2], FRAME_NAMES[3], FRAME_NAMES[4], FRAME_NAMES[5], FRAME_NAMES[6], FRAME_NAMES[7],
                FRAME_NAMES[8], FRAME_NAMES[9], FRAME_NAMES[10], FRAME_NAMES[11], FRAME_NAMES[12], FRAME_NAMES[13], FRAME_NAMES[14], FRAME_NAMES[21], FRAME_NAMES[22],
                FRAME_NAMES[27], FRAME_NAMES[28], FRAME_NAMES[29], FRAME_NAMES[30],
                "Shortcut2", "Shortcut5", "Shortcut6", "Shortcut10", "Shortcut11", "Shortcut12",
                "SuperFolder5", "SuperFolder6", "SuperFolder7", "SuperFolder8", "SuperFolder10", "SuperFolder12",
                "GIF1", "GIF2", "GIF3", "GIF4", "GIF5", "GIF6", "GIF7", "GIF8", "GIF9", "GIF10", "GIF11", "GIF12",
                "Usage1", "Usage3",
                "CoinToss1", "RollDice1", "DigitalWheel1",
                "Music2", "Music4", "Music6", "Music8",
                "Todo2", "Todo4", "Todo6", "Todo8",
                "Quote2", "Quote3"};
        // Apart from their table entries (Game and Clock), these two names appear in no other list
        // here.
        SPECIAL_NAMES = new String[]{"HuaRongRoad1", "Clock22"};
        // Its frame entries, indices 15 to 20 and 23 to 25, are Frame16 to 21 and Frame24 to 26.
        LOCKED_NAMES = new String[]{
                "Weather5", "Weather6", "Weather7", "CountDown5", "CountDown7", "CountDown9", "Calendar6", "Calendar8", "Calendar9", "Clock7", "Clock8",
                "X-Panel2", "X-Panel4", "X-Panel6", "X-Panel7", FRAME_NAMES[15], FRAME_NAMES[16], FRAME_NAMES[17], FRAME_NAMES[18], FRAME_NAMES[19], FRAME_NAMES[20], FRAME_NAMES[23], FRAME_NAMES[24], FRAME_NAMES[25],
                "SuperFolder1", "SuperFolder2", "SuperFolder3", "SuperFolder4", "SuperFolder9", "SuperFolder11",
                "Usage2", "Usage4", "Music1", "Music3", "Music5", "Music7", "Todo1", "Todo3", "Todo5", "Todo7", "Quote1"};
        // RollPhoto here also appears in ALL_NAMES and as the last FRAME_NAMES entry.
        ROLL_NAMES = new String[]{"Clock20", "RollPhoto"};
        // Shortcut1, 3, 4, 7, 8 and 9; the other six Shortcut styles are in ALL_NAMES, and the
        // Shortcut table entry lists all twelve.
        SHORTCUT_NAMES = new String[]{"Shortcut1", "Shortcut3", "Shortcut4", "Shortcut7", "Shortcut8", "Shortcut9"};
        WIDGET_SET_NAMES = new String[]{"WidgetSet1", "WidgetSet2", "WidgetSet3", "WidgetSet4", "WidgetSet5", "WidgetSet6", "WidgetSet7", "WidgetSet8", "WidgetSet9", "WidgetSet10"};
        // Its first two, Time1 and Time7, are also the Time pair in RECOMMENDED_NAMES.
        TIME_NAMES = new String[]{"Time1", "Time7", "Time2", "Time3", "Time4", "Time5", "Time6", "Time8", "Time9", "Time10", "Time11", "Time12", "Time13", "Time14", "Time15", "Time16"};
        // Category-to-names table: the widget styles the collection lists under each category.
        HashMap map = new HashMap();
        // Arrays keep the order written, which for several keys is not numeric, e.g. Clock starts
        // Clock15, Clock16, Clock20 and Countdown starts CountDown6.
        map.put("Weather", new String[]{"Weather1", "Weather2", "Weather3", "Weather4", "Weather5", "Weather6", "Weather7", "Weather8", "Weather9", "Weather10"});
        map.put("Clock", new String[]{"Clock15", "Clock16", "Clock20", "Clock17", "Clock18", "Clock19", "Clock13", "Clock12", "Clock11", "Clock14", "Clock9", "Clock10", "Clock6", "Clock3", "Clock7", "Clock4", "Clock8", "Clock5", "Clock1", "Clock2", "Clock21", "Clock22", "Clock23", "Clock24", "Clock25", "Clock26", "Clock27", "Clock28", "Clock29", "Clock30", "Clock31", "Clock32", "Clock33", "Clock34", "Clock35", "Clock36", "Clock37", "Clock38", "Clock39"});
        map.put("Countdown", new String[]{"CountDown6", "CountDown4", "CountDown3", "CountDown2", "CountDown5", "CountDown1", "CountDown7", "CountDown8", "CountDown9"});
        map.put("Calendar", new String[]{"Calendar10", "Calendar9", "Calendar8", "Calendar7", "Calendar5", "Calendar3", "Calendar4", "Calendar6", "Calendar1", "Calendar2"});
        // Mixes HuaRongRoad1 from SPECIAL_NAMES with three ALL_NAMES entries.
        map.put("Game", new String[]{"HuaRongRoad1", "CoinToss1", "RollDice1", "DigitalWheel1"});
        // Stores the same array object as FRAME_NAMES, not a copy, so writing an element through
        // either changes both; the WidgetSet and 4x1 entries share their arrays the same way.
        map.put("Frame", FRAME_NAMES);
        map.put("Quote", new String[]{"Quote1", "Quote2", "Quote3"});
        map.put("Battery", new String[]{"Battery_1", "Battery_2", "Battery_3", "Battery_4", "Battery_5", "Battery_6", "Battery_7", "Battery_8", "Battery_9", "Battery_10", "Battery_11", "Battery_12", "Battery_13", "Battery_14", "Battery_15"});
        map.put("X-Panel", new String[]{"X-Panel1", "X-Panel2", "X-Panel3", "X-Panel4", "X-Panel5", "X-Panel6", "X-Panel7", "X-Panel8"});
        map.put("WidgetSet", WIDGET_SET_NAMES);
        map.put("Island", new String[]{"Island_1"});
        map.put("Effect", new String[]{"Effect1"});
        map.put("4x1", TIME_NAMES);
        map.put("Shortcut", new String[]{"Shortcut1", "Shortcut2", "Shortcut3", "Shortcut4", "Shortcut5", "Shortcut6", "Shortcut7", "Shortcut8", "Shortcut9", "Shortcut10", "Shortcut11", "Shortcut12"});
        map.put("SuperFolder", new String[]{"SuperFolder1", "SuperFolder2", "SuperFolder3", "SuperFolder4", "SuperFolder5", "SuperFolder6", "SuperFolder7", "SuperFolder8", "SuperFolder9", "SuperFolder10", "SuperFolder11", "SuperFolder12"});
        map.put("GIF", new String[]{"GIF1", "GIF2", "GIF3", "GIF4", "GIF5", "GIF6", "GIF7", "GIF8", "GIF9", "GIF10", "GIF11", "GIF12"});
        map.put("Usage", new String[]{"Usage1", "Usage2", "Usage3", "Usage4"});
        map.put("Music", new String[]{"Music1", "Music2", "Music3", "Music4", "Music5", "Music6", "Music7", "Music8"});
        map.put("Todo", new String[]{"Todo1", "Todo2", "Todo3", "Todo4", "Todo5", "Todo6", "Todo7", "Todo8"});
        CATEGORY_TABLE = map;
        // Two styles from each of twelve categories, 24 in all; some, like Weather6 and Frame16,
        // are LOCKED_NAMES entries.
        RECOMMENDED_NAMES = new String[]{
                "WidgetSet1", "WidgetSet2", "Clock15", "Clock16", "Frame15", "Frame16",
                "Calendar5", "Calendar7", "Weather1", "Weather6", "CountDown4", "CountDown6",
                "X-Panel1", "X-Panel2", "Battery_1", "Battery_2", "Time1", "Time7",
                "SuperFolder1", "SuperFolder2", "GIF1", "GIF2", "Usage1", "Usage2"};
    }

    /**
     * Fields without initializers start as null, false or 0; of these, toString shows only type.
     */
    public String photoSource;
    public ArrayList photoList;
    public ArrayList extras;
    public long updateTime;
    public boolean noPhoto;
    public boolean pad;
    public ArrayList selectedItems;
    public String type;
    public WidgetCfgBean widgetCfg;
    /**
     * The list reference is final, but its contents can still change.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public String description = "";
    /**
     * Final with initializer -1, so every instance has widgetId -1, which toString prints.
     */
    public final int widgetId = -1;
    public boolean locked = false;
    public String title = "";
    public boolean edited = false;
    public int sizeIndex = 0;
    public boolean previewing = false;
    public boolean applied = false;
    public int columns = 7;
    public int rows = 3;
    public int spanX = 3;
    public String note = "";
    /**
     * Boxed, so unlike the primitive flags it can also hold null.
     */
    public Boolean enabled = Boolean.TRUE;
    public int styleIndex = 0;
    public boolean styleChanged = false;
    public Object extra = null;
    public int colorIndex = 0;
    public boolean colorChanged = false;
    public Object preview = null;
    public int alphaIndex = 0;
    public boolean alphaChanged = false;
    public Object cover = null;
    public String background = "bg_def";
    public boolean hasBackground = false;
    /**
     * Starts at -1, while the other index fields start at 0.
     */
    public int borderIndex = -1;
    public boolean hasOffset = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public final String SELECTED_PHOTO_KEY = "selected_photo_path";
    public String border = "border_none";
    public String lamination = "lamination_none";
    public String sizeKey = "widget_size_def";
    public boolean synced = false;
    public boolean saved = false;
    public boolean modified = false;
    public String label = "";
    public int version = 1;
    public ArrayList recentItems = new ArrayList();
    /** Target date widgets: true counts down to the date, false counts up from it. */
    public boolean countDown = true;
    /** Set when the apps chosen in the icon editor changed. */
    public boolean iconsChanged = false;
    public String tag = "";

    public WidgetConfig2() {
        // photoPath is inherited from EditConfig; the constructor sets it to photo_path_def for
        // every new instance.
        photoPath = "photo_path_def";
    }

    @Override
    public final String toString() {
        // A fresh instance prints EditWidgetConfig{widgetId=-1, title='', type='null'}, since type
        // starts null and StringBuilder appends null as the text null.
        StringBuilder sb = new StringBuilder("EditWidgetConfig{widgetId=");
        sb.append(widgetId);
        sb.append(", title='");
        sb.append(title);
        sb.append("', type='");
        sb.append(type);
        sb.append("'}");
        return sb.toString();
    }
}
