/*
 * Hosts a free-style app grid widget. It inflates a layout holding a ShapeView and an edit button,
 * then builds a grid template from settings stored per widget id in the free_style_share_pre
 * preferences. setWidgetId is the central step: it picks the template from saved JSON or a numeric
 * pattern, pushes app list, count, titles, alpha and scale into it and the ShapeView, and toggles
 * the edit button. applyApps saves a new app list and reruns that step. While attached, the view
 * listens for a widget-create broadcast through configReceiver.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.midelor.freestyle.util.ShapeView;
import com.mi.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;

public final class FreeStyleWidgetView extends FrameLayout {
   public final ActionReceiver configReceiver;
   public int widgetId;
   public int appsCount;
   public boolean showAppTitle;
   public ArrayList apps;
   public int backgroundAlpha;
   public int sizeScale;
   public GridItemHost template;
   public ShapeView shapeView;
   public TextView editButton;
   public static FreeStyleWidgetView activeInstance;

   public FreeStyleWidgetView(Context context, int widgetId) {
      super(context);
      initView(widgetId);
      AppStateHolder state = AppEntry.sharedState;
      // The observer is attached only when shared state exists and the context is a LifecycleHost;
      // otherwise the view does not follow that state.
      if (state != null && context instanceof LifecycleHost) {
         state.liveState.observe((LifecycleHost)context, new FreeStyleStateObserver(this, context));
      }

      this.configReceiver = new ActionReceiver(4, this);
   }

   public final void initView(int widgetId) {
      LayoutInflater.from(this.getContext()).inflate(R.layout.freestyle_widget_view, this, true);
      this.shapeView = (ShapeView)this.findViewById(R.id.shape);
      this.editButton = (TextView)this.findViewById(R.id.click_edit_free_style);
      this.editButton.setOnClickListener(new SearchBoxClickListener(8, this));
      this.setWidgetId(widgetId);
   }

   /**
    * A null list skips saving but still reloads. Each key is stored with its list position, e.g.
    * the third key gets index 2. The view rebuilds through setWidgetId when it is already set up,
    * or through initView otherwise, and then clears the static activeInstance.
    */
   public final void applyApps(ArrayList keys) {
      if (keys != null) {
         ArrayList appInfos = new ArrayList();

         for(int index = 0; index < keys.size(); ++index) {
            appInfos.add(new FreeStyleAppInfo(index, (ComponentKey)keys.get(index)));
         }

         ListUtil.saveApps(this.getContext(), this.widgetId, appInfos);
      }

      if (this.template != null && this.shapeView != null) {
         this.setWidgetId(this.widgetId);
      } else {
         this.initView(this.widgetId);
      }

      activeInstance = null;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      // Registration failures are swallowed so that attaching never throws.
      try {
         ActionReceiver receiver = this.configReceiver;
         IntentFilter filter = new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE");
         Context context = this.getContext();
         ReceiverUtils.registerReceiverWithFlags(context, receiver, filter, 4);
      } catch (Exception e) {
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
      // such as after a failed registration on attach; the catch absorbs it.
      try {
         this.getContext().unregisterReceiver(this.configReceiver);
      } catch (Exception e) {
      }

   }

   /**
    * Saved JSON wins over the pattern, and a parse failure is logged and falls back to the
    * pattern. Pattern 100 is the default when nothing is stored, and it builds no template here.
    */
   public void setWidgetId(int widgetId) {
      this.widgetId = widgetId;
      String config = this.getContext().getSharedPreferences("free_style_share_pre", 4).getString(widgetId + "free_style_config", "");
      int pattern = this.getContext().getSharedPreferences("free_style_share_pre", 4).getInt(widgetId + "free_style_switch_pattern", 100);
      FreeStyleItemBean bean = null;
      if (!TextUtils.isEmpty(config)) {
         try {
            bean = (FreeStyleItemBean)new Gson().fromJson(config, new FreeStyleItemTypeToken().getType());
         } catch (Exception e) {
            e.printStackTrace();
            bean = null;
         }
      }

      if (bean != null) {
         this.template = new FreestyleShapeView(this.getContext(), bean);
      } else if (pattern != 100) {
         // 127 to 129 map to shapes 0 to 2, and higher values pick nothing.
         if (pattern >= 127) {
            switch(pattern) {
            case 127:
               this.template = ResourceUtils.createShape(this.getContext(), 0);
               break;
            case 128:
               this.template = ResourceUtils.createShape(this.getContext(), 1);
               break;
            case 129:
               this.template = ResourceUtils.createShape(this.getContext(), 2);
               break;
            default:
               break;
            }
         } else if ((this.template = ResourceUtils.createShape(this.getContext(), pattern)) == null) {
            this.template = ResourceUtils.createShape(this.getContext(), pattern - 98);
         }
      }

      Objects.toString(this.template);
      GridItemHost current = this.template;
      if (current != null) {
         this.template.prepare();
         this.shapeView.setShapeTempalte(this.template);
         // Per-widget settings load only for a positive widget id; with an id of 0 or less, the
         // template is shown with its own defaults.
         if (this.template != null && this.shapeView != null && this.widgetId > 0) {
            Context context = this.getContext();
            int id = this.widgetId;
            // When nothing is stored, the defaults are 6 apps and no titles.
            this.appsCount = context.getSharedPreferences("free_style_share_pre", 4).getInt(id + "free_style_apps_count", 6);
            context = this.getContext();
            id = this.widgetId;
            this.showAppTitle = context.getSharedPreferences("free_style_share_pre", 4).getBoolean(id + "free_style_enable_app_title", false);
            this.apps = ListUtil.getApps(this.getContext(), this.widgetId);
            this.backgroundAlpha = ListUtil.getBackgroundAlpha(this.getContext(), this.widgetId);
            this.sizeScale = ListUtil.getSizeScale(this.getContext(), this.widgetId);
            this.template.setAppsCount(this.appsCount);
            this.template.setApps(this.apps);
            this.template.setShowAppTitle(this.showAppTitle);
            ((BaseGridAdapter)this.template).alpha = (float)this.backgroundAlpha / 100.0F;
            this.shapeView.setShapeSizeScale((float)this.sizeScale / 100.0F);
            this.shapeView.refresh();
            this.shapeView.invalidate();
            GridItemHost host = this.template;
            if (StringUtils2.isGridAdapter(host)) {
               ((BaseGridAdapter)host).hostView = this;
               // On the home screen a slot with an app launches it; an empty one opens the chooser.
               ((BaseGridAdapter)host).choiceMode = 1;
            }
         }

         // The edit prompt shows only while no template exists.
         this.editButton.setVisibility(View.GONE);
      } else {
         this.editButton.setVisibility(View.VISIBLE);
      }

   }
}
