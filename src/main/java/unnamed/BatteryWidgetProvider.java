/*
 * Draws a battery-level home-screen widget in one of several styles picked by variant: 0 and 1
 * give capsule layouts with a tinted fill bar and a level-dependent image, and any other value
 * gives a ring that sweeps with the charge. onUpdate fetches a battery-changed intent once and
 * passes it to updateWidget for each widget id. updateWidget builds a fresh RemoteViews, renders
 * drawables to bitmaps because RemoteViews carries bitmaps rather than Drawable objects, stores
 * the views in the inherited views field and pushes them through AppWidgetManager. applyTextColor
 * works on that stored field, and for variant 2 applyColor stores the colour the next ring render
 * reads.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import com.mi.launcher.cool.R;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

public final class BatteryWidgetProvider extends BaseWidgetProvider {
   /**
    * Fixed at construction. updateWidget treats 0 and 1 as capsules and everything else as the
    * ring, while applyColor special-cases only 2, so for 3 or more the colour goes to the
    * superclass.
    */
   public final int variant;

   public BatteryWidgetProvider(int variant) {
      super();
      this.variant = variant;
   }

   /**
    * Fixes the variant at 0 and keeps the context; getClass throws NullPointerException for a null
    * context before anything is stored, the same null check used on arguments throughout.
    */
   public BatteryWidgetProvider(Context context) {
      super();
      this.variant = 0;
      context.getClass();
      this.context = context;
   }

   @Override
   public final void applyTextColor(int color) {
      switch(this.variant) {
      case 0:
         RemoteViews views = this.views;
         if (views != null) {
            views.setTextColor(R.id.lib_capsule_battery_level1, color);
            views.setTextColor(R.id.lib_capsule_battery_level2, color);
            views.setTextColor(R.id.lib_capsule_battery_level3, color);
         }
         break;
      case 1:
         views = this.views;
         if (views != null) {
            views.setTextColor(R.id.lib_capsule_battery_level1, color);
            views.setTextColor(R.id.lib_capsule_battery_level2, color);
            views.setTextColor(R.id.lib_capsule_battery_level3, color);
         }
         break;
      default:
         views = this.views;
         if (views != null) {
            views.setTextColor(R.id.horse_battery_percent_tv, color);
         }
      }

   }

   @Override
   public void applyColor(int color) {
      // Only variant 2 keeps the colour in this.color, where the ring branch of updateWidget reads
      // it.
      switch(this.variant) {
      case 2:
         this.color = color;
         break;
      default:
         super.applyColor(color);
      }
   }

   /**
    * Rebuilds the widget from scratch on each call and replaces this.views, so earlier
    * applyTextColor changes do not carry over. The intent must carry battery extras, and a missing
    * level reads as 0.
    */
   public final void updateWidget(int appWidgetId, Intent intent, Context context) {
      switch(this.variant) {
      case 0: {
         intent.getClass();
         context.getClass();
         AppWidgetManager manager = AppWidgetManager.getInstance(context);
         String packageName = context.getPackageName();
         RemoteViews views = new RemoteViews(packageName, R.layout.lib_capsule_battery_layout);
         this.views = views;
         // EXTRA_LEVEL is used directly as a percentage; EXTRA_SCALE is never read.
         int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
         // All capsule bitmaps are rendered square at this size.
         int size = (int)context.getResources().getDimension(R.dimen.dp_150);
         long color;
         int emojiRes;
         int shadowRes;
         // The bands are above 50, 22 to 50, 6 to 21 and 0 to 5. For example, level 21 is not
         // above 21, so it takes the red shadow with the _5 image.
         if (level > 50) {
            color = 4283359228L;
            emojiRes = R.drawable.lib_capsule_battery_emoji_50;
            shadowRes = R.drawable.lib_capsule_battery_shadow_blue;
         } else if (level > 21) {
            emojiRes = R.drawable.lib_capsule_battery_emoji_20;
            shadowRes = R.drawable.lib_capsule_battery_shadow_yellow;
            color = 4294892103L;
         } else {
            if (level > 5) {
               color = 4294865000L;
               emojiRes = R.drawable.lib_capsule_battery_emoji_5;
            } else {
               color = 4294865000L;
               emojiRes = R.drawable.lib_capsule_battery_emoji_0;
            }

            shadowRes = R.drawable.lib_capsule_battery_shadow_red;
         }

         Drawable emoji = context.getResources().getDrawable(emojiRes);
         emoji.getClass();
         views.setImageViewBitmap(R.id.lib_battery_emoji, ResourceUtils.drawableToBitmap(size, size, emoji));
         Drawable shadow = context.getResources().getDrawable(shadowRes);
         shadow.getClass();
         views.setImageViewBitmap(R.id.lib_capsule_battery_shadow, ResourceUtils.drawableToBitmap(size, size, shadow));
         Drawable background = context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);
         context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg).setLevel(10000);
         PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
         // SRC_IN keeps the drawable's shape and replaces its pixels with the band colour.
         background.setColorFilter(new PorterDuffColorFilter((int)color, mode));
         // The fill grows from the left edge.
         Drawable clip = new ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL);
         // ClipDrawable levels run from 0 to 10000. This maps 0 to 100 percent onto 1218 to 8778,
         // e.g. level 50 gives 5000 * 0.756 + 1218 = 4998, about half the width.
         clip.setLevel((int)(level * 100 * 0.756F + 1218.0F));
         Bitmap levelBitmap = ResourceUtils.drawableToBitmap(size, size, clip);
         // 8 is View.GONE, so the separate percent background view is taken out of the layout.
         views.setViewVisibility(R.id.lib_cell_battery_percent_background, 8);
         // The untinted background is scaled to size and the clipped, tinted fill is drawn over
         // it, so the unfilled part still shows the plain image.
         Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lib_capsule_battery_bg);
         backgroundBitmap.getClass();
         Bitmap scaled = ResourceUtils.scaleToFill(backgroundBitmap, size, size);
         (new Canvas(scaled)).drawBitmap(levelBitmap, 0.0F, 0.0F, new Paint());
         views.setImageViewBitmap(R.id.lib_cell_battery_percent, scaled);
         views.setTextViewText(R.id.lib_capsule_battery_level2, String.valueOf(level));
         Object shared = ShapeBackgroundDrawable.sharedState;
         CornerShape topLeft = new CornerShape();
         CornerShape topRight = new CornerShape();
         CornerShape bottomRight = new CornerShape();
         CornerShape bottomLeft = new CornerShape();
         TypeHelper topEdge = new TypeHelper(0);
         TypeHelper rightEdge = new TypeHelper(0);
         TypeHelper bottomEdge = new TypeHelper(0);
         TypeHelper leftEdge = new TypeHelper(0);
         // All four corners get the same radius from this dimension.
         float corner = context.getResources().getDimension(R.dimen.widget_background_corner);
         CornerRadius topLeftSize = new CornerRadius(corner);
         CornerRadius topRightSize = new CornerRadius(corner);
         CornerRadius bottomRightSize = new CornerRadius(corner);
         CornerRadius bottomLeftSize = new CornerRadius(corner);
         ShapeModel model = new ShapeModel(0);
         model.topLeftCorner = topLeft;
         model.topRightCorner = topRight;
         model.bottomRightCorner = bottomRight;
         model.bottomLeftCorner = bottomLeft;
         model.topLeftSize = topLeftSize;
         model.topRightSize = topRightSize;
         model.bottomRightSize = bottomRightSize;
         model.bottomLeftSize = bottomLeftSize;
         model.topEdge = topEdge;
         model.rightEdge = rightEdge;
         model.bottomEdge = bottomEdge;
         model.leftEdge = leftEdge;
         // RemoteViews takes bitmaps, so the rounded shape is rasterised at size by size.
         ShapeBackgroundDrawable shape = new ShapeBackgroundDrawable(model);
         shape.setFillColor(ColorStateList.valueOf(-1446158));
         views.setImageViewBitmap(R.id.lib_widget_background, ResourceUtils.drawableToBitmap(size, size, shape));
         // Nothing reaches the screen until this call, so an exception earlier leaves the widget
         // as it was.
         manager.updateAppWidget(appWidgetId, views);
         return;
      }
      // Uses the same steps as variant 0 but with four colour bands, draws by hand instead of
      // through ResourceUtils, and takes the background straight from a resource.
      case 1: {
         intent.getClass();
         context.getClass();
         AppWidgetManager manager = AppWidgetManager.getInstance(context);
         String packageName = context.getPackageName();
         RemoteViews views = new RemoteViews(packageName, R.layout.lib_capsule_2_battery_layout);
         this.views = views;
         int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
         int size = (int)context.getResources().getDimension(R.dimen.dp_150);
         Drawable emoji;
         long color;
         // For example, level 15 is not above 21 but is above 11, so it gets the 11_20 image.
         if (level > 50) {
            emoji = context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_50);
            emoji.getClass();
            color = 4287228671L;
         } else if (level > 21) {
            emoji = context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50);
            emoji.getClass();
            color = 4294825796L;
         } else if (level > 11) {
            emoji = context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20);
            emoji.getClass();
            color = 4294814313L;
         } else {
            emoji = context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10);
            emoji.getClass();
            color = 4294866294L;
         }

         emoji.getClass();
         Bitmap emojiBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         emojiBitmap.getClass();
         // A drawable draws into its bounds, which start empty, so setBounds must come before draw
         // or nothing appears.
         emoji.setBounds(new Rect(0, 0, size, size));
         emoji.draw(new Canvas(emojiBitmap));
         views.setImageViewBitmap(R.id.lib_battery_emoji, emojiBitmap);
         Drawable background = context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_bg);
         background.getClass();
         PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
         background.setColorFilter(new PorterDuffColorFilter((int)color, mode));
         Drawable clip = new ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL);
         clip.setLevel((int)(level * 100 * 0.756F + 1218.0F));
         Bitmap levelBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         levelBitmap.getClass();
         clip.setBounds(new Rect(0, 0, size, size));
         clip.draw(new Canvas(levelBitmap));
         views.setImageViewBitmap(R.id.lib_cell_battery_percent, levelBitmap);
         views.setTextViewText(R.id.lib_capsule_battery_level2, String.valueOf(level));
         // Unlike variant 0, the background here is a resource rather than a drawn shape.
         views.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_capsule2);
         manager.updateAppWidget(appWidgetId, views);
         return;
      }
      default: {
         intent.getClass();
         context.getClass();
         AppWidgetManager manager = AppWidgetManager.getInstance(context);
         String packageName = context.getPackageName();
         RemoteViews views = new RemoteViews(packageName, R.layout.lib_horse_battery_layout);
         this.context = context;
         this.views = views;
         int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
         int defaultColor = SimpleCircleBatteryWidgetView.DEFAULT_COLOR;
         ComposeUtils.applyLevel(context, level, this.color);
         Object shared = ShapeBackgroundDrawable.sharedState;
         CornerShape topLeft = new CornerShape();
         CornerShape topRight = new CornerShape();
         CornerShape bottomRight = new CornerShape();
         CornerShape bottomLeft = new CornerShape();
         TypeHelper topEdge = new TypeHelper(0);
         TypeHelper rightEdge = new TypeHelper(0);
         TypeHelper bottomEdge = new TypeHelper(0);
         TypeHelper leftEdge = new TypeHelper(0);
         float corner = context.getResources().getDimension(R.dimen.widget_background_corner);
         CornerRadius topLeftSize = new CornerRadius(corner);
         CornerRadius topRightSize = new CornerRadius(corner);
         CornerRadius bottomRightSize = new CornerRadius(corner);
         CornerRadius bottomLeftSize = new CornerRadius(corner);
         ShapeModel model = new ShapeModel(0);
         model.topLeftCorner = topLeft;
         model.topRightCorner = topRight;
         model.bottomRightCorner = bottomRight;
         model.bottomLeftCorner = bottomLeft;
         model.topLeftSize = topLeftSize;
         model.topRightSize = topRightSize;
         model.bottomRightSize = bottomRightSize;
         model.bottomLeftSize = bottomLeftSize;
         model.topEdge = topEdge;
         model.rightEdge = rightEdge;
         model.bottomEdge = bottomEdge;
         model.leftEdge = leftEdge;
         ShapeBackgroundDrawable shape = new ShapeBackgroundDrawable(model);
         shape.setFillColor(ColorStateList.valueOf(0));
         // ringSize truncates through an int cast, while backgroundSize uses
         // getDimensionPixelSize, which rounds.
         int ringSize = (int)context.getResources().getDimension(R.dimen.dp_125);
         int backgroundSize = context.getResources().getDimensionPixelSize(R.dimen.dp_150);
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         Bitmap backgroundBitmap = Bitmap.createBitmap(backgroundSize, backgroundSize, config);
         backgroundBitmap.getClass();
         shape.setBounds(new Rect(0, 0, backgroundSize, backgroundSize));
         shape.draw(new Canvas(backgroundBitmap));
         views.setImageViewBitmap(R.id.lib_widget_background, backgroundBitmap);
         Bitmap ringBitmap = Bitmap.createBitmap(ringSize, ringSize, config);
         ringBitmap.getClass();
         Canvas canvas = new Canvas(ringBitmap);
         // The inset equals the stroke width (dp_10). That leaves room for the half of the stroke
         // that lies outside the arc, so it is not clipped at the bitmap edge.
         float left = context.getResources().getDimension(R.dimen.dp_10);
         float top = context.getResources().getDimension(R.dimen.dp_10);
         float ringExtent = ringSize;
         float right = ringExtent - context.getResources().getDimension(R.dimen.dp_10);
         float bottom = ringExtent - context.getResources().getDimension(R.dimen.dp_10);
         RectF arcBounds = new RectF(left, top, right, bottom);
         // A colour stored by applyColor fills the level arc; with none (0) it keeps the pink
         // gradient.
         int[] colors = this.color != 0 ? new int[]{this.color, this.color} : new int[]{-1661737, -828449};
         // The full track spans 322 degrees, so level 50 sweeps 161 degrees and level 100 covers
         // the whole track.
         float sweep = level / 100.0F * 322.0F;
         // Gradient stops are fractions of a full turn. 19/360 = 0.0528 marks the arc start and
         // (19 + sweep)/360 marks its end, e.g. 180/360 = 0.5 at level 50, so the gradient spreads
         // over the drawn part only.
         float[] positions = new float[]{0.05277778F, (19.0F + sweep) / 360.0F};
         // Integer division, so an odd size loses half a pixel, e.g. 125 gives 62.
         float center = ringSize / 2;
         // Rotating by 90 degrees moves angle 0 from the right to the bottom. The arc from 19 to
         // 341 degrees then leaves a 38-degree gap centred at the bottom, and the shader is drawn
         // in the same rotated space.
         canvas.rotate(90.0F, center, center);
         Paint trackPaint = new Paint(3);
         trackPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
         Paint.Style style = Paint.Style.STROKE;
         trackPaint.setStyle(style);
         Paint.Cap cap = Paint.Cap.ROUND;
         trackPaint.setStrokeCap(cap);
         trackPaint.setColor(16777215);
         // setAlpha after setColor replaces the colour's alpha, so the track is drawn at 70 of 255
         // opacity.
         trackPaint.setAlpha(70);
         // The track always spans the full 322 degrees, and the level arc is drawn over it with
         // the same start and stroke.
         canvas.drawArc(arcBounds, 19.0F, 322.0F, false, trackPaint);
         Paint levelPaint = new Paint(3);
         levelPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
         levelPaint.setStyle(style);
         levelPaint.setStrokeCap(cap);
         levelPaint.setShader(new SweepGradient(center, center, colors, positions));
         canvas.drawArc(arcBounds, 19.0F, sweep, false, levelPaint);
         views.setImageViewBitmap(R.id.horse_battery_percent, ringBitmap);
         // The ring label includes the percent sign, unlike the capsule label.
         views.setTextViewText(R.id.horse_battery_percent_tv, level + "%");
         int chargingVisibility;
         // A missing extra counts as not charging, so the icon stays hidden.
         if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING) {
            chargingVisibility = View.VISIBLE;
         } else {
            chargingVisibility = View.GONE;
         }

         views.setViewVisibility(R.id.horse_battery_charging, chargingVisibility);
         manager.updateAppWidget(appWidgetId, views);
         return;
      }
      }
   }

   /**
    * All three branches are identical; the style is chosen inside updateWidget by variant.
    */
   @Override
   public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
      int length;
      Intent intent;
      switch(this.variant) {
      case 0:
         context.getClass();
         manager.getClass();
         appWidgetIds.getClass();
         super.onUpdate(context, manager, appWidgetIds);
         Context appContext = context.getApplicationContext();
         // No receiver is passed, and the returned intent serves as the battery state. It is read
         // once and reused for every id.
         intent = ReceiverUtils.registerReceiverCompat(appContext, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
         length = appWidgetIds.length;

         // Each id is updated inside its own try, so one failure does not stop the rest. A null
         // intent makes getClass throw for every id, and all of them are skipped silently.
         for(int index = 0; index < length; ++index) {
            int appWidgetId = appWidgetIds[index];

            try {
               intent.getClass();
               this.updateWidget(appWidgetId, intent, context);
            } catch (Exception e) {
            }
         }
         break;
      case 1:
         context.getClass();
         manager.getClass();
         appWidgetIds.getClass();
         super.onUpdate(context, manager, appWidgetIds);
         appContext = context.getApplicationContext();
         intent = ReceiverUtils.registerReceiverCompat(appContext, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
         length = appWidgetIds.length;

         for(int index = 0; index < length; ++index) {
            int appWidgetId = appWidgetIds[index];

            try {
               intent.getClass();
               this.updateWidget(appWidgetId, intent, context);
            } catch (Exception e) {
            }
         }
         break;
      default:
         context.getClass();
         manager.getClass();
         appWidgetIds.getClass();
         super.onUpdate(context, manager, appWidgetIds);
         appContext = context.getApplicationContext();
         intent = ReceiverUtils.registerReceiverCompat(appContext, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
         length = appWidgetIds.length;

         for(int index = 0; index < length; ++index) {
            int appWidgetId = appWidgetIds[index];

            try {
               intent.getClass();
               this.updateWidget(appWidgetId, intent, context);
            } catch (Exception e) {
            }
         }
      }

   }
}
