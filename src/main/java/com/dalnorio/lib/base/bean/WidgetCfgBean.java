package com.dalnorio.lib.base.bean;

/**
 * Configuration of one widget style as the collection stores it (Gson reads it back from the
 * "widget_cfg_bean" preference): the style's type name and the preview image that stands for it.
 */
public class WidgetCfgBean {
    private String type;
    private String preview_name;
    private String preview;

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
}
