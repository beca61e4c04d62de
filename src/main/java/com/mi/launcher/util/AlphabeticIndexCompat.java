package com.mi.launcher.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * The section (fast-scroll letter) an app name belongs to: its first letter in upper case,
 * accents dropped, or "#" for names that start with a digit or a sign.
 */
public class AlphabeticIndexCompat {
    private final WordLocaleUtils mLocaleUtils = WordLocaleUtils.getIntance();

    public AlphabeticIndexCompat(Context context) {
    }

    public String computeSectionName(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            return "#";
        }
        String letters = mLocaleUtils.getFirstLetter(title.toString());
        if (letters.isEmpty()) {
            return "#";
        }
        int codePoint = letters.codePointAt(0);
        if (!Character.isLetter(codePoint)) {
            return "#";
        }
        return new String(Character.toChars(codePoint));
    }
}
