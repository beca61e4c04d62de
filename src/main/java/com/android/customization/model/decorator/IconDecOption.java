package com.android.customization.model.decorator;

/**
 * An icon decoration the user can put on app icons: its title, its picture, and where it sits
 * (scale and offsets relative to the icon), with its index in the list.
 */
public class IconDecOption {
    public final String decTitle;
    public final IconMarkBean iconMarkBean;
    public float decScale = 1.0f;
    public float offsetX;
    public float offsetY;
    public int index;

    public IconDecOption(String decTitle, IconMarkBean iconMarkBean) {
        this.decTitle = decTitle;
        this.iconMarkBean = iconMarkBean;
    }
}
