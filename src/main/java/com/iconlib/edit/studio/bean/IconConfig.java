package com.iconlib.edit.studio.bean;

/**
 * An icon studio configuration, known by its title: the name the editor shows and the folder it
 * is saved under (an empty title is a new, unsaved one).
 */
public class IconConfig {
    public String title;

    public IconConfig(String title) {
        this.title = title;
    }
}
