package com.welrovan.lib.theme.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the theme store's lists: a built-in theme, an installed theme app or a theme
 * downloaded as a zip into the theme folder, with its preview images and store data.
 */
public class ThemeDataBeans implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mThemeName;
    public String mThemePackageName;
    /** The folder (or file) of the theme's images on storage. */
    public String mImgFilePath;
    /** The first preview image's address, and the theme zip's address. */
    public String mImgUrl;
    public String mImgZipUrl;
    public boolean mIsApply;
    /** True for a theme kept as a zip in the theme folder (not an app). */
    public boolean mIsZipTheme;
    /** When the theme's folder was last changed; 0 while it is not on storage. */
    public long mThemeFileLastModified;
    /** Preview images, and the tall (9:19) ones. */
    public ArrayList<String> mThemePreview = new ArrayList<>();
    public ArrayList<String> mThemePreview9_19 = new ArrayList<>();
    /** True for a built-in theme whose preview is tall. */
    public boolean internalTheme9_19;
    /** The store's "new"/"hot" mark (0 none). */
    public int mNewHotType;
    /** Position of a built-in theme in the list. */
    public int mPosition;
    /** Name of the drawable that previews a built-in theme. */
    public String mPreviewDrawableName;
    /** The launcher a store theme is made for. */
    public String launcherTag = "";
    /** True for a theme that needs prime. */
    public boolean primeFlag;
    /** The theme format's version. */
    public int version;
}
