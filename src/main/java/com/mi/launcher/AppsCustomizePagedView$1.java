/*
 * An empty Runnable; running it has no effect at all.
 */
package com.mi.launcher;

final class AppsCustomizePagedView$1 implements Runnable {
    @Override
    public final void run() {
    }
}
