package com.mi.launcher.data;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * The font the user chose for icon labels. The preference "pref_theme_select_font" holds it as
 * "FAMILY;STYLE;source;packageName;fontPath;", for example "SANS_SERIF;Light;system;null;null;"
 * for a system font, or a font file of a font app or on storage.
 */
public final class UserFonts {
    static final String PREF_SELECT_FONT = "pref_theme_select_font";
    static final String DEFAULT_FONT = "DEFAULT;NORMAL;system;null;null;";

    private UserFonts() {
    }

    private static String[] selectedFont(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_SELECT_FONT, DEFAULT_FONT);
        if (TextUtils.isEmpty(value)) {
            value = DEFAULT_FONT;
        }
        String[] parts = value.split(";", -1);
        if (parts.length < 5) {
            parts = DEFAULT_FONT.split(";", -1);
        }
        return parts;
    }

    /** The chosen typeface; the default one when it cannot be loaded. */
    public static Typeface getTypefaceFromPref(Context context) {
        String[] font = selectedFont(context);
        String family = font[0];
        String style = font[1];
        String source = font[2];
        String packageName = font[3];
        String fontPath = font[4];
        Typeface typeface = null;
        if ("system".equals(source)) {
            typeface = systemTypeface(family, style);
        } else {
            try {
                if (!isNull(fontPath) && new File(fontPath).isFile()) {
                    typeface = Typeface.createFromFile(fontPath);
                } else if (!isNull(packageName) && !isNull(fontPath)) {
                    Context fontContext = context.createPackageContext(packageName, 0);
                    typeface = Typeface.createFromAsset(fontContext.getAssets(), fontPath);
                }
            } catch (Exception e) {
                Log.w("Launcher.UserFonts", "Font " + family + " cannot be loaded", e);
                typeface = null;
            }
        }
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    /** The Typeface style (NORMAL, BOLD ...) of the chosen font. */
    public static int getTypefaceStyleFromPref(Context context) {
        return getFontStyleInte(selectedFont(context)[1]);
    }

    /** The Typeface style constant of a style name; NORMAL for the weights (Light, Thin ...). */
    public static int getFontStyleInte(String style) {
        if ("BOLD".equalsIgnoreCase(style)) {
            return Typeface.BOLD;
        }
        if ("ITALIC".equalsIgnoreCase(style)) {
            return Typeface.ITALIC;
        }
        if ("BOLD_ITALIC".equalsIgnoreCase(style)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    private static Typeface systemTypeface(String family, String style) {
        String name;
        if ("SANS_SERIF".equals(family)) {
            name = "sans-serif";
        } else if ("SERIF".equals(family)) {
            name = "serif";
        } else if ("MONOSPACE".equals(family)) {
            name = "monospace";
        } else {
            return Typeface.create(Typeface.DEFAULT, getFontStyleInte(style));
        }
        if ("Light".equals(style)) {
            name += "-light";
        } else if ("Condensed".equals(style)) {
            name += "-condensed";
        } else if ("Thin".equals(style)) {
            name += "-thin";
        }
        return Typeface.create(name, getFontStyleInte(style));
    }

    private static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
