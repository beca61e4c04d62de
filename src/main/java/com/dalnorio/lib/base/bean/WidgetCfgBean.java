package com.dalnorio.lib.base.bean;

/**
 * Configuration of one widget style as the collection stores it (Gson reads it back from the
 * "widget_cfg_bean" preference): the style's type name and the preview image that stands for it.
 */
public class WidgetCfgBean {
    private String type;
    private String preview_name;
    private String preview;
    private String category;
    private String name;
    private boolean prime;
    private boolean is_recommend;
    private boolean is_new;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPreview_name() {
        return preview_name;
    }

    public void setPreview_name(String previewName) {
        this.preview_name = previewName;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /** The collection category the style is listed under, e.g. "Clock". */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** The style's name as the collection shows it. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** True for styles that only prime unlocks. */
    public boolean getPrime() {
        return prime;
    }

    public void setPrime(boolean prime) {
        this.prime = prime;
    }

    /** True for styles of the Recommend tab. */
    public boolean is_recommend() {
        return is_recommend;
    }

    public void setRecommend(boolean recommend) {
        this.is_recommend = recommend;
    }

    /** True for styles shown as new. */
    public boolean is_new() {
        return is_new;
    }

    public void setNew(boolean isNew) {
        this.is_new = isNew;
    }
}
