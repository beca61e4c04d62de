/*
 * Turns each battery broadcast it receives into a percentage and redraws a widget's level display
 * through the PowerWidgetHolder. The percentage comes from the intent's level and scale extras,
 * and the mode fixed at construction picks one of two view sets. Each call first looks up the
 * views through the holder's findViewById and stores them in the holder's public fields. It then
 * sets the text, makes every indicator visible and hides the ones the current band calls for.
 * Nothing carries over between broadcasts except those holder fields, which each call overwrites.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

/**
 * Updates a battery widget from a battery broadcast. Mode 0 drives four bar views, and any other
 * mode drives ten ball views plus a low-power icon.
 */
public final class BatteryLevelReceiver extends BroadcastReceiver {
    /**
     * Only the value 0 takes the bar branch; every other value, negative ones included, falls to
     * the ball branch.
     */
    public final int mode;
    /**
     * Its view fields are reassigned on every broadcast, so code that reads them elsewhere sees
     * the views from the latest lookup.
     */
    public final PowerWidgetHolder widget;
    /**
     * The receiver holds the widget holder, so the widget stays reachable for as long as the
     * receiver is registered.
     */
    public BatteryLevelReceiver(final PowerWidgetHolder wd, final int mode) {
        this.mode   = mode;
        this.widget = wd;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                // The defaults apply when an extra is missing. With neither extra present the
                // percent is 100 * 100 / 1 = 10000, which lands where no bar is hidden.
                int level = intent.getIntExtra("level", 100);
                int scale = intent.getIntExtra("scale", 1);
                // A zero scale would throw ArithmeticException in the division below, so it is
                // treated as 1.
                if (scale == 0) scale = 1;
                int percent;


                // Integer percentage truncates. For example, level 45 at scale 50 gives 90, and
                // level 33 at scale 70 gives 47.
                percent = level * 100 / scale;
                // The number and a percent sign are passed to ComposeGroups.concat, and its result
                // becomes the text shown in power_tv.
                String s = ComposeGroups.concat(percent, "%");
                // The views are looked up again on every broadcast, so the holder's fields always
                // match the current layout.
                widget.powerText  = (TextView) widget.findViewById(R.id.power_tv);
                widget.battery1 = (ImageView)widget.findViewById(R.id.battery_1);
                widget.battery2 = (ImageView)widget.findViewById(R.id.battery_2);
                widget.battery3 = (ImageView)widget.findViewById(R.id.battery_3);
                widget.battery4 = (ImageView)widget.findViewById(R.id.battery_4);
                widget.powerText.setText( s );
                context.getDrawable(R.drawable.widget_wallpaper_battery_3);
                // Bands: at 80 or more nothing is hidden, 76 to 79 hides one bar, 51 to 75 two, 26
                // to 50 three, and 25 or less all four. All bars are made visible first, then the
                // band's bars are hidden.
                widget.battery1.setVisibility(View.VISIBLE);
                widget.battery2.setVisibility(View.VISIBLE);
                widget.battery3.setVisibility(View.VISIBLE);
                widget.battery4.setVisibility(View.VISIBLE);
                // Each test bounds its band on both sides. A percent above 100, such as 120 when
                // level exceeds scale, matches no branch and leaves all four bars visible.
                if (percent > 75 && percent < 80) {
                    // INVISIBLE hides a bar but keeps its layout space, so the bars still shown
                    // stay where they are.
                    widget.battery1.setVisibility(View.INVISIBLE);
                } else if (percent <= 75 && percent > 50) {
                    widget.battery1.setVisibility(View.INVISIBLE);
                    widget.battery2.setVisibility(View.INVISIBLE);
                } else if (percent <= 50 && percent >25 ) {
                    widget.battery1.setVisibility(View.INVISIBLE);
                    widget.battery2.setVisibility(View.INVISIBLE);
                    widget.battery3.setVisibility(View.INVISIBLE);
                } else if (percent <= 25 ) {
                    widget.battery1.setVisibility(View.INVISIBLE);
                    widget.battery2.setVisibility(View.INVISIBLE);
                    widget.battery3.setVisibility(View.INVISIBLE);
                    widget.battery4.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Recomputes the percentage exactly as mode 0 does, with the same defaults; for
                // example, level 30 at scale 40 gives 75.
                int levell = intent.getIntExtra("level", 100);
                int scalee = intent.getIntExtra("scale", 1);
                // Same zero-scale guard as mode 0.
                if (scalee == 0) scalee = 1;
                int percentt = levell * 100 / scalee;
                // Unlike mode 0, the number is passed to StringUtils2.wrap with the prefix
                // "Battery " and the suffix "%", and the result goes to power_tv.
                String ss = StringUtils2.wrap(percentt, "Battery ", "%");
                // The text is set before the ball views are looked up, since only power_tv is
                // needed for it.
                widget.powerText  = (TextView) widget.findViewById(R.id.power_tv);
                widget.powerText.setText( ss );
                widget.maoqiu1 = (ImageView)widget.findViewById(R.id.maoqiu1);
                widget.maoqiu2 = (ImageView)widget.findViewById(R.id.maoqiu2);
                widget.maoqiu3 = (ImageView)widget.findViewById(R.id.maoqiu3);
                widget.maoqiu4 = (ImageView)widget.findViewById(R.id.maoqiu4);
                widget.maoqiu5 = (ImageView)widget.findViewById(R.id.maoqiu5);
                widget.maoqiu6 = (ImageView)widget.findViewById(R.id.maoqiu6);
                widget.maoqiu7= (ImageView)widget.findViewById(R.id.maoqiu7);
                widget.maoqiu8= (ImageView)widget.findViewById(R.id.maoqiu8);
                widget.maoqiu9 = (ImageView)widget.findViewById(R.id.maoqiu9);
                widget.maoqiu10 = (ImageView)widget.findViewById(R.id.maoqiu10);
                // The low-power icon is looked up with the balls, so its field is current before
                // the reset below.
                widget.lowPower = (ImageView)widget.findViewById(R.id.low_power);
                // Above 95 nothing is hidden. Each lower ten-point band hides one more ball, in
                // order from maoqiu1. For example, 60 falls in the band above 55 and hides maoqiu1
                // to maoqiu4.
                widget.maoqiu1.setVisibility(View.VISIBLE);
                widget.maoqiu2.setVisibility(View.VISIBLE);
                widget.maoqiu3.setVisibility(View.VISIBLE);
                widget.maoqiu4.setVisibility(View.VISIBLE);
                widget.maoqiu5.setVisibility(View.VISIBLE);
                widget.maoqiu6.setVisibility(View.VISIBLE);
                widget.maoqiu7.setVisibility(View.VISIBLE);
                widget.maoqiu8.setVisibility(View.VISIBLE);
                widget.maoqiu9.setVisibility(View.VISIBLE);
                widget.maoqiu10.setVisibility(View.VISIBLE);
                // Resetting the icon to GONE on every broadcast keeps it from staying visible
                // after the level climbs back above 5.
                widget.lowPower.setVisibility(View.GONE);
                // Above 95 this whole block is skipped and all ten balls stay visible; 100 and any
                // value above 100 go this way.
                if (percentt <= 95){
                    if (percentt > 85){
                        // GONE, unlike INVISIBLE, takes the view out of the layout, so a hidden
                        // ball occupies no space.
                        widget.maoqiu1.setVisibility(View.GONE);
                    } else if (percentt > 75){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                    } else if (percentt > 65){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                    } else if (percentt > 55){
                        // Worked case: 56 is not above 65 but is above 55, so maoqiu1 to maoqiu4
                        // are hidden and six balls remain.
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                    } else if (percentt > 45){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                    } else if (percentt > 35){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                        widget.maoqiu6.setVisibility(View.GONE);
                    } else if (percentt > 25){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                        widget.maoqiu6.setVisibility(View.GONE);
                        widget.maoqiu7.setVisibility(View.GONE);
                    } else if (percentt > 15){
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                        widget.maoqiu6.setVisibility(View.GONE);
                        widget.maoqiu7.setVisibility(View.GONE);
                        widget.maoqiu8.setVisibility(View.GONE);
                    } else if (percentt > 5){
                        // A percent from 6 to 15 hides nine balls, leaving only maoqiu10.
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                        widget.maoqiu6.setVisibility(View.GONE);
                        widget.maoqiu7.setVisibility(View.GONE);
                        widget.maoqiu8.setVisibility(View.GONE);
                        widget.maoqiu9.setVisibility(View.GONE);
                    }else {
                        // Reached at 5 or below, including 0 and negative values; all ten balls go
                        // and the low-power icon is the only indicator left.
                        widget.maoqiu1.setVisibility(View.GONE);
                        widget.maoqiu2.setVisibility(View.GONE);
                        widget.maoqiu3.setVisibility(View.GONE);
                        widget.maoqiu4.setVisibility(View.GONE);
                        widget.maoqiu5.setVisibility(View.GONE);
                        widget.maoqiu6.setVisibility(View.GONE);
                        widget.maoqiu7.setVisibility(View.GONE);
                        widget.maoqiu8.setVisibility(View.GONE);
                        widget.maoqiu9.setVisibility(View.GONE);
                        widget.maoqiu10.setVisibility(View.GONE);
                        // This is the only place the icon is made visible.
                        widget.lowPower.setVisibility(View.VISIBLE);
                    }
                }
                break;

        }
    }
}
