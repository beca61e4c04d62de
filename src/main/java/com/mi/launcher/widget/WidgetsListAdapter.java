/*
 * Feeds the widget picker list. setWidgetsModel builds one sorted row per package from the model's
 * map, rearranges the first row, and passes the current and new rows to the diff reporter.
 * onBindViewHolder renders a row as widget cells separated by dividers, reusing existing children
 * and adding or hiding views to fit the count. onViewRecycled clears the cells.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.Utilities;
import com.mi.launcher.WidgetPreviewLoader;
import com.mi.launcher.cool.R;
import com.mi.launcher.mode.PackageItemInfo;
import com.mi.launcher.mode.WidgetItem;
import com.mi.launcher.mode.WidgetsModel;
import com.mi.launcher.util.AlphabeticIndexCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WidgetsListAdapter extends RecyclerView.Adapter<WidgetsRowViewHolder> {
    /**
     * Rows backing the list; setWidgetsModel never writes it directly but passes it to
     * mDiffReporter.process along with the new rows.
     */
    private final ArrayList<WidgetListRowEntry> mEntries = new ArrayList<>();
    private WidgetsDiffReporter mDiffReporter;
    private WidgetsModel mWidgetsModel;
    private final LayoutInflater mLayoutInflater;
    private final WidgetPreviewLoader mWidgetPreviewLoader;
    private final AlphabeticIndexCompat mIndexer;
    private final WidgetsContainerView mIconClickListener;
    private final WidgetsContainerView mIconLongClickListener;
    private final int mIndent;
    /**
     * Read once in the constructor, so an orientation change only takes effect in a new adapter.
     */
    private final boolean isLand;
    /**
     * 32dp top padding for the first row in portrait; the 12dp value applies to every other case.
     */
    private final int mWidgetContentHeadPaddingTop;
    private final int defaultWidgetContentPaddingTop;

    public WidgetsListAdapter(Context context, LayoutInflater layoutInflater, WidgetPreviewLoader loader,
                              AlphabeticIndexCompat indexer, WidgetsContainerView clickListener,
                              WidgetsContainerView longClickListener, WidgetsDiffReporter diffReporter) {
        mLayoutInflater = layoutInflater;
        mWidgetPreviewLoader = loader;
        mIndexer = indexer;
        mIconClickListener = clickListener;
        mIconLongClickListener = longClickListener;
        mIndent = context.getResources().getDimensionPixelSize(R.dimen.widget_section_indent);
        mDiffReporter = diffReporter;
        isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mWidgetContentHeadPaddingTop = Utilities.pxFromDp(32, context.getResources().getDisplayMetrics());
        defaultWidgetContentPaddingTop = Utilities.pxFromDp(12, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        // Stays at zero until setWidgetsModel runs, whatever mEntries holds.
        if (mWidgetsModel == null) {
            return 0;
        }
        return mEntries.size();
    }

    @Override
    public void onBindViewHolder(WidgetsRowViewHolder holder, int pos) {
        WidgetListRowEntry entry = mEntries.get(pos);
        List<WidgetItem> widgets = entry.widgets;
        ViewGroup row = holder.cellContainer;

        String.format("onBindViewHolder [pos=%d, widget#=%d, row.getChildCount=%d]",
                pos, widgets.size(), row.getChildCount());

        View itemView = holder.itemView;

        // Padding is set on every bind because a holder can be reused at any position; only
        // position 0 in portrait gets the larger value.
        if (isLand || holder.getLayoutPosition() != 0) {
            itemView.setPadding(itemView.getPaddingLeft(), defaultWidgetContentPaddingTop, itemView.getPaddingRight(), itemView.getPaddingBottom());
        } else {
            itemView.setPadding(itemView.getPaddingLeft(), mWidgetContentHeadPaddingTop, itemView.getPaddingRight(), itemView.getPaddingBottom());
        }

        // Cells sit at even child indices and dividers at the odd ones between them, e.g. 3
        // widgets need 3 + 2 = 5 children (cell, divider, cell, divider, cell); Math.max keeps 0
        // widgets at 0 rather than -1.
        final int nChildRequired = widgets.size() + Math.max(0, widgets.size() - 1);  // Insert divider, for every two cell

        int nChildCurrent = row.getChildCount();

        if (nChildRequired > nChildCurrent) {
            // Add WidgetCell as needed.
            for (int childIdx = nChildCurrent; childIdx < nChildRequired; ++childIdx) {
                // Starting at nChildCurrent keeps the even/odd pattern; dividers are attached by
                // inflate itself, while cells are inflated unattached so their listeners are set
                // before addView.
                if ((childIdx & 1) == 1) {
                    mLayoutInflater.inflate(R.layout.widget_list_divider, row);
                } else {
                    WidgetCell widget = (WidgetCell) mLayoutInflater
                            .inflate(R.layout.widget_cell, row, false);
                    widget.setOnClickListener(mIconClickListener);
                    widget.setOnLongClickListener(mIconLongClickListener);
                    row.addView(widget);
                }
            }
        } else if (nChildRequired < nChildCurrent) {
            // Hide unnecessary WidgetCell(s).
            for (int i = nChildRequired; i < nChildCurrent; ++i) {
                row.getChildAt(i).setVisibility(View.GONE);
            }
        }

        // Display title
        BubbleTextView title = holder.title;
        title.applyFromPackageItemInfo(entry.pkgItem);

        // Apply the all the WidgetCell(s) again.
        for (int i = 0; i < widgets.size(); ++i) {
            WidgetCell widgetCell = (WidgetCell) row.getChildAt(i * 2);

            // Apply it again
            widgetCell.applyFromCellItem(widgets.get(i), mWidgetPreviewLoader);
            widgetCell.ensurePreview();
            widgetCell.setVisibility(View.VISIBLE);

            if (i > 0) {
                row.getChildAt(i * 2 - 1).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public WidgetsRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v("WidgetsListAdapter", "\nonCreateViewHolder");

        ViewGroup inflated = (ViewGroup) mLayoutInflater
                .inflate(R.layout.widgets_list_row_view, parent, false);

        // Set the indent for the row
        inflated.findViewById(R.id.widgets_cell_list).setPaddingRelative(mIndent, 0, 1, 0);

        return new WidgetsRowViewHolder(inflated);
    }

    @Override
    public boolean onFailedToRecycleView(WidgetsRowViewHolder holder) {
        return true;
    }

    @Override
    public void onViewRecycled(WidgetsRowViewHolder holder) {
        // Clear every WidgetCell; dividers sit at the odd positions.
        ViewGroup container = holder.cellContainer;
        // Stepping by 2 visits only the cells at even indices, hidden ones included, and skips the
        // dividers.
        for (int j = 0, count = container.getChildCount(); j < count; j += 2) {
            WidgetCell widget = (WidgetCell) container.getChildAt(j);
            widget.clear();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getSectionName(int pos) {
        return mEntries.get(pos).titleSectionName;
    }

    public void setNotifyListener() {
        NotifyListener notifyListener = new NotifyListener(this);
        mDiffReporter.setListener(notifyListener);
    }

    public void setWidgetsModel(WidgetsModel widgetsModel) {
        mWidgetsModel = widgetsModel;

        ArrayList<WidgetListRowEntry> entriesCopy = new ArrayList<>();
        WidgetItemComparator itemComp = new WidgetItemComparator();

        for (Map.Entry<PackageItemInfo, ArrayList<WidgetItem>> entry :
                mWidgetsModel.mWidgetsList.entrySet()) {

            WidgetListRowEntry row = new WidgetListRowEntry(entry.getKey(), entry.getValue());
            row.titleSectionName = mIndexer.computeSectionName(entry.getKey().title);
            // Sorts the model's own widget list in place, the list object the row was built from.
            Collections.sort(entry.getValue(), itemComp);
            entriesCopy.add(row);
        }

        WidgetListRowEntryComparator widgetEntryComp = new WidgetListRowEntryComparator();
        Collections.sort(entriesCopy, widgetEntryComp);

        // Only checks that some row exists; the first sorted row is then treated as the
        // launcher's. A non-zero filterSpanX drops it, otherwise its widgets are rearranged.
        boolean hasLauncherApp = entriesCopy.size() > 0;

        if (mWidgetsModel.filterSpanX != 0 && hasLauncherApp) {
            entriesCopy.remove(0);
        } else if (hasLauncherApp) {
            List<WidgetItem> allWidgets = entriesCopy.get(0).widgets;
            ArrayList<WidgetItem> tempList = new ArrayList<>(allWidgets);
            // Iterates the original list while every move happens in the copy, so the iterator
            // never sees a change.
            Iterator<WidgetItem> itr = allWidgets.iterator();

            ArrayList<WidgetItem> widgetsCopy = new ArrayList<>();

            boolean showFlipCard = Utilities.ATLEAST_S;
            while (itr.hasNext()) {
                WidgetItem widget = itr.next();
                // Whichever of the weather and search widgets comes later ends at index 1: from
                // [X, W, S, Y], W moves to 1 giving [X, W, S, Y], then S moves to 1 giving [X, S,
                // W, Y].
                if (TextUtils.equals(widget.label, LauncherApplication.getContext().getResources().getString(R.string.kk_weather_widget))) {
                    tempList.remove(widget);
                    tempList.add(1, widget);
                }
                if (TextUtils.equals(widget.label, LauncherApplication.getContext().getResources().getString(R.string.kk_search_widget))) {
                    tempList.remove(widget);
                    tempList.add(1, widget);
                }
                if (TextUtils.equals(widget.label, LauncherApplication.getContext().getResources().getString(R.string.flip_widget_label))) {
                    widgetsCopy.add(widget);
                    tempList.remove(widget);
                }
            }

            entriesCopy.get(0).widgets.clear();
            entriesCopy.get(0).widgets.addAll(tempList);
            // Flip widgets go in at index 1, or 0 for an empty list, ahead of search and weather:
            // the example becomes [X, F, S, W, Y].
            entriesCopy.get(0).widgets.addAll(Math.min(1, entriesCopy.get(0).widgets.size()), widgetsCopy);
        }

        // Update the diff reporter
        mDiffReporter.process(mEntries, entriesCopy, widgetEntryComp);
    }
}
