package com.lib.liveeffect.fingerslideanim;

/**
 * One finger-trail effect: a built-in one (its preview image and frame drawables) or a
 * downloaded one (its name, preview URL and frame files, read from the resource list by gson).
 */
public class MagicFingerItem {
    private int imageID;
    private int[] frameIds;
    private String name;
    private String previewUrl;
    private String[] data;

    public MagicFingerItem(int imageID, int[] frameIds) {
        this.imageID = imageID;
        this.frameIds = frameIds;
    }

    public int getImageID() {
        return imageID;
    }

    /** The frame drawables of a built-in effect (null for a downloaded one). */
    public int[] getFrameIds() {
        return frameIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /** The frame files of a downloaded effect (null for a built-in one). */
    public String[] getData() {
        return data;
    }
}
