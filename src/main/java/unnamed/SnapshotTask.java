package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Kind 1, run on the main thread: draws the view into a bitmap of its size, puts it in result
 * (null when the view has no size) and releases the gate the worker waits on.
 */
public class SnapshotTask implements Runnable {
    public final View view;
    public final ResultHolder result;
    public final WaitGate gate;
    public final int kind;

    public SnapshotTask(View view, ResultHolder result, WaitGate gate, int kind) {
        this.view = view;
        this.result = result;
        this.gate = gate;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                result.value = bitmap;
            }
        } finally {
            gate.release();
        }
    }
}
