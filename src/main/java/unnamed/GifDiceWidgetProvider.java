/*
 * Draws two kinds of home-screen widget, picked by the mode field, and pushes the views straight
 * to AppWidgetManager. In dice mode, a tap on the widget sends an update broadcast back to this
 * class. onReceive stores a random face from 1 to 6 in the widget's SharedPreferences, and
 * refreshWidget then redraws the face and background from those preferences. In GIF mode, the
 * constructor inflates one of twelve layouts, fills its numbered image views with loaded frame
 * bitmaps and attaches a click that opens the edit screen. The fields context, state and payload
 * mean different things in each mode, so every cast on them depends on mode.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.util.Random;

/**
 * One provider class serves two widgets, chosen by mode: 0 is the tap-to-roll dice widget and 1 is
 * the GIF widget. Both widget constructors build the views and push them to AppWidgetManager right away.
 */
public final class GifDiceWidgetProvider extends AppWidgetProviderBase {
   /**
    * Kept as a field because refreshWidget loads its background through this.context rather than
    * through its parameter, so each caller sets it before refreshing.
    */
   public Context context;
   // RemoteViews of the GIF widget, or the background name of the dice widget
   public Object state;
   // 0 = dice widget, 1 = GIF widget
   public final int mode;
   // dice face drawables, or the GIF widget's WidgetCfgBean
   public Object payload;

