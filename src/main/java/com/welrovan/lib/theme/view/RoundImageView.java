/*
 * Image view that clips its content to a rounded outline. The corner radius is read once from the
 * view's styleable attributes in the constructor and exposed through getCornerRadius. The outline
 * provider is given this view.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RoundImageView extends AppCompatImageView {
    private float cornerRadius;

    public RoundImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public RoundImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.welrovan.lib.theme.Styleable.RoundImageView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…styleable.RoundImageView)");
        // The value at index 0 of the styleable array, converted to pixels; when the attribute is
        // absent the radius is 0.
        this.cornerRadius = obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
        // Outline providers and outline clipping exist only from API 21, so on older devices the
        // image is drawn without rounded corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new RoundOutlineProvider(this));
            setClipToOutline(true);
        }
    }
}
