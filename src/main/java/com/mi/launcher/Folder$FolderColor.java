/*
 * Five fixed packed color values; getColor returns the stored int for the given constant unchanged
 * and throws NullPointerException on null.
 */
package com.mi.launcher;

enum Folder$FolderColor {
    FOLDER_COLOR_1(-460819),
    FOLDER_COLOR_2(-6630913),
    FOLDER_COLOR_3(-8985682),
    FOLDER_COLOR_4(-1131138),
    FOLDER_COLOR_5(-794227);

    private final int color;

    Folder$FolderColor(final int colorResId) {
        color = colorResId;
    }

    public static int getColor(Folder$FolderColor colorValue) {
        return colorValue.color;
    }
}
