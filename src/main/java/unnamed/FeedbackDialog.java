/*
 * Builds a vertical layout in code: the title button first, then five option rows, the four topics
 * at indexes 0–3 and "other" at index 4. Binding depends on that order. Clicks on the topics and
 * on "other" keep selectedAll, otherSelected, the views' selected states and the title button's
 * tint in step. The title button's click goes to ClickDispatcher2 with kind 14 and this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.mi.launcher.cool.R;

/**
 * Asks what the feedback is about: four topics and "other". The title button picks the four
 * topics at once (and drops "other"); "other" alone drops the four topics; a topic toggles.
 */
public class FeedbackDialog extends Dialog {
    /** The dialog's views. */
    public static final class Binding {
        public final TextView firstOption;
        public final TextView secondOption;
        public final TextView thirdOption;
        public final TextView fourthOption;
        public final TextView otherOption;
        public final Button titleButton;

        Binding(TextView firstOption, TextView secondOption, TextView thirdOption,
                TextView fourthOption, TextView otherOption, Button titleButton) {
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.thirdOption = thirdOption;
            this.fourthOption = fourthOption;
            this.otherOption = otherOption;
            this.titleButton = titleButton;
        }
    }

    /** Grey of the title button while not every topic is picked. */
    private static final int UNSELECTED_TINT = 0xFF9E9E9E;

    private final Binding binding;
    /**
     * Every topic click and every click that turns "other" on sets this back to false; neither of
     * those listeners sets it to true.
     */
    public boolean selectedAll;
    /**
     * Mirrors whether the "other" row is shown as selected; the "other" listener flips it and then
     * copies it to the view.
     */
    public boolean otherSelected;

    public FeedbackDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button title = new Button(context);
        title.setText(R.string.k_dispatch1_feedback_all);
        title.setBackgroundTintList(ColorStateList.valueOf(UNSELECTED_TINT));
        root.addView(title);
        // The labels array must stay in the same order as the option rows; Binding takes
        // options[4] as the "other" row.
        TextView[] options = new TextView[5];
        String[] labels = {
                context.getString(R.string.k_dispatch1_feedback_topic_1),
                context.getString(R.string.k_dispatch1_feedback_topic_2),
                context.getString(R.string.k_dispatch1_feedback_topic_3),
                context.getString(R.string.k_dispatch1_feedback_topic_4),
                context.getString(R.string.k_dispatch1_feedback_other)};
        for (int i = 0; i < options.length; i++) {
            options[i] = new TextView(context);
            options[i].setText(labels[i]);
            root.addView(options[i]);
        }
        binding = new Binding(options[0], options[1], options[2], options[3], options[4], title);
        setContentView(root);
        // The title button gets its listener here, after binding is built, so the dispatcher can
        // reach the views through binding().
        title.setOnClickListener(new ClickDispatcher2(14, this));
        for (int i = 0; i < 4; i++) {
            // The loop variable is copied to a local so that each lambda captures its own row.
            TextView topic = options[i];
            topic.setOnClickListener(v -> {
                // A topic toggles on its own, but any topic click, whether it turns the topic on
                // or off, clears "other" and the all-selected state and greys the title button.
                topic.setSelected(!topic.isSelected());
                binding.otherOption.setSelected(false);
                otherSelected = false;
                selectedAll = false;
                binding.titleButton.setBackgroundTintList(ColorStateList.valueOf(UNSELECTED_TINT));
            });
        }
        binding.otherOption.setOnClickListener(v -> {
            otherSelected = !otherSelected;
            binding.otherOption.setSelected(otherSelected);
            // Only turning "other" on clears the four topics. Turning it off leaves the topics as
            // they are, and they are already off, because a topic click would have cleared
            // "other".
            if (otherSelected) {
                for (int i = 0; i < 4; i++) {
                    options[i].setSelected(false);
                }
                selectedAll = false;
                binding.titleButton.setBackgroundTintList(ColorStateList.valueOf(UNSELECTED_TINT));
            }
        });
    }

    public Binding binding() {
        return binding;
    }
}
