package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The editor of a photo frame widget: shows the chosen frame (frame) over its preview, with one
 * image slot per photo the frame holds, or the single imageView when it has no slots. ids are
 * the containers emptied before the frame is rebuilt.
 */
public class FrameWidgetEditor extends RelativeLayout {
    public final Context context;
    public ImageView imageView;
    public FrameWidgetBean frame;
    public int[] ids = {R.id.rl_bg2};

    public FrameWidgetEditor(Context context) {
        this(context, null);
    }

    public FrameWidgetEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Adds every image slot (AddImageView) inside the editor to list, depth first. */
    public static void collectViews(FrameWidgetEditor editor, ArrayList list) {
        collect(editor, list);
    }

    private static void collect(ViewGroup group, ArrayList list) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AddImageView) {
                list.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, list);
            }
        }
    }
}
