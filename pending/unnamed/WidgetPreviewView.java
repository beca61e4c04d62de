/*
 * FrameLayout with a single ImageView that shows a widget's preview picture. The picture is loaded
 * with rounded corners through Request.Companion.loadRoundedImage, using the preview name and
 * preview values of a WidgetCfgBean.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.HashMap;

public final class WidgetPreviewView extends FrameLayout {
    public Context context;
    public ImageView imageView;

    public WidgetPreviewView(Context context) {
        super(context);
        this.context = context;
        ImageView imageView = new ImageView(context);
        this.imageView = imageView;
        addView(imageView);
    }

    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        if (widgetCfgBean != null) {
            // The two quote types get a 12 dp corner radius and every other type gets 20 dp. dp is
            // turned into px with the system density, so density 3 gives 36 or 60 px. A null bean
            // leaves the current image unchanged.
            if (TextUtils.equals("quote_6_2x2", widgetCfgBean.getType()) || TextUtils.equals("quote_12_4x2", widgetCfgBean.getType())) {
                widgetCfgBean.getPreview_name();
                widgetCfgBean.getPreview();
                HashMap requestMap = Request.requestMap;
                Request.Companion.loadRoundedImage(this.context, this.imageView, widgetCfgBean.getPreview_name(), widgetCfgBean.getPreview(), (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f), null);
                return;
            }
            HashMap requestMap = Request.requestMap;
            Request.Companion.loadRoundedImage(this.context, this.imageView, widgetCfgBean.getPreview_name(), widgetCfgBean.getPreview(), (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f), null);
        }
    }
}
