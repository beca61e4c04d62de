package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.collection.dalnorio.customview.ShapeView;

/**
 * A choice in an editor row. Font colour row: the colour becomes the section's and is passed to
 * its listener. Island shape row (kind 3): the shape becomes the chosen one and is saved.
 */
public final class SectionItemClickListener implements View.OnClickListener {
    public final Object section;
    public final int position;
    public final int kind;
    public final MultiTypeAdapter2 adapter;

    public SectionItemClickListener(FontColorSectionView section, int position, MultiTypeAdapter2 adapter, int kind) {
        this.section = section;
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    public SectionItemClickListener(ShapeView section, int position, int kind, MultiTypeAdapter2 adapter) {
        this.section = section;
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (section instanceof ShapeView) {
            ShapeView shapeView = (ShapeView) section;
            shapeView.selectedPosition = position;
            shapeView.prefsEditor.putInt("selected_position", position).apply();
        } else {
            FontColorSectionView fontView = (FontColorSectionView) section;
            fontView.setSelectedColorIndex(position);
            if (fontView.getFontColorListener() != null) {
                fontView.getFontColorListener().onFontColorSet(position);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
