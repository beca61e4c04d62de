package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.IslandColorView;
import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * A click on a colour. In the island colour row (IslandColorView, ItemAdapter) the clicked
 * swatch becomes the selected colour, which the row then saves and broadcasts. In a picture
 * effect's colour list (MultiTypeAdapter2) the clicked entry becomes the effect's colour.
 */
public final class ColorItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final Object adapter;

    public ColorItemClickListener(IslandColorView view, int position, ItemAdapter adapter) {
        this.owner = view;
        this.item = position;
        this.adapter = adapter;
    }

    public ColorItemClickListener(MultiTypeAdapter2 adapter, ColorItem item, int kind) {
        this.owner = adapter;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof IslandColorView) {
            ((IslandColorView) owner).selectedColorIndex = (Integer) item;
            ((ItemAdapter) adapter).notifyDataSetChanged();
        } else {
            MultiTypeAdapter2 colorAdapter = (MultiTypeAdapter2) adapter;
            if (colorAdapter.data instanceof PictureEffectSettingActivity) {
                ((PictureEffectSettingActivity) colorAdapter.data).onColorItemSelected((ColorItem) item);
            }
        }
    }
}
