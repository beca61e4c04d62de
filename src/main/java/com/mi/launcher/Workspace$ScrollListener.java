package com.mi.launcher;

/**
 * Told about the scrolling of the home screen pages. Its callers (Launcher$24) implement no method
 * of it, so it declares none.
 */
interface Workspace$ScrollListener {
}
