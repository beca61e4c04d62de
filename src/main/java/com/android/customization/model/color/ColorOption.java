package com.android.customization.model.color;

/** A colour choice of the colour section: its title and whether it needs prime. */
public class ColorOption {
    public String title;
    public boolean primeTag;

    public ColorOption(String title) {
        this.title = title;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }
}
