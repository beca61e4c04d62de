/*
 * Enum of three change kinds: add, update and remove.
 */
package com.mi.launcher;

public enum AppsCustomizePagedView$Type {
    Add, Update, Remove
}
