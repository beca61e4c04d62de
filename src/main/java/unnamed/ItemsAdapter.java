/*
 * Builds one text page per entry of the static PagerFragment.pendingItems list, reading it live on
 * every call, so the list must hold its items before the pager asks for a count or a page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** Pages of PagerFragment.pendingItems, one page per item showing the item's text. */
public class ItemsAdapter extends FragmentStatePagerAdapter {
    public ItemsAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        // String.valueOf turns each item into its text, so a null item shows as "null"; the "text"
        // key must match the one the page reads back.
        args.putString("text", String.valueOf(PagerFragment.pendingItems.get(position)));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return PagerFragment.pendingItems.size();
    }

    /** One page: the item's text. */
    public static class ItemFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            // requireArguments throws when the fragment has no arguments, so pages are meant to be
            // made through getItem.
            text.setText(requireArguments().getString("text"));
            return text;
        }
    }
}
