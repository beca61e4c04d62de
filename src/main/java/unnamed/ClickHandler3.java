/*
 * Click listener that runs one of two actions chosen by kind. A kind of 0 moves a font section's
 * index to this position and refreshes both the old and the new row. Any other value hands the
 * position and its theme data to the theme adapter's item-click dispatch.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.collection.dalnorio.customview.FontScanSectionView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

public final class ClickHandler3 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    public ClickHandler3(@NonNull Object target, int position, int kind, @Nullable Object payload) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(@NonNull View v) {
        switch (kind) {
            case 0 -> {
                FontScanSectionView sectionView = (FontScanSectionView) target;
                MultiTypeAdapter adapter = (MultiTypeAdapter) payload;
                // The old index is read before it is overwritten so both rows can be refreshed;
                // e.g. moving from 2 to 5 notifies rows 2 and 5.
                int oldIndex = sectionView.unusedIndex;
                sectionView.unusedIndex = position;
                adapter.notifyItemChanged(oldIndex);
                adapter.notifyItemChanged(sectionView.unusedIndex);
            }
            default -> {
                ThemeAdapter adapter = (ThemeAdapter) target;
                ThemeDataBeans data = (ThemeDataBeans) payload;
                ThemeAdapter.dispatchItemClick(adapter, position, data);
            }
        }
    }
}
