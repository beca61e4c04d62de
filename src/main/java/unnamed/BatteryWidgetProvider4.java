/*
 * Renders an app widget showing battery level in one of two layouts, a circle or a cell, chosen by
 * widgetType. onUpdate obtains one battery-status Intent and calls updateWidget for each widget
 * id. updateWidget builds a fresh RemoteViews, stores it in the inherited remoteViews field, fills
 * the level text, images and a rounded background bitmap, and pushes it through AppWidgetManager.
 * applyChargingState and applyTextColor edit whichever RemoteViews was stored last but do not push
 * it themselves, so their changes reach the screen only when that object is pushed again.
 * chargingState, set by applyChargingState, is read by the circle layout's updateWidget when it
 * draws the battery image.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.RemoteViews;

import com.mi.launcher.cool.R;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

/**
 * Every override switches on widgetType with the same two-way split, so adding a layout type means
 * adding a case to all four methods.
 */
public final class BatteryWidgetProvider4 extends BaseWidgetProvider {
    // 0 selects the simple circle battery widget, any other value the cell battery widget
    public final int widgetType;

    public BatteryWidgetProvider4(int widgetType) {
        this.widgetType = widgetType;
    }

    @Override
    public final void applyTextColor(int color) {
        // Changes only the level text colour of the current layout, and the colour is not stored
        // anywhere. If updateWidget has not yet stored a RemoteViews, the call does nothing.
        // applyChargingState also sets this same text colour, so whichever of the two runs last
        // wins.
        switch (this.widgetType) {
            case 0:
                RemoteViews remoteViews = this.remoteViews;
                if (remoteViews != null) {
                    remoteViews.setTextColor(R.id.lib_simple_circle_battery_level, color);
                    break;
                }
                break;
            default:
                RemoteViews remoteViews2 = this.remoteViews;
                if (remoteViews2 != null) {
                    remoteViews2.setTextColor(R.id.lib_cell_battery_level, color);
                    break;
                }
                break;
        }
    }

