package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

/**
 * A decoration widget: a Lottie animation whose progress is saved as it plays, and a list of
 * decorations shown in a recycler view inside container.
 */
public class DecorationView extends FrameLayout {
    public final ArrayList<Object> items = new ArrayList<>();
    public final Container container;
    public LottieAnimationView lottieView;
    public Handler handler = new Handler(Looper.getMainLooper());

    public DecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new Container(new RecyclerView(context));
        addView(container.recyclerView);
    }

    /** Holds the recycler view. */
    public static final class Container {
        public final RecyclerView recyclerView;

        public Container(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }
}
