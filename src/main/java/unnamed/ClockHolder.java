package unnamed;

import com.weather.widget.LiuDigtalClock;

/** Holds the digital clock widget whose colours follow the wallpaper. */
public class ClockHolder {
    public final LiuDigtalClock clock;

    public ClockHolder(LiuDigtalClock clock) {
        this.clock = clock;
    }
}
