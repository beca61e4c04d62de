package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.FontScanSectionView;

/** A row of the font chooser becomes the chosen style (applied when the dialog's Apply is pressed). */
public final class FontClickListener implements View.OnClickListener {
    public final FontScanSectionView section;
    public final int position;
    public final int kind;
    public final MultiTypeAdapter adapter;

    public FontClickListener(FontScanSectionView section, int position, int kind, MultiTypeAdapter adapter) {
        this.section = section;
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        section.unusedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
