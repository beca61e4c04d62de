package unnamed;

import android.view.View;

import com.dalnorio.lib.framewidget.AddImageView;
import com.mi.kkwidget.SamsungWeatherClockView;

import java.util.ArrayList;

/**
 * Posted follow-ups, chosen by index: 4 ends the refresh spin of a refresh button, 6 redraws the
 * local wallpaper list after the wallpaper changed, 16 shows the add markers of a frame widget's
 * image slots again after its snapshot, 29 redraws a weather clock with the new weather.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        switch (index) {
            case 4: {
                RefreshHolder holder = (RefreshHolder) ((ViewClickDispatcher) target).target;
                holder.loadingIcon.setVisibility(View.GONE);
                holder.refreshButton.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                View view = (View) ((BroadcastDispatchReceiver) target).target;
                view.requestLayout();
                view.invalidate();
                return;
            }
            case 16: {
                for (Object view : (ArrayList) target) {
                    ((AddImageView) view).setDrawAdd(true);
                }
                return;
            }
            case 29:
                ((SamsungWeatherClockView) target).updateWeatherViews();
                return;
            default:
                throw new IllegalArgumentException("unknown index " + index);
        }
    }
}
