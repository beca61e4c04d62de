/*
 * Single-constant enum of the paged view's content types.
 */
package com.mi.launcher;

public enum AppsCustomizePagedView$ContentType {
    Applications
}
