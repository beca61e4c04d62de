package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.Random;

/** The random number widget's preview: a progress view while rolling, then the number (0-100). */
public class NumberPreview {
    public final View progressView;
    public final TextView numberText;
    public final Random random = new Random();

    public NumberPreview(View progressView, TextView numberText) {
        this.progressView = progressView;
        this.numberText = numberText;
    }
}
