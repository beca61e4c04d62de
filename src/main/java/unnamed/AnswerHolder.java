package unnamed;

import android.widget.TextView;

/** The yes/no widget's answer text. */
public class AnswerHolder {
    public final TextView answerView;

    public AnswerHolder(TextView answerView) {
        this.answerView = answerView;
    }
}
