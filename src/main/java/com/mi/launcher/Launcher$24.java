/*
 * Workspace$ScrollListener implementation with no members of its own.
 */
package com.mi.launcher;

final class Launcher$24 implements Workspace$ScrollListener {}
