/*
 * Callback with one method, called on a workspace page change with an int argument.
 */
package com.mi.launcher;

public interface Workspace$OnWorkspacePageChangeListener {
    void onWorkspacePageChange(int i);
}
