/*
 * On a click, looks up the border key for this row's fixed position, records the position and key
 * in the section, reports the key to the section's listener if one is set, and then rebinds the
 * whole adapter.
 */
package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.BorderSectionView;

/** A border of the border section becomes the chosen one and is passed to the section's listener. */
public final class BorderItemClickListener implements View.OnClickListener {
    public final BorderSectionView section;
    public final int position;
    public final MultiTypeAdapter2 adapter;
    public final WidgetHolder holder;
    public final int kind;

    public BorderItemClickListener(BorderSectionView section, int position, MultiTypeAdapter2 adapter, WidgetHolder holder, int kind) {
        this.section = section;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The key comes from the shared borderKeys list at the position given when the listener
        // was built.
        String key = (String) BorderSectionView.borderKeys.get(position);
        section.setIndex(position);
        section.setSelectedColorIndex(key);
        if (section.getBorderListener() != null) {
            section.getBorderListener().onBorderSet(key);
        }
        // Rebinds every row, not only this one, so the row chosen before is redrawn as well.
        adapter.notifyDataSetChanged();
    }
}
