/*
 * A Function1 whose invoke picks one of three actions by kind and reads the three objects captured
 * at construction in a fixed role per kind. Kind 0 draws a dimmed backdrop and an image into the
 * draw target passed to invoke. Kind 1 and any other kind pass their captured string, query or
 * list and DAO, plus the connection passed in, to RawWorkInfoDao_Impl.b or WorkSpecDao_Impl.M and
 * return that result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.work.impl.model.RawWorkInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchFunction1(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.arg3;
        Object obj3 = this.arg2;
        Object obj4 = this.arg1;
        switch (i) {
            case 0:
                ImageSource action = (ImageSource) obj4;
                Bitmap bitmap = (Bitmap) obj3;
                RectF rectF = (RectF) obj2;
                DrawTarget drawTarget = (DrawTarget) obj;
                drawTarget.getClass();
                DrawOps.drawRect(drawTarget, ColorValues.withAlpha(ColorValues.baseColor, 0.5882353F), drawTarget.getSize(), 122);
                // The image is drawn after the full-size dim rectangle, so it sits on top. Its
                // source size is the bitmap's, and its position and size are the rect's, rounded
                // to whole pixels. Width and height are held at 1 or more, so a rect 0.4 pixel
                // wide still draws one pixel.
                DrawOps.drawImage(drawTarget, action, SizeCodec.pack(bitmap.getWidth(), bitmap.getHeight()), OffsetCodec.pack(MathKt.roundToInt(rectF.left), MathKt.roundToInt(rectF.top)), SizeCodec.pack(RangesKt.coerceAtLeast(MathKt.roundToInt(rectF.width()), 1), RangesKt.coerceAtLeast(MathKt.roundToInt(rectF.height()), 1)), 0.0f, null, 3, 224);
                return Unit.INSTANCE;
            case 1:
                return RawWorkInfoDao_Impl.b((String) obj4, (RawSqlQuery) obj3, (RawWorkInfoDao_Impl) obj2, (SqlConnection) obj);
            default:
                return WorkSpecDao_Impl.M((String) obj4, (List) obj3, (WorkSpecDao_Impl) obj2, (SqlConnection) obj);
        }
    }
}
