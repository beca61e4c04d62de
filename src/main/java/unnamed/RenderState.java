package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Styled attributes of a view, read from its attribute set and default style; recycle when done. */
public final class RenderState {
    private final TypedArray array;

    private RenderState(TypedArray array) {
        this.array = array;
    }

    public static RenderState obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new RenderState(context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    public Drawable getDrawable(int index) {
        if (array.hasValue(index)) {
            return array.getDrawable(index);
        }
        return null;
    }

    public void recycle() {
        array.recycle();
    }
}
