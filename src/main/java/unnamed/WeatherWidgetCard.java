package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A weather card on the home screen; tapping it opens the weather screen through its host's
 * context.
 */
public class WeatherWidgetCard extends FrameLayout {
    /** The card's host: the context the card lives in. */
    public final ContextHost widgetHost = this::getContext;

    public WeatherWidgetCard(Context context) {
        this(context, null);
    }

    public WeatherWidgetCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher2(21, this));
    }
}
