/*
 * Groups static helpers: quiet closing and copying of streams, exception throwers, a rounded-rect
 * path, memory readings, and the live effect catalogue. Each list getter constructs new item
 * objects on every call, so items from two calls are never the same instances. Lookups therefore
 * match by name, and getItem joins every list before a linear search in which the earliest entry
 * with a matching name wins.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import com.mi.launcher.cool.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stream helpers, memory figures, a rounded-rect path, and the live effect lists: each getter
 * builds a new list of the presets of one category, and the find methods look a preset up by
 * its stored name.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * A null stream is skipped and an IOException from close is dropped, so this can sit in a
     * finally block without a try of its own.
     */
    public static void closeInput(InputStream input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeOutput(OutputStream output) {
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies the whole input to the output; neither is closed. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        // Reads in 8192-byte chunks: a 20000-byte input takes reads of 8192, 8192 and 3616 bytes,
        // and the returned total is 20000.
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            // Only the count actually read is written, so stale bytes left in the buffer from a
            // longer earlier read never reach the output.
            output.write(buffer, 0, read);
            total += read;
        }
        // Flushed once at the end, before the count is returned; the caller still owns both
        // streams and must close them.
        output.flush();
        return total;
    }

    /**
     * Always throws IllegalStateException with the message; it never returns normally.
     */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws IllegalArgumentException unconditionally, so the caller must test its condition
     * before calling.
     */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Replaces the path with a rectangle whose corners are rounded by radius. */
    public static void makeRoundRectPath(Path path, RectF rect, float radius) {
        // Resetting first drops contours left from an earlier use of the same Path; one radius
        // serves both axes, so the corners are circular.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    /** Free memory in bytes as the activity manager reports it. */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // A null activity manager gives 0 rather than an exception.
        if (am == null) {
            return 0L;
        }
        am.getMemoryInfo(info);
        return info.availMem;
    }

    /** Total memory in bytes from /proc/meminfo's MemTotal line; 0 when it cannot be read. */
    public static long getTotalMemory() {
        // Only the first line is read, and its second whitespace-separated field is taken as
        // kilobytes: "MemTotal: 3809528 kB" splits into three parts, and 3809528 * 1024 gives
        // 3900956672 bytes.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line = reader.readLine();
            if (line != null) {
                // Trimming first stops leading spaces from producing an empty first field that
                // would move the number to index 2.
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 2) {
                    return Long.parseLong(parts[1]) * 1024L;
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
        // Reached on an empty file, a line with fewer than two fields, a read failure or a
        // non-numeric field.
        return 0L;
    }

    public static ArrayList<LiveEffectItem> getWeatherItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_rain, "rain"));
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_snow, "snow"));
        return items;
    }

    public static ArrayList<LiveEffectItem> getFlowerItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_sakura, "sakura"));
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_petals, "petal"));
        return items;
    }

    public static ArrayList<LiveEffectItem> getLeavesItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        // Both leaves presets share one title string; only their names, "leaves0" and "leaves1",
        // tell them apart in lookups.
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_leaves_title, "leaves0"));
        items.add(new GLLiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_leaves_title, "leaves1"));
        return items;
    }

    public static ArrayList<LiveEffectItem> getAnimalItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new GLSceneEffectItem(R.drawable.live_effect_icon, R.string.live_effect_firefly, "firefly"));
        items.add(new GLSceneEffectItem(R.drawable.live_effect_icon, R.string.live_effect_butterfly, "butterfly"));
        return items;
    }

    /** Neon lamps along the edge, and the breath light whose colours the user picks. */
    public static ArrayList<LiveEffectItem> getNeonLightItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectTypeSix(R.drawable.live_effect_icon, R.string.live_effect_neon_light_title, "lamb1"));
        items.add(new LiveEffectTypeSix(R.drawable.live_effect_icon, R.string.live_effect_neon_light_title, "lamb2"));
        items.add(new LiveEffectTypeThree(R.drawable.live_effect_icon, R.string.live_effect_breath_light, "breath_light"));
        return items;
    }

    public static ArrayList<LiveEffectItem> getFootprintItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectTypeSeven(R.drawable.live_effect_icon, R.string.live_effect_footprint_title, "footprint_default"));
        items.add(new LiveEffectTypeSeven(R.drawable.live_effect_icon, R.string.live_effect_footprint_title, "footprint_cat"));
        return items;
    }

    /** Edge effects: none, the neon light category and the RGB light. */
    public static ArrayList<LiveEffectItem> getEdgeEffectItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_none, "none"));
        items.add(new NeonLightLiveEffect(R.drawable.live_effect_icon, R.string.live_effect_neon_light_title, "neon_light"));
        // The colour array starts and ends with the same opaque red; the three trailing numbers
        // are passed to GradientSpec unchanged.
        items.add(new GradientSpec(R.drawable.live_effect_icon, R.string.live_effect_rgb_light, "rgb_light",
                new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFF0000}, 60, 12, 0));
        return items;
    }

    public static ArrayList<LiveEffectItem> getPhotoEffectItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_none, "none"));
        items.add(new CubePhotoEffect(R.drawable.live_effect_icon));
        items.add(new LiveEffectTypeEight(R.drawable.live_effect_icon, R.string.live_effect_bubble, "bubble"));
        items.add(new LiveEffectTypeNine(R.drawable.live_effect_icon, R.string.live_effect_sparkle, "sparkle"));
        return items;
    }

    /** Live effects over the home screen: none, the categories and the clock. */
    public static ArrayList<LiveEffectItem> getLiveEffectItems() {
        ArrayList<LiveEffectItem> items = new ArrayList<>();
        items.add(new LiveEffectItem(R.drawable.live_effect_icon, R.string.live_effect_none, "none"));
        items.add(new LiveEffectTypeZero(R.drawable.live_effect_icon, R.string.live_effect_weathers_title, "weathers"));
        items.add(new LiveEffectTypeOne(R.drawable.live_effect_icon, R.string.live_effect_flowers_title, "flower"));
        items.add(new TitledItem(R.drawable.live_effect_icon, R.string.live_effect_leaves_title, "leaves"));
        items.add(new AnimalLiveEffect(R.drawable.live_effect_icon, R.string.live_effect_animals_title, "animals"));
        // The neon and RGB lights: their settings screens make them the edge effect.
        items.add(getEdgeEffectItems().get(1));
        items.add(new FootprintLiveEffect(R.drawable.live_effect_icon, R.string.live_effect_footprint_title, "footprint"));
        // Index 1 of the edge list is the neon light and index 2 the RGB light; each call builds a
        // whole new edge list, so reordering getEdgeEffectItems changes which items land here.
        items.add(getEdgeEffectItems().get(2));
        // The name is capitalised, and the name comparison is case-sensitive, so a lookup for
        // "clock" finds nothing.
        items.add(new LiveEffectTypeFive(R.drawable.live_effect_icon, R.string.live_effect_clock, "Clock"));
        return items;
    }

    /** The item of that name in the list, or null. */
    public static LiveEffectItem findItemByName(String name, ArrayList<LiveEffectItem> items) {
        if (items == null) {
            return null;
        }
        for (LiveEffectItem item : items) {
            // TextUtils.equals also treats two nulls as equal, so a null name matches the first
            // item whose name is null.
            if (TextUtils.equals(item.name, name)) {
                return item;
            }
        }
        return null;
    }

    public static LiveEffectItem findItem(String name, ArrayList<LiveEffectItem> items) {
        return findItemByName(name, items);
    }

    /** The item of that name in any list, or null. */
    public static LiveEffectItem getItem(String name) {
        // The live list comes first, so names found in several lists, such as "none", "neon_light"
        // and "rgb_light", resolve to the live list's object; every call rebuilds all nine lists.
        ArrayList<LiveEffectItem> all = new ArrayList<>(getLiveEffectItems());
        all.addAll(getEdgeEffectItems());
        all.addAll(getPhotoEffectItems());
        all.addAll(getWeatherItems());
        all.addAll(getFlowerItems());
        all.addAll(getLeavesItems());
        all.addAll(getAnimalItems());
        all.addAll(getNeonLightItems());
        all.addAll(getFootprintItems());
        return findItemByName(name, all);
    }
}
