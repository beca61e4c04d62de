package com.mi.launcher.util;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Sorting forms of app names: accents are dropped and letters put in upper case, so that "Émail"
 * sorts and is indexed with "Email" under E.
 */
public final class WordLocaleUtils {
    private static WordLocaleUtils sInstance;

    private WordLocaleUtils() {
    }

    public static synchronized WordLocaleUtils getIntance() {
        if (sInstance == null) {
            sInstance = new WordLocaleUtils();
        }
        return sInstance;
    }

    /** The name in its sorting form; its first character is the letter the name files under. */
    public String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        String decomposed = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
        String plain = decomposed.replaceAll("\\p{Mn}+", "");
        return plain.toUpperCase(Locale.getDefault());
    }

    /** The key that orders names: the sorting form, or "#" for names with nothing to sort by. */
    public String getSortKey(String name) {
        String letters = getFirstLetter(name);
        return letters.isEmpty() ? "#" : letters;
    }
}
