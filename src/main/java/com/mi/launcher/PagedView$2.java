package com.mi.launcher;

/**
 * A step posted to a paged view. Kind 1 (Folder$11 told of a change by the drawer's listener):
 * the drawer updates its pages for the changed packages.
 */
final class PagedView$2 implements Runnable {
    private final int kind;
    private final Object owner;

    PagedView$2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AppsCustomizePagedView) ((Folder$11) owner).switching_field).onPackagesUpdated();
        }
    }
}
