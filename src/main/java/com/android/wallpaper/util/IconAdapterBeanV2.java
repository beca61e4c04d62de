package com.android.wallpaper.util;

/**
 * An icon colour pack offered by the resource server (its JSON answer): its name and, for packs
 * kept as a zip, the zip's address.
 */
public class IconAdapterBeanV2 {
    private String packName;
    private String zipUrl;

    public String getPackName() {
        return packName;
    }

    public String getZipUrl() {
        return zipUrl;
    }
}
