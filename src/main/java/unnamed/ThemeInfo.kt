package unnamed

import android.content.Context
import org.json.JSONObject
import java.io.File

/**
 * The colour set of an icon-colour-adapter theme (its icon_color_adapter.json): the pack's name
 * and named colours ("surface", "primary", ...), which the theme's icons and widgets take on.
 */
class ThemeInfo(val context: Context) {
    /** The pack the colours belong to; empty until loaded. */
    @JvmField
    var packName: String = ""

    /** Colour names, and the colour of each name at the same index. */
    @JvmField
    val colorNames = ArrayList<String>()
    @JvmField
    val colorValues = ArrayList<Int>()

    /**
     * Reads the file: {"packName": "...", "colors": {"name": "#RRGGBB", ...}}. A file that is
     * missing or not JSON leaves the set empty.
     */
    fun loadFromFile(file: File) {
        colorNames.clear()
        colorValues.clear()
        val json = try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            return
        }
        packName = json.optString("packName", "")
        val colors = json.optJSONObject("colors") ?: return
        val names = colors.keys()
        while (names.hasNext()) {
            val name = names.next()
            val color = try {
                android.graphics.Color.parseColor(colors.getString(name))
            } catch (e: Exception) {
                continue
            }
            colorNames.add(name)
            colorValues.add(color)
        }
    }

    companion object {
        /** The colour of the name in a set of (names, colours); fallback when it has none. */
        fun getColor(colors: Pair<List<String>, List<Int>>, name: String, fallback: Int): Int {
            val index = colors.first.indexOf(name)
            return if (index >= 0 && index < colors.second.size) colors.second[index] else fallback
        }
    }
}