   /**
    * Only dice mode clears per-widget data; the GIF mode just delegates to the base class.
    */
   @Override
   public final void onDeleted(Context context, int[] appWidgetIds) {
      switch (this.mode) {
         case 0:
            super.onDeleted(context, appWidgetIds);

            int count = appWidgetIds.length;

            for(int index = 0; index < count; ++index) {
               // One preferences file per widget, named by prefix plus id, is emptied with
               // clear(); apply() writes asynchronously, and the file itself stays on disk.
               android.content.SharedPreferences.Editor editor = context.getSharedPreferences("widget_data_" + appWidgetIds[index], Context.MODE_PRIVATE).edit();
               editor.clear();
               editor.apply();
            }

            return;
         default:
            super.onDeleted(context, appWidgetIds);
      }
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The base class handles the broadcast first; the dice branch then looks only for the single
      // EXTRA_APPWIDGET_ID, which the tap intent built in refreshWidget carries.
      super.onReceive(context, intent);
      switch (this.mode) {
         case 0:
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
               int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
               // A missing extra yields the default -1, and zero is rejected too, so broadcasts
               // without a real widget id are ignored.
               if (appWidgetId > 0) {
                  SharedPreferences prefs = PrefsHelper.getWidgetPrefs("widget_data_", appWidgetId, context, Context.MODE_PRIVATE);
                  // nextInt(6) returns 0 to 5, so the stored face is 1 to 6. For example, 0
                  // becomes face 1, which refreshWidget maps to payload index 0 (number_1).
                  int diceNumber = (new Random()).nextInt(6) + 1;
                  android.content.SharedPreferences.Editor editor = prefs.edit();
                  editor.putInt("dice_number", diceNumber);
                  editor.apply();
                  // Must be set before refreshWidget, which reads the field to load the background
                  // bitmap.
                  this.context = context;
                  this.refreshWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
               }
            }
            break;
         default:
      }
   }

   /**
    * Dice mode, used when the system creates this receiver to deliver a broadcast.
    */
   public GifDiceWidgetProvider() {
      super();
      this.mode = 0;
      // The order matters: index i holds the drawable for face i + 1, and refreshWidget indexes
      // the array with the stored face minus one.
      this.payload = new int[]{R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6};
   }

   public GifDiceWidgetProvider(Context mContext, AppWidgetManager appWidgetManager, int appWidgetId) {
      super();
      this.mode = 0;
      // payload must be set before refreshWidget runs, because it casts payload to int[] to pick
      // the face drawable.
      this.payload = new int[]{R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4, R.drawable.number_5, R.drawable.number_6};
      this.context = mContext;
      this.refreshWidget(mContext, appWidgetManager, appWidgetId);
   }

   /**
    * GIF mode. gifName picks the layout, while cfgBean's type picks which frame set is loaded into it.
    */
   public GifDiceWidgetProvider(Context mContext, AppWidgetManager appWidgetManager, int appwidgetId, String gifName, WidgetCfgBean widgetCfgBean) {
      super();
      this.mode = 1;
      // Indexed by the number in gifName minus one, so valid names run from GIF1 to GIF12.
      int[] layouts = new int[]{R.layout.gif_widget_layout_1, R.layout.gif_widget_layout_2, R.layout.gif_widget_layout_3, R.layout.gif_widget_layout_4, R.layout.gif_widget_layout_5, R.layout.gif_widget_layout_6, R.layout.gif_widget_layout_7, R.layout.gif_widget_layout_8, R.layout.gif_widget_layout_9, R.layout.gif_widget_layout_10, R.layout.gif_widget_layout_11, R.layout.gif_widget_layout_12};
      // With a non-positive id nothing is built or pushed, and state and payload stay null.
      if (appwidgetId <= 0) {
         Log.e("GIFWidget", "Invalid widgetId: " + appwidgetId);
      } else {
         this.context = mContext;
         this.payload = widgetCfgBean;
         // Every "GIF" is removed and the rest is parsed. "GIF7" gives 7, which selects
         // layouts[6]. A non-numeric remainder throws NumberFormatException, and a number outside
         // 1..12 throws ArrayIndexOutOfBoundsException on the next line.
         int layoutNumber = Integer.parseInt(gifName.replace("GIF", ""));
         // Supplies the widget_size and type values forwarded to the edit screen; missing keys
         // become empty strings.
         SharedPreferences prefs = PrefsHelper.getWidgetPrefs("widget_data_", appwidgetId, mContext, Context.MODE_PRIVATE);
         // state now holds this RemoteViews, and the final updateAppWidget pushes exactly this
         // object.
         RemoteViews views = new RemoteViews(mContext.getPackageName(), layouts[layoutNumber - 1]);
         this.state = views;
         Intent editIntent = new Intent(mContext, EditActivity.class);
         IntentHelper.putWidgetAction("Update_action_", appwidgetId, editIntent, "need_update_widget_id", appwidgetId);
         editIntent.putExtra("widget_name", "GIF");
         editIntent.putExtra("widget_size", prefs.getString("widget_size", ""));
         editIntent.putExtra("CATEGORY", prefs.getString("type", ""));
         // Extras of an existing matching PendingIntent are replaced with this intent's extras.
         views.setOnClickPendingIntent(R.id.rl_bg, PendingIntent.getActivity(mContext, 0, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
         BaseBundle options = appWidgetManager.getAppWidgetOptions(appwidgetId);

         for (String key : options.keySet()) {
            Objects.toString(options.get(key));
         }

         Context widgetContext = this.context;
         RemoteViews widgetViews = (RemoteViews)this.state;
         WidgetCfgBean cfgBean = (WidgetCfgBean)this.payload;
         // A null bean or type skips frame loading, but the layout and its click intent are still
         // pushed at the end.
         if (cfgBean != null && cfgBean.getType() != null) {
            cfgBean.getType();
            String type = cfgBean.getType();
            int gifIndex;
            // Only the exact strings GIF1 to GIF12 map to indexes 0 to 11; anything else gives -1,
            // and no frames are loaded.
            switch (type) {
               case "GIF1":
                  gifIndex = 0;
                  break;
               case "GIF2":
                  gifIndex = 1;
                  break;
               case "GIF3":
                  gifIndex = 2;
                  break;
               case "GIF4":
                  gifIndex = 3;
                  break;
               case "GIF5":
                  gifIndex = 4;
                  break;
               case "GIF6":
                  gifIndex = 5;
                  break;
               case "GIF7":
                  gifIndex = 6;
                  break;
               case "GIF8":
                  gifIndex = 7;
                  break;
               case "GIF9":
                  gifIndex = 8;
                  break;
               case "GIF10":
                  gifIndex = 9;
                  break;
               case "GIF11":
                  gifIndex = 10;
                  break;
               case "GIF12":
                  gifIndex = 11;
                  break;
               default:
                  gifIndex = -1;
            }

            int frame;
            int viewId;
            String fileName;
            Bitmap bitmap;
            // Each case has no break of its own. Its loop leaves the whole labelled switch through
            // break frames, so control never falls into the next case. Frame counts per index are
            // 16, 13, 16, 14, 32, 13, 12, 18, 6, 4, 9 and 18. For example, type "GIF5" gives index
            // 4 and loads frames 1 through 32.
            frames:
            switch(gifIndex) {
               case 0:
                  frame = 1;

                  while(true) {
                     if (frame > 16) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif1_", ".png");
                     // View ids are looked up by name at runtime. getIdentifier returns 0 when the
                     // layout's package has no such id, and that frame is skipped.
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        // The loader receives the bean's type, so the type decides which frame set
                        // is read, whichever layout gifName chose.
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        // A frame that fails to load leaves that view with whatever image the
                        // layout already gave it.
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 1:
                  frame = 1;

                  while(true) {
                     if (frame > 13) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif2_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 2:
                  frame = 1;

                  while(true) {
                     if (frame > 16) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif3_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 3:
                  frame = 1;

                  while(true) {
                     if (frame > 14) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif4_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 4:
                  frame = 1;

                  while(true) {
                     if (frame > 32) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif5_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 5:
                  frame = 1;

                  while(true) {
                     if (frame > 13) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif6_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 6:
                  frame = 1;

                  while(true) {
                     if (frame > 12) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif7_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 7:
                  frame = 1;

                  while(true) {
                     if (frame > 18) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif8_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 8:
                  frame = 1;

                  while(true) {
                     if (frame > 6) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif9_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 9:
                  frame = 1;

                  while(true) {
                     if (frame > 4) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif10_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 10:
                  frame = 1;

                  while(true) {
                     if (frame > 9) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif11_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               case 11:
                  frame = 1;

                  while(true) {
                     if (frame > 18) {
                        break frames;
                     }

                     fileName = StringHelper.wrapNumber(frame, "gif12_", ".png");
                     viewId = widgetContext.getResources().getIdentifier(StringHelper.appendNumber(frame, "gif_"), "id", widgetContext.getPackageName());
                     if (viewId != 0) {
                        bitmap = GifFrameLoader.loadFrame(widgetContext, cfgBean.getType(), fileName);
                        if (bitmap != null) {
                           widgetViews.setImageViewBitmap(viewId, bitmap);
                        }
                     }

                     ++frame;
                  }
               default:
                  break frames;
            }
         }

         // Pushed whether or not any frames were set, so an unknown type still shows the bare
         // layout.
         appWidgetManager.updateAppWidget(appwidgetId, (RemoteViews)this.state);
      }
   }

   /**
    * Rebuilds the whole dice view from the widget's preferences and replaces what the launcher
    * shows; payload must already hold the face drawables.
    */
   public final void refreshWidget(Context mContext, AppWidgetManager appWidgetManager, int appWidgetId) {
      SharedPreferences prefs = PrefsHelper.getWidgetPrefs("widget_data_", appWidgetId, mContext, Context.MODE_PRIVATE);
      String background = prefs.getString("background", "bg_def");
      this.state = background;
      // A stored "bg_def", which is also the default when nothing is stored, is turned into
      // "bg_3", so a real background name always reaches the check below.
      if ("bg_def".equals(background)) {
         this.state = "bg_3";
      }

      RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.roll_dice_widget);
      // Defaults to face 1 before the first roll. Stored values come from onReceive as 1..6, which
      // keeps diceNumber - 1 inside the six-entry array.
      int diceNumber = prefs.getInt("dice_number", 1);
      views.setImageViewResource(R.id.dice_image, ((int[])this.payload)[diceNumber - 1]);
      // The tap comes back to this class as an update broadcast carrying this widget's id, which
      // onReceive turns into a new roll.
      Intent rollIntent = new Intent(mContext, GifDiceWidgetProvider.class);
      rollIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
      rollIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

      // Using the widget id as request code keeps each widget's PendingIntent distinct. Extras
      // don't count when PendingIntents are matched, so with a shared code FLAG_UPDATE_CURRENT
      // would overwrite another widget's id extra.
      views.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getBroadcast(mContext, appWidgetId, rollIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      if (!TextUtils.equals((String)this.state, "bg_def")) {
         background = (String)this.state;
         // Uses the context field, not mContext, so callers must set this.context beforehand.
         Bitmap backgroundBitmap = AppWidgetProviderBase.loadBackground(this.context, background);
         views.setImageViewBitmap(R.id.dice_bg, backgroundBitmap);
      }

      appWidgetManager.updateAppWidget(appWidgetId, views);
   }
}
