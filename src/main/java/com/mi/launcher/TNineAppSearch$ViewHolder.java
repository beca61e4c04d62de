/*
 * Holds the one cell view the adapter caches per grid position.
 */
package com.mi.launcher;

final class TNineAppSearch$ViewHolder {
    BubbleTextView mAppIconTitleIntent;
}
