/*
 * A widget view that hosts a single SuperfolderView, built from the context and string and added
 * as the only child. Of the widget setter calls, only theme, icon count, small icon count and icon
 * list reach the folder. Every other setter, and refresh, setStyle and setMode, does nothing.
 * Callers that need the folder itself can get it through getSuperfolder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.widget.FrameLayout;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class SuperfolderWidgetView extends FrameLayout implements WidgetSetListener {
    public final SuperfolderView superfolder;

    public SuperfolderWidgetView(Context context, String str) {
        super(context);
        // The child is created once here and kept final, so every forwarded call below goes to
        // this same instance.
        SuperfolderView superfolderView = new SuperfolderView(context, str);
        this.superfolder = superfolderView;
        addView(superfolderView);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setStyle(int i) {
    }

    @Override
    public final void setMode(int i) {
    }

    @Override
    public final void applyTheme(int i, Object obj) {
        // Only the int theme reaches the folder; the extra object argument is ignored.
        this.superfolder.setTheme(i);
    }

    public final SuperfolderView getSuperfolder() {
        return this.superfolder;
    }

    @Override
    public void setBgItem(String str) {
    }

    @Override
    public void setBorder(String str) {
    }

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
    public void setIconCount(int i) {
        this.superfolder.setIconCount(i);
    }

    @Override
    public void setIconCountSmall(int i) {
        this.superfolder.setIconCountSmall(i);
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        // The list is passed straight through to the folder.
        this.superfolder.setIcons(arrayList);
    }

    @Override
    public void setLamination(String str) {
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
    public void setTitle(String str) {
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }
}
