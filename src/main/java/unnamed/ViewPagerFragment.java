/*
 * Fragment for one widget category tab. It splits the repository's widgets into the lists its
 * grids show, and keeps a broadcast receiver for refresh_item while its view exists. The
 * constructor picks the category and fills widgets, plus freeWidgets for the first category, from
 * a copy of WidgetRepository.allWidgets. onCreateView inflates one of two layouts and wires
 * adapters and six-column grid managers to those lists. onDestroyView and onDestroy both call
 * unregisterReceiver, which resets the receiver fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPagerFragment extends Fragment {

    public String category;
    /**
     * Widgets for the main grid; freeWidgets is filled only in recommend mode and feeds the second
     * grid.
     */
    public final ArrayList widgets = new ArrayList();
    public final ArrayList freeWidgets = new ArrayList();
    public RecyclerView recyclerView;
    public RecyclerView newRecyclerView;
    public boolean recommendMode;

    public ActionReceiver receiver;
    public boolean receiverRegistered = false;

    /**
     * Used when the system recreates the fragment: category stays null, both lists stay empty and
     * recommend mode stays off.
     */
    public ViewPagerFragment() {
    }

    public ViewPagerFragment(int position) {
        super();
        // Positions outside 0 to 19 are logged and replaced by 0, which selects the first category
        // and so recommend mode.
        if (position < 0 || position >= 20) {
            Log.e("ViewPagerFragment", "Invalid position: " + position + ", TABS length: 20");
            position = 0;
        }
        this.category = WidgetConfig2.CATEGORIES[position];
        // A null repository list is replaced with an empty one so the copy below works. The
        // fragment then works on its own list, so later additions to the repository list do not
        // show here.
        if (WidgetRepository.allWidgets == null) {
            WidgetRepository.allWidgets = new ArrayList();
        }
        ArrayList<WidgetCfgBean> arrayList = new ArrayList(WidgetRepository.allWidgets);
        // The first category turns on recommend mode and builds two lists instead of filtering by
        // category.
        if (TextUtils.equals(category, WidgetConfig2.CATEGORIES[0])) {
            ArrayList arrayList2 = new ArrayList();
            recommendMode = true;
            for (WidgetCfgBean widgetCfgBean : arrayList) {
                if (!widgetCfgBean.getPrime()) {
                    arrayList2.add(widgetCfgBean);
                }
            }
            freeWidgets.addAll(arrayList2);
            ArrayList arrayList3 = new ArrayList();
            for (WidgetCfgBean widgetCfgBean2 : arrayList) {
                if (widgetCfgBean2.is_recommend()) {
                    arrayList3.add(widgetCfgBean2);
                }
            }
            widgets.addAll(arrayList3);
            // removeAll compares with equals, so a widget that is both recommended and free ends
            // up only in freeWidgets. With A free and recommended, B prime and recommended, and C
            // free, freeWidgets is A, C and widgets is B.
            widgets.removeAll(freeWidgets);
        } else {
            ArrayList categoryWidgets = new ArrayList();
            for (WidgetCfgBean widgetCfgBean : arrayList) {
                if (TextUtils.equals(widgetCfgBean.getCategory(), category)) {
                    categoryWidgets.add(widgetCfgBean);
                }
            }
            widgets.addAll(categoryWidgets);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Recommend mode picks the layout; both view lookups run either way, though
        // newRecyclerView is used only in recommend mode.
        if (recommendMode) {
            view = inflater.inflate(R.layout.fragment_view_pager_recommend, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        }
        newRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_new);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (!recommendMode) {
            getContext();
            GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
            Iterator iterator = widgets.iterator();
            while (iterator.hasNext()) {
                WidgetCfgBean widgetCfgBean = (WidgetCfgBean) iterator.next();
                if (TextUtils.equals(widgetCfgBean.getCategory(), "WidgetSet")) {
                    getContext();
                    mLayoutManager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
                    break;
                }
                widgetCfgBean.getName();
                widgetCfgBean.getType();
            }
            // In category mode, one six-column grid shows widgets, with span sizes from
            // CategorySpanLookup.
            recyclerView.setAdapter(new WidgetAdapter(getContext(), widgets));
            recyclerView.setLayoutManager(mLayoutManager);
            mLayoutManager.setSpanSizeLookup(new CategorySpanLookup(this));
        } else {
            getContext();
            // Recommend mode uses two six-column grids: the new-items grid shows freeWidgets and
            // the main grid shows widgets, each with its own span lookup.
            NewItemsGridLayoutManager newItemsManager = new NewItemsGridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
            getContext();
            GridLayoutManager itemsManager = new ItemsGridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
            newRecyclerView.setLayoutManager(newItemsManager);
            recyclerView.setLayoutManager(itemsManager);
            recyclerView.setAdapter(new WidgetAdapter(getContext(), widgets));
            itemsManager.setSpanSizeLookup(new ItemsSpanLookup(this));
            newRecyclerView.setAdapter(new WidgetAdapter(getContext(), freeWidgets));
            newItemsManager.setSpanSizeLookup(new NewItemsSpanLookup(this));
            newItemsManager.setReverseLayout(false);
        }
        // The guard stops a second registration while a receiver is held, and nothing is
        // registered when the activity is missing or finishing.
        if (receiver == null && !receiverRegistered) {
            receiver = new ActionReceiver(16, this);
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                try {
                    ReceiverUtils.registerReceiverCompat(activity, receiver, new IntentFilter("refresh_item"), Context.RECEIVER_NOT_EXPORTED);
                    receiverRegistered = true;
                } catch (Exception ignored) {
                }
            }
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The call after onDestroyView has already run returns at once, since nothing is
        // registered any more.
        unregisterReceiver();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unregisterReceiver();
    }

    public final void unregisterReceiver() {
        if (!receiverRegistered) return;
        Activity activity = getActivity();
        // Without a live activity, the fields are reset without unregistering from it.
        if (activity == null || receiver == null || activity.isFinishing()) {
            receiver = null;
            receiverRegistered = false;
            return;
        }
        try {
            activity.unregisterReceiver(receiver);
            receiverRegistered = false;
        } catch (Exception ignored) {
        } finally {
            // receiver is cleared whether or not the unregister call succeeded.
            receiver = null;
        }
    }
}
