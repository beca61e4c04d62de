/*
 * Each page's key object is the View itself, so isViewFromObject compares identity and destroyItem
 * removes the same view that instantiateItem returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages a fixed list of views (the store tab's pages). */
public class ViewListPagerAdapter extends PagerAdapter {
    /**
     * Raw list of View objects, cast when used.
     */
    private final ArrayList pages;

    public ViewListPagerAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // addView throws when the view already has a parent, so a page still attached is returned
        // as is.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pages for reuse.
        container.removeView((View) object);
    }
}
