/*
 * Toggles whether the saying on one page is in the shared collected list, and swaps that page's
 * collect button icon to match.
 */
package unnamed;

import android.view.View;

import com.mi.launcher.cool.R;

/** Collects the page's saying, or gives it back when it is already collected. */
public final class CollectClickListener implements View.OnClickListener {
    public final int position;
    public final CollectionViewHolder holder;

    public CollectClickListener(int position, CollectionViewHolder holder) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String content = CollectionData.contents.get(position);
        // remove returns true only when the saying was already collected, so this one call both
        // tests and un-collects it; otherwise the saying is appended.
        if (CollectionData.collected.remove(content)) {
            holder.collectButton.setImageResource(R.drawable.ic_collect);
        } else {
            CollectionData.collected.add(content);
            holder.collectButton.setImageResource(R.drawable.ic_collected);
        }
    }
}
