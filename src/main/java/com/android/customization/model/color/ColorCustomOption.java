package com.android.customization.model.color;

/** A colour choice built from the icon pack in use; it carries that icon pack's name. */
public class ColorCustomOption extends ColorOption {
    public String iconpackName;

    public ColorCustomOption(String title) {
        super(title);
    }

    public void setIconpack_name(String iconpackName) {
        this.iconpackName = iconpackName;
    }
}
