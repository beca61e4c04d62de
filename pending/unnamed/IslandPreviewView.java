/*
 * A frame layout holding one IslandCoinTossView, filled from the island_preview layout and exposed
 * through getCoinToss. Every WidgetSetListener callback has an empty body, so calendar, date,
 * font, icon, photo, border and size updates sent through that interface change nothing in this
 * view. All visible content comes from the inflated layout.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class IslandPreviewView extends FrameLayout implements WidgetSetListener {
    /**
     * Built in the constructor and added as a child of this frame; being final, it cannot be
     * swapped for another view later.
     */
    public final IslandCoinTossView coinTossView;

    public final IslandCoinTossView getCoinToss() {
        return this.coinTossView;
    }

    /**
     * Each setter from here to setBorder accepts its value and drops it, so callers may invoke
     * them in any order without effect.
     */
    @Override
    public void setCalendar(boolean z) {
    }

    @Override
    public void setDate(String str) {
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setEditConfig(EditConfig editConfig) {
    }

    @Override
    public void setFontColor(int i) {
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public final void setOnDataChanged(int propertyId, Object data) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
    }

    @Override
    public void setLamination(String str) {
    }

    @Override
    public final void setOnSizeChanged(int data) {
    }

    @Override
    public void setPhotoPath(String str) {
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setSelectedPhotoPath(String str) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }

    @Override
    public void setBgItem(String str) {
    }

    @Override
    public void setBorder(String str) {
    }

    @Override
    public final void onSpanChanged(int i) {
    }

    @Override
    public final void onStart() {
    }

    public IslandPreviewView(Context context) {
        super(context);
        IslandCoinTossView view = new IslandCoinTossView(context);
        // attachToRoot is true, so the inflated views become children of the coin-toss view itself
        // rather than of this frame.
        LayoutInflater.from(context).inflate(R.layout.island_preview, view, true);
        this.coinTossView = view;
        // Added only after inflation, so the child already holds its layout content when it joins
        // this frame.
        addView(this.coinTossView);
    }
}
