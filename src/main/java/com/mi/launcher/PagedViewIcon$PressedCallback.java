package com.mi.launcher;

/** Told which drawer icon is being pressed, so that only one shows as pressed at a time. */
public interface PagedViewIcon$PressedCallback {
    void iconPressed(PagedViewIcon icon);
}
