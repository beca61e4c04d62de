package com.dalnorio.lib.framewidget;

import java.util.ArrayList;
import java.util.List;

import com.dalnorio.lib.base.bean.Size;

/**
 * A photo frame of the frame widget as the frame list (JSON) describes it: names of its images,
 * its span ("2x2" or "4x2"), where its resources download from, its photo slots (Size), and the
 * cropped photo (Uri) the user put in each slot.
 */
public class FrameWidgetBean {
    private String frame_name;
    private String frame_preview;
    private String frame_back;
    private String frame_span;
    private String download_url;
    private List<Size> size = new ArrayList<>();
    private transient List frame_item_crop = new ArrayList();

    public String getFrame_name() {
        return frame_name;
    }

    public String getFrame_preview() {
        return frame_preview;
    }

    public String getFrame_back() {
        return frame_back;
    }

    public String getFrame_span() {
        return frame_span;
    }

    public String getDownload_url() {
        return download_url;
    }

    public List getSize() {
        return size;
    }

    public List getFrame_item_crop() {
        if (frame_item_crop == null) {
            frame_item_crop = new ArrayList();
        }
        return frame_item_crop;
    }
}
