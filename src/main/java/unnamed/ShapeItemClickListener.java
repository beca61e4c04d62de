package unnamed;

import android.view.View;

/** A shape of the icon shape editor becomes the selected one and is passed to its listener. */
public final class ShapeItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final ShapeEditView view;

    public ShapeItemClickListener(int position, int kind, ShapeEditView view) {
        this.position = position;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectedIndex = position;
        if (view.listener != null) {
            view.listener.onShapeSelected((AdaptiveIconShape) view.shapes.get(position));
        }
    }
}
