package com.welrovan.lib.theme.model;

import java.io.File;

/**
 * One theme in the store: an installed theme package or a theme from the online config. The
 * online tab and the installed tab name some fields differently (theme name / title, theme path /
 * directory, preview URL / preview, new-hot tag / hot tag, online / remote, index / position);
 * each pair is one field.
 */
public class ThemeItem {
    private String packageName;
    private String title;
    private String directory;
    private String preview;
    private int hotTag;
    private int primeTag;
    private String apkUrl;
    private boolean remote;
    private boolean applied;
    private int position;
    private long lastModified;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThemeName() {
        return title;
    }

    public void setThemeName(String name) {
        this.title = name;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getThemePath() {
        return directory;
    }

    public void setThemePath(String path) {
        this.directory = path;
    }

    public String getPreviewUrl() {
        return preview;
    }

    public void setPreviewUrl(String url) {
        this.preview = url;
    }

    public void setPreview(String url) {
        this.preview = url;
    }

    public void setNewHotTag(int tag) {
        this.hotTag = tag;
    }

    public void setHotTag(int tag) {
        this.hotTag = tag;
    }

    public int getHotTag() {
        return hotTag;
    }

    public void setPrimeTag(int tag) {
        this.primeTag = tag;
    }

    public int getPrimeTag() {
        return primeTag;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setOnline(boolean online) {
        this.remote = online;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /** The theme in use now. */
    public boolean isCurrent() {
        return applied;
    }

    public void setIndex(int index) {
        this.position = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * A theme from the config whose folder has been downloaded: it is applied from its files and
     * can be uninstalled by deleting the folder. Installed theme packages are not.
     */
    public boolean isInstalled() {
        return remote && directory != null && title != null && new File(directory + title).exists();
    }
}
