/*
 * Gives a view a rounded-rectangle outline sized to the wrapped button, with radius min(width,
 * height) × button.f / 2. For a 100×60 button and f of 1, the radius is 30.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final ImageFilterButton button;

    public RoundOutlineProvider(ImageFilterButton button) {
        this.button = button;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int width = button.getWidth();
        int height = button.getHeight();
        outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * button.f / 2.0f);
    }
}
