package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mi.kkwidget.RocketClearView;

import java.util.ArrayList;

/**
 * The memory clean board: particles fly into the rocket while it cleans. isCleaning is set
 * while a clean runs, isAnimating while particles fly.
 */
public class CleanBoardView extends FrameLayout {
    public static boolean isCleaning;
    public static boolean isAnimating;

    public final ArrayList<Particle> particles = new ArrayList<>();
    public final ArrayList<Particle> shownParticles = new ArrayList<>();
    public RocketClearView rocketView;
    public View shakeTarget;
    private final Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CleanBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        particlePaint.setColor(0xFFFFFFFF);
        shakeTarget = this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isAnimating) {
            return;
        }
        for (Particle particle : shownParticles) {
            float x = particle.x + (particle.targetX - particle.x) * particle.progress;
            float y = particle.y + (particle.targetY - particle.y) * particle.progress;
            canvas.drawCircle(x, y, 4f * (1f - particle.progress) + 1f, particlePaint);
        }
    }
}
