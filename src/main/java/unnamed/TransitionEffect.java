/*
 * Lays out each child page of a PagedView for the current scroll. It computes a clamped progress
 * from the distance between the screen centre and the page's centre, resets every transform
 * property, then applies the rotation, scale, translation, alpha or pivot of the one effect fixed
 * at construction. Each call starts from a reset, so screenScrolled must run again whenever the
 * scroll changes. NONE, STANDARD and any unlisted code leave the page reset.
 */
package unnamed;

import android.view.View;

import com.mi.launcher.PagedView;

/**
 * How pages look while they are swiped: each page is turned, scaled or moved by how far it is
 * from the screen centre (progress -1 .. 1, 0 when centred). The effect codes are those of
 * SettingData.getTransitionEffect (4096 none, 4097 standard, 4098 tablet ...).
 */
public final class TransitionEffect {
    public static final int NONE = 4096;
    public static final int STANDARD = 4097;
    public static final int TABLET = 4098;
    public static final int ZOOM_IN = 4099;
    public static final int ZOOM_OUT = 4100;
    public static final int ROTATE_UP = 4101;
    public static final int ROTATE_DOWN = 4102;
    public static final int CYLINDER_IN = 4103;
    public static final int CYLINDER_OUT = 4104;
    public static final int CUBE_IN = 4105;
    public static final int CUBE_OUT = 4112;
    public static final int FLIP = 4114;
    public static final int STACK = 4115;
    public static final int ACCORDION = 4116;
    public static final int WAVE = 4117;
    public static final int IN_AND_OUT = 4118;
    public static final int TOUCH_WIZ = 4119;

    private final int mType;

    TransitionEffect(int type) {
        mType = type;
    }

    /** Sets every page's look for the pages' current scroll (screenCenter in scroll pixels). */
    public void screenScrolled(PagedView pagedView, int screenCenter) {
        for (int i = 0; i < pagedView.getChildCount(); i++) {
            View page = pagedView.getChildAt(i);
            // Null or unmeasured pages are skipped, since a zero width would divide by zero in the
            // progress below.
            if (page == null || page.getWidth() == 0) {
                continue;
            }
            float center = page.getLeft() + page.getWidth() / 2f;
            // Example: a page with left 1080 and width 1080 has centre 1620; screenCenter 1620
            // gives 0, and screenCenter 540 gives -1. Positive values mean the page lies left of
            // the screen centre. Clamping keeps far pages at ±1, so no angle passes its full
            // value.
            float progress = Math.max(-1f, Math.min(1f, (screenCenter - center) / page.getWidth()));
            // Each effect sets only some properties, and STACK sets them only for positive
            // progress. Without this reset, a page would keep values from an earlier frame.
            reset(page);
            apply(page, progress);
        }
    }

    private static void reset(View page) {
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setAlpha(1f);
        // The pivots go back to the centre because CUBE, ACCORDION and the ROTATE effects move
        // them to an edge.
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
    }

    private void apply(View page, float progress) {
        float abs = Math.abs(progress);
        int w = page.getWidth();
        int h = page.getHeight();
        switch (mType) {
            case TABLET:
                // At progress 1 the page is turned -45 degrees about its vertical axis.
                page.setRotationY(-45f * progress);
                break;
            case ZOOM_IN:
                page.setScaleX(1f + 0.5f * abs);
                page.setScaleY(1f + 0.5f * abs);
                break;
            case ZOOM_OUT:
                page.setScaleX(1f - 0.4f * abs);
                page.setScaleY(1f - 0.4f * abs);
                break;
            case ROTATE_UP:
                page.setPivotY(0f);
                page.setRotation(-15f * progress);
                break;
            case ROTATE_DOWN:
                page.setPivotY(h);
                page.setRotation(15f * progress);
                break;
            case CYLINDER_IN:
                page.setRotationY(-12.5f * progress);
                break;
            case CYLINDER_OUT:
                page.setRotationY(12.5f * progress);
                break;
            case CUBE_IN:
                // The pivot is the edge facing the screen centre: the left edge for pages on the
                // right (negative progress). At ±1 the page is turned a full 90 degrees.
                page.setPivotX(progress < 0 ? 0f : w);
                page.setRotationY(-90f * progress);
                break;
            case CUBE_OUT:
                page.setPivotX(progress < 0 ? w : 0f);
                page.setRotationY(90f * progress);
                break;
            case FLIP:
                page.setRotationY(-180f * progress);
                // Shifting by w*progress cancels the page's slide and holds it at the screen
                // centre while it spins.
                page.setTranslationX(w * progress);
                // Past half a turn the page is hidden, so the back of a flipped page never shows.
                page.setAlpha(abs < 0.5f ? 1f : 0f);
                break;
            case STACK:
                // Only pages left of the centre are pinned by the translation and shrink, to 0.8
                // at progress 1. Pages on the right slide in normally over them.
                if (progress > 0) {
                    page.setTranslationX(w * progress);
                    page.setScaleX(1f - 0.2f * progress);
                    page.setScaleY(1f - 0.2f * progress);
                }
                break;
            case ACCORDION:
                page.setPivotX(progress < 0 ? 0f : w);
                // At abs 1 the width scales to 0, folding the page flat against the pivot edge.
                page.setScaleX(1f - abs);
                break;
            case WAVE:
                // The page is lifted by up to a tenth of its height; a 1920-pixel page at abs 1
                // rises 192 pixels.
                page.setTranslationY(-h * 0.1f * abs);
                break;
            case IN_AND_OUT:
                page.setScaleX(1f - 0.3f * abs);
                page.setScaleY(1f - 0.3f * abs);
                page.setAlpha(1f - 0.5f * abs);
                break;
            case TOUCH_WIZ:
                // At the edges the page fades to 0.4 alpha while turning up to 20 degrees.
                page.setAlpha(1f - 0.6f * abs);
                page.setRotationY(-20f * progress);
                break;
            default:
                // None and standard: pages slide side by side.
                break;
        }
    }
}
