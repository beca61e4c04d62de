/*
 * Runnable whose kind picks one of two jobs. Kinds 0 to 2 copy a source list into a target list
 * and refresh a RecyclerView. Any other kind fills a Spinner with string entries and attaches a
 * selection listener. The generic fields are cast to different types per kind, so the constructor
 * arguments must match the kind chosen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

public final class DispatchRunnable6 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final View view;

    /**
     * For kinds 0 to 2 pass the target list, the source list, the RecyclerView and a view to hide;
     * otherwise pass a ThemeFragment, a Context, a String[] and the Spinner as view.
     */
    public DispatchRunnable6(Object first, Object second, Object third, View view, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ArrayList target = (ArrayList) this.first;
                ArrayList source = (ArrayList) this.second;
                RecyclerView recyclerView = (RecyclerView) this.third;
                // Clearing before adding leaves the target holding exactly the source's elements;
                // if both fields are the same list, it ends up empty.
                target.clear();
                target.addAll(source);
                // The data is replaced even when detached. The view is hidden and the adapter
                // notified only while attached.
                if (recyclerView.isAttachedToWindow()) {
                    this.view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Same steps as kind 0, under a separate case label.
                ArrayList target = (ArrayList) this.first;
                ArrayList source = (ArrayList) this.second;
                RecyclerView recyclerView = (RecyclerView) this.third;
                target.clear();
                target.addAll(source);
                if (recyclerView.isAttachedToWindow()) {
                    this.view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ArrayList target = (ArrayList) this.first;
                ArrayList source = (ArrayList) this.second;
                RecyclerView recyclerView = (RecyclerView) this.third;
                target.clear();
                target.addAll(source);
                if (recyclerView.isAttachedToWindow()) {
                    this.view.setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                // The fields must be a ThemeFragment, a Context, a String[] and a Spinner, or
                // these casts fail.
                ThemeFragment themeTestState = (ThemeFragment) this.first;
                Context context = (Context) this.second;
                String[] entries = (String[]) this.third;
                Spinner spinner = (Spinner) this.view;
                // Each row uses the lib_theme_test_spinner_item layout, and the listener gets the
                // same fragment, context and entries array that the adapter shows.
                spinner.setAdapter(new ArrayAdapter(context, R.layout.lib_theme_test_spinner_item, entries));
                spinner.setOnItemSelectedListener(new TestThemeSelectedListener(themeTestState, context, entries));
                return;
        }
    }
}
