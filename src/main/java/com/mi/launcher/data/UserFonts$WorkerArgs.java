package com.mi.launcher.data;

/**
 * Progress of a font scan, sent to the scan's handler: the package being scanned, how many font
 * apps were found so far, and (at the end) whether any fonts were saved.
 */
public final class UserFonts$WorkerArgs {
    public String PkgName;
    public int PkgCount;
    public boolean isSave;
}
