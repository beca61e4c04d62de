package com.teldarel.edit.lib.bean;

/**
 * An icon theme of the icon editor, as the icon server describes it in JSON: its name (also the
 * folder its pictures are unpacked into), where to download its pictures, and the picture names
 * (without ".png") for a 1x1 icon, then the 1x2, 2x1 and 2x2 capsules.
 */
public class IconEditThemeBean {
    public String name;
    public String download_url;
    public String[] icon;
}
