package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.example.search.view.RippleView;

/**
 * Acts when a ripple on the search widget finishes, by kind: 1 (the date) opens the calendar at
 * today.
 */
public class RippleCompleteListener implements OnRippleCompleteListener {
    private final Context context;
    private final int kind;

    public RippleCompleteListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (kind != 1) return;
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        ContentUris.appendId(builder, System.currentTimeMillis());
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(builder.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no calendar app
        }
    }
}
