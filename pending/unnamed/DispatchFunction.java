/*
 * A single Function1 that runs one of fifteen conversions, chosen by the caseId given at
 * construction. Each case casts the argument to the type it expects, and a wrong type throws
 * ClassCastException. The cases cover color sub-schemes, turning a custom color info into a
 * string, int-to-boolean, character helpers, widget factories, a cleared-reference test, and
 * database or constraint calls on WorkManager internals. Any id outside 0 to 13 takes the default
 * branch.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.android.customization.model.color.ColorCustomOption;
import com.android.wallpaper.util.ColorSubScheme;
import com.mi.kkwidget.DigitalClockWidget;
import com.mi.kkwidget.freestyle.FreeStyleWidget;
import com.mi.kkwidget.rahmen.PhotoFrameWidget;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

public final class DispatchFunction implements Function1 {
    public final int caseId;

    public DispatchFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseId) {
            case 0:
                return ColorSubScheme.fromValue((Integer) arg);
            case 1:
                // The key is the info's hashCode as decimal text, so infos with equal hash codes
                // give equal strings.
                return String.valueOf(((ColorCustomOption.ColorCustomInfo) arg).hashCode());
            case 2:
                // Any nonzero value maps to true; for example 5 gives true and 0 gives false.
                return ((Integer) arg).intValue() != 0;
            case 3:
                return InstantKt.b((Character) arg);
            case 4:
                return InstantKt.f((Character) arg);
            case 5:
                ((Context) arg).getClass();
                return new DigitalClockWidget();
            case 6:
                ((Context) arg).getClass();
                return new PhotoFrameWidget();
            case 7:
                ((Context) arg).getClass();
                return new FreeStyleWidget();
            case 8:
                return SystemIdInfoDao_Impl.c((SqlConnection) arg);
            case 9:
                // True once the referent has been cleared.
                return ((WeakReference) arg).get() == null;
            case 10:
                return ((SqlStatement) arg).step();
            case 11:
                return WorkConstraintsTracker.a((ConstraintController) arg);
            case 12:
                return WorkSpecDao_Impl.x((SqlConnection) arg);
            case 13:
                return WorkSpecDao_Impl.a((SqlConnection) arg);
            default:
                return WorkSpecDao_Impl.i((SqlConnection) arg);
        }
    }
}
