/*
 * Base row holder for the flip widget list. The one-argument constructor, used by the add row,
 * leaves the item binding null. getItemBinding is therefore only meaningful on holders built from
 * an item layout binding, which the adapter creates for widget rows.
 */
package com.mi.launcher.widget.flip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.databinding.FlipWidgetConfigItemBinding;

class FlipWidgetConfigBottomSheet$FlipWidgetHolder extends RecyclerView.ViewHolder {
    private FlipWidgetConfigItemBinding itemBinding;

    public FlipWidgetConfigBottomSheet$FlipWidgetHolder(final View itemView) {
        super(itemView);
    }

    public FlipWidgetConfigBottomSheet$FlipWidgetHolder(final FlipWidgetConfigItemBinding itemBinding, final View view) {
        super(view);
        this.itemBinding = itemBinding;
    }

    FlipWidgetConfigItemBinding getItemBinding() {
        return this.itemBinding;
    }
}