    @Override
    public final void applyChargingState(int state) {
        switch (this.widgetType) {
            case 0:
                // chargingState is stored before the context check, so it is kept even when no
                // context is available yet and still feeds the next circle render.
                this.chargingState = state;
                Context context = this.context;
                if (context != null) {
                    // State 0 gives the circle layout a dark foreground: charging and phone icons
                    // tinted Color.BLACK, black level text, and a background filled with the same
                    // value updateWidget uses, -218103809. Any other state uses -1 for the tints
                    // and text and fills the background with Color.BLACK.
                    if (state == 0) {
                        // getDimension returns pixels as a float, and the int cast truncates; for
                        // example, 31.5 becomes 31. The icons are rasterised as dp_12 and dp_60
                        // squares because RemoteViews receives them here as bitmaps.
                        int dimension = (int) context.getResources().getDimension(R.dimen.dp_12);
                        Drawable drawable = context.getResources().getDrawable(R.drawable.lib_simple_battery_charging);
                        // getClass() on the drawable acts as a null check, throwing
                        // NullPointerException before the bitmap conversion if the resource yields
                        // null.
                        drawable.getClass();
                        Bitmap tintedBitmap = ResourceUtils.tintBitmap(Color.BLACK, ResourceUtils.drawableToBitmap(dimension, dimension, drawable));
                        RemoteViews remoteViews = this.remoteViews;
                        if (remoteViews != null) {
                            remoteViews.setImageViewBitmap(R.id.lib_simple_circle_battery_charging, tintedBitmap);
                        }
                        int dimension2 = (int) context.getResources().getDimension(R.dimen.dp_60);
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.lib_simple_circle_battery_phone);
                        drawable2.getClass();
                        Bitmap tintedBitmap2 = ResourceUtils.tintBitmap(Color.BLACK, ResourceUtils.drawableToBitmap(dimension2, dimension2, drawable2));
                        RemoteViews remoteViews2 = this.remoteViews;
                        if (remoteViews2 != null) {
                            remoteViews2.setImageViewBitmap(R.id.lib_simple_circle_battery_phone, tintedBitmap2);
                        }
                        RemoteViews remoteViews3 = this.remoteViews;
                        if (remoteViews3 != null) {
                            remoteViews3.setTextColor(R.id.lib_simple_circle_battery_level, Color.BLACK);
                        }
                        Object shapeDefaults = MaterialShapeDrawable.defaults;
                        float cornerSize = context.getResources().getDimension(R.dimen.widget_background_corner);
                        // All four corners get a new CornerTreatment and a CornerSize of
                        // widget_background_corner, and all four edges get a TypeHelper(0). This
                        // block appears four times, in both branches here and in both branches of
                        // updateWidget, so a change to the background shape must be made in every
                        // copy.
                        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
                        shapeAppearanceBuilder.topLeftCorner = new CornerTreatment();
                        shapeAppearanceBuilder.topRightCorner = new CornerTreatment();
                        shapeAppearanceBuilder.bottomRightCorner = new CornerTreatment();
                        shapeAppearanceBuilder.bottomLeftCorner = new CornerTreatment();
                        shapeAppearanceBuilder.topLeftSize = new CornerSize(cornerSize);
                        shapeAppearanceBuilder.topRightSize = new CornerSize(cornerSize);
                        shapeAppearanceBuilder.bottomRightSize = new CornerSize(cornerSize);
                        shapeAppearanceBuilder.bottomLeftSize = new CornerSize(cornerSize);
                        shapeAppearanceBuilder.topEdge = new TypeHelper(0);
                        shapeAppearanceBuilder.rightEdge = new TypeHelper(0);
                        shapeAppearanceBuilder.bottomEdge = new TypeHelper(0);
                        shapeAppearanceBuilder.leftEdge = new TypeHelper(0);
                        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceBuilder);
                        materialShapeDrawable.setFillColor(ColorStateList.valueOf(-218103809));
                        // The background is rasterised as a dp_150 square and replaces whatever
                        // lib_widget_background held in this RemoteViews.
                        int dimension3 = (int) context.getResources().getDimension(R.dimen.dp_150);
                        Bitmap drawableToBitmap3 = ResourceUtils.drawableToBitmap(dimension3, dimension3, materialShapeDrawable);
                        RemoteViews remoteViews4 = this.remoteViews;
                        if (remoteViews4 != null) {
                            remoteViews4.setImageViewBitmap(R.id.lib_widget_background, drawableToBitmap3);
                            break;
                        }
                    } else {
                        // These are the same steps as state 0, with -1 in place of Color.BLACK for
                        // the icons and text and a Color.BLACK background fill.
                        int dimension4 = (int) context.getResources().getDimension(R.dimen.dp_12);
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.lib_simple_battery_charging);
                        drawable3.getClass();
                        Bitmap tintedBitmap4 = ResourceUtils.tintBitmap(-1, ResourceUtils.drawableToBitmap(dimension4, dimension4, drawable3));
                        RemoteViews remoteViews5 = this.remoteViews;
                        if (remoteViews5 != null) {
                            remoteViews5.setImageViewBitmap(R.id.lib_simple_circle_battery_charging, tintedBitmap4);
                        }
                        int dimension5 = (int) context.getResources().getDimension(R.dimen.dp_60);
                        Drawable drawable4 = context.getResources().getDrawable(R.drawable.lib_simple_circle_battery_phone);
                        drawable4.getClass();
                        Bitmap tintedBitmap5 = ResourceUtils.tintBitmap(-1, ResourceUtils.drawableToBitmap(dimension5, dimension5, drawable4));
                        RemoteViews remoteViews6 = this.remoteViews;
                        if (remoteViews6 != null) {
                            remoteViews6.setImageViewBitmap(R.id.lib_simple_circle_battery_phone, tintedBitmap5);
                        }
                        RemoteViews remoteViews7 = this.remoteViews;
                        if (remoteViews7 != null) {
                            remoteViews7.setTextColor(R.id.lib_simple_circle_battery_level, -1);
                        }
                        Object shapeDefaults2 = MaterialShapeDrawable.defaults;
                        float cornerSize2 = context.getResources().getDimension(R.dimen.widget_background_corner);
                        ShapeAppearanceBuilder shapeAppearanceBuilder2 = new ShapeAppearanceBuilder(0);
                        shapeAppearanceBuilder2.topLeftCorner = new CornerTreatment();
                        shapeAppearanceBuilder2.topRightCorner = new CornerTreatment();
                        shapeAppearanceBuilder2.bottomRightCorner = new CornerTreatment();
                        shapeAppearanceBuilder2.bottomLeftCorner = new CornerTreatment();
                        shapeAppearanceBuilder2.topLeftSize = new CornerSize(cornerSize2);
                        shapeAppearanceBuilder2.topRightSize = new CornerSize(cornerSize2);
                        shapeAppearanceBuilder2.bottomRightSize = new CornerSize(cornerSize2);
                        shapeAppearanceBuilder2.bottomLeftSize = new CornerSize(cornerSize2);
                        shapeAppearanceBuilder2.topEdge = new TypeHelper(0);
                        shapeAppearanceBuilder2.rightEdge = new TypeHelper(0);
                        shapeAppearanceBuilder2.bottomEdge = new TypeHelper(0);
                        shapeAppearanceBuilder2.leftEdge = new TypeHelper(0);
                        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearanceBuilder2);
                        materialShapeDrawable2.setFillColor(ColorStateList.valueOf(Color.BLACK));
                        int dimension6 = (int) context.getResources().getDimension(R.dimen.dp_150);
                        Bitmap drawableToBitmap6 = ResourceUtils.drawableToBitmap(dimension6, dimension6, materialShapeDrawable2);
                        RemoteViews remoteViews8 = this.remoteViews;
                        if (remoteViews8 != null) {
                            remoteViews8.setImageViewBitmap(R.id.lib_widget_background, drawableToBitmap6);
                            break;
                        }
                    }
                }
                break;
            default:
                // In the cell layout, state 0 selects the _white percent background and shadow
                // drawables, bg_cell1 as the background and black level text. Other states select
                // the _black drawables, a generated background bitmap and -1 text.
                this.chargingState = state;
                Context context2 = this.context;
                // Both states are skipped while this.context is null, and the cell branch of
                // updateWidget does not set this.context.
                if (context2 != null) {
                    if (state == 0) {
                        RemoteViews remoteViews9 = this.remoteViews;
                        if (remoteViews9 != null) {
                            remoteViews9.setImageViewResource(R.id.lib_cell_battery_percent_background, R.drawable.lib_cell_battery_none_white);
                        }
                        RemoteViews remoteViews10 = this.remoteViews;
                        if (remoteViews10 != null) {
                            remoteViews10.setImageViewResource(R.id.lib_cell_battery_percent_shadow, R.drawable.lib_cell_battery_surface_white);
                        }
                        RemoteViews remoteViews11 = this.remoteViews;
                        if (remoteViews11 != null) {
                            remoteViews11.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_cell1);
                        }
                        RemoteViews remoteViews12 = this.remoteViews;
                        if (remoteViews12 != null) {
                            remoteViews12.setTextColor(R.id.lib_cell_battery_level, Color.BLACK);
                            break;
                        }
                    } else {
                        RemoteViews remoteViews13 = this.remoteViews;
                        if (remoteViews13 != null) {
                            remoteViews13.setImageViewResource(R.id.lib_cell_battery_percent_background, R.drawable.lib_cell_battery_none_black);
                        }
                        RemoteViews remoteViews14 = this.remoteViews;
                        if (remoteViews14 != null) {
                            remoteViews14.setImageViewResource(R.id.lib_cell_battery_percent_shadow, R.drawable.lib_cell_battery_surface_black);
                        }
                        Drawable drawable5 = context2.getResources().getDrawable(R.drawable.lib_cell_battery_bg_black);
                        drawable5.getClass();
                        // This background is drawn at a fixed 450 by 450 pixels rather than from a
                        // dimension resource, then passed through ResourceUtils.roundCorners with
                        // the context.
                        Bitmap backgroundBitmap = ResourceUtils.drawableToBitmap(450, 450, drawable5);
                        RemoteViews remoteViews15 = this.remoteViews;
                        if (remoteViews15 != null) {
                            remoteViews15.setImageViewBitmap(R.id.lib_widget_background, ResourceUtils.roundCorners(context2, backgroundBitmap));
                        }
                        RemoteViews remoteViews16 = this.remoteViews;
                        if (remoteViews16 != null) {
                            remoteViews16.setTextColor(R.id.lib_cell_battery_level, -1);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a complete RemoteViews from scratch on each call and replaces this.remoteViews, so
     * any edits that applyChargingState or applyTextColor made to the old object are not carried
     * over.
     */
    public final void updateWidget(int appWidgetId, Intent intent, Context context) {
        switch (this.widgetType) {
            case 0:
                // getClass() on intent and context serves as a null check that fails fast with
                // NullPointerException.
                intent.getClass();
                context.getClass();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_simple_circle_battery_layout);
                // Only this branch stores the context, which applyChargingState needs before it
                // can restyle the views.
                this.context = context;
                this.remoteViews = remoteViews;
                // EXTRA_LEVEL defaults to 0 when absent and is shown as-is with a percent sign;
                // for example, 73 is shown as "73%".
                int intExtra = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // A missing EXTRA_STATUS defaults to BATTERY_STATUS_CHARGING, so an intent without
                // a status counts as charging. Every other status, including full and discharging,
                // counts as not charging.
                boolean charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING;
                int defaultMode = SimpleCircleBatteryWidgetView.DEFAULT_MODE;
                // The battery image depends on the level and the stored chargingState, not on the
                // charging flag just read from the intent.
                Bitmap drawBattery = ComposeUtils.drawBattery(context, intExtra, this.chargingState);
                remoteViews.setImageViewBitmap(R.id.lib_simple_circle_battery_iv, drawBattery);
                remoteViews.setTextViewText(R.id.lib_simple_circle_battery_level, intExtra + "%");
                Object shapeDefaults = MaterialShapeDrawable.defaults;
                float cornerSize = context.getResources().getDimension(R.dimen.widget_background_corner);
                ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
                shapeAppearanceBuilder.topLeftCorner = new CornerTreatment();
                shapeAppearanceBuilder.topRightCorner = new CornerTreatment();
                shapeAppearanceBuilder.bottomRightCorner = new CornerTreatment();
                shapeAppearanceBuilder.bottomLeftCorner = new CornerTreatment();
                shapeAppearanceBuilder.topLeftSize = new CornerSize(cornerSize);
                shapeAppearanceBuilder.topRightSize = new CornerSize(cornerSize);
                shapeAppearanceBuilder.bottomRightSize = new CornerSize(cornerSize);
                shapeAppearanceBuilder.bottomLeftSize = new CornerSize(cornerSize);
                shapeAppearanceBuilder.topEdge = new TypeHelper(0);
                shapeAppearanceBuilder.rightEdge = new TypeHelper(0);
                shapeAppearanceBuilder.bottomEdge = new TypeHelper(0);
                shapeAppearanceBuilder.leftEdge = new TypeHelper(0);
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceBuilder);
                materialShapeDrawable.setFillColor(ColorStateList.valueOf(-218103809));
                int dimension = (int) context.getResources().getDimension(R.dimen.dp_150);
                // Here the background is drawn directly onto an ARGB_8888 bitmap whose bounds
                // match its dp_150 size, rather than through ResourceUtils.drawableToBitmap.
                Bitmap createBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
                createBitmap.getClass();
                materialShapeDrawable.setBounds(new Rect(0, 0, dimension, dimension));
                materialShapeDrawable.draw(new Canvas(createBitmap));
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so when not charging the charging
                // icon is hidden but keeps its layout space.
                remoteViews.setViewVisibility(R.id.lib_simple_circle_battery_charging, charging ? 0 : 4);
                remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap);
                // Pushes the views for this one id; onUpdate calls this method once per id with
                // the same Intent.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                break;
            default:
                intent.getClass();
                context.getClass();
                AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.lib_cell_1_battery_layout);
                this.remoteViews = remoteViews2;
                int intExtra2 = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int dimension2 = (int) context.getResources().getDimension(R.dimen.dp_150);
                // The fill colour is chosen by level: above 50 keeps the first value, 22 to 50
                // takes the second, and 21 or below takes the third. For example, level 30 gets
                // the second value and level 21 gets the third.
                long color = 4280273996L;
                if (intExtra2 <= 50) {
                    color = intExtra2 > 21 ? 4294498122L : 4294076241L;
                }
                // This text is a fixed string resource, not the level value, which goes into
                // lib_cell_battery_level below.
                remoteViews2.setTextViewText(R.id.lib_capsule_battery_level1, context.getResources().getText(R.string.lib_battery_level_status));
                Drawable drawable = context.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
                // Narrowing the long to int keeps its low 32 bits, which become the ARGB colour
                // int used by the filter.
                int tintColor = (int) color;
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                // SRC_IN keeps the drawable's alpha and replaces its colour with the tint, so the
                // bar's shape is kept while its colour follows the level.
                drawable.setColorFilter(new PorterDuffColorFilter(tintColor, mode));
                ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                // ClipDrawable levels run from 0 to 10000 and clip from the left. Level 0 gives
                // 1218, level 50 gives 0.756*5000+1218 = 4998, and level 100 gives 8778, so the
                // visible width runs from about 12% to 88%.
                clipDrawable.setLevel((int) ((0.756f * (intExtra2 * 100)) + 1218.0f));
                Bitmap bitmap = ReceiverUtils.toBitmap(clipDrawable, 0, 0, 7);
                remoteViews2.setImageViewBitmap(R.id.lib_cell_battery_percent, bitmap);
                Object shapeDefaults2 = MaterialShapeDrawable.defaults;
                float cornerSize2 = context.getResources().getDimension(R.dimen.widget_background_corner);
                ShapeAppearanceBuilder shapeAppearanceBuilder2 = new ShapeAppearanceBuilder(0);
                shapeAppearanceBuilder2.topLeftCorner = new CornerTreatment();
                shapeAppearanceBuilder2.topRightCorner = new CornerTreatment();
                shapeAppearanceBuilder2.bottomRightCorner = new CornerTreatment();
                shapeAppearanceBuilder2.bottomLeftCorner = new CornerTreatment();
                shapeAppearanceBuilder2.topLeftSize = new CornerSize(cornerSize2);
                shapeAppearanceBuilder2.topRightSize = new CornerSize(cornerSize2);
                shapeAppearanceBuilder2.bottomRightSize = new CornerSize(cornerSize2);
                shapeAppearanceBuilder2.bottomLeftSize = new CornerSize(cornerSize2);
                shapeAppearanceBuilder2.topEdge = new TypeHelper(0);
                shapeAppearanceBuilder2.rightEdge = new TypeHelper(0);
                shapeAppearanceBuilder2.bottomEdge = new TypeHelper(0);
                shapeAppearanceBuilder2.leftEdge = new TypeHelper(0);
                MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(shapeAppearanceBuilder2);
                // The cell background fill is -1446158, drawn onto a dp_150 square bitmap in the
                // same way as the circle branch.
                materialShapeDrawable2.setFillColor(ColorStateList.valueOf(-1446158));
                Bitmap createBitmap2 = Bitmap.createBitmap(dimension2, dimension2, Bitmap.Config.ARGB_8888);
                createBitmap2.getClass();
                materialShapeDrawable2.setBounds(new Rect(0, 0, dimension2, dimension2));
                materialShapeDrawable2.draw(new Canvas(createBitmap2));
                remoteViews2.setImageViewBitmap(R.id.lib_widget_background, createBitmap2);
                // The level text uses the raw EXTRA_LEVEL value with a percent sign, as in the
                // circle layout.
                remoteViews2.setTextViewText(R.id.lib_cell_battery_level, intExtra2 + "%");
                appWidgetManager2.updateAppWidget(appWidgetId, remoteViews2);
                break;
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Both cases run the same steps; only the layout that updateWidget builds differs by type.
        switch (this.widgetType) {
            case 0:
                context.getClass();
                appWidgetManager.getClass();
                appWidgetIds.getClass();
                // super.onUpdate runs before any rendering, and every id in appWidgetIds is then
                // rendered with a single Intent.
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                // The Intent returned for ACTION_BATTERY_CHANGED supplies the level and status for
                // every id; the helper is called with the application context, several null
                // arguments and RECEIVER_EXPORTED as the flags.
                Intent registerBatteryReceiver = ReceiverUtils.registerBatteryReceiver(context.getApplicationContext(), null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
                for (int appWidgetId : appWidgetIds) {
                    try {
                        // The null check sits inside the try, so a null Intent makes every id fail
                        // silently and no widget is updated. Any other exception skips only the
                        // current id and moves on to the next.
                        registerBatteryReceiver.getClass();
                        updateWidget(appWidgetId, registerBatteryReceiver, context);
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                context.getClass();
                appWidgetManager.getClass();
                appWidgetIds.getClass();
                super.onUpdate(context, appWidgetManager, appWidgetIds);
                Intent registerBatteryReceiver2 = ReceiverUtils.registerBatteryReceiver(context.getApplicationContext(), null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null, Context.RECEIVER_EXPORTED);
                for (int appWidgetId2 : appWidgetIds) {
                    try {
                        registerBatteryReceiver2.getClass();
                        updateWidget(appWidgetId2, registerBatteryReceiver2, context);
                    } catch (Exception ignored) {
                    }
                }
                break;
        }
    }
}
