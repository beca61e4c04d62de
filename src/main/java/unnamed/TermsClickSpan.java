package unnamed;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.collection.dalnorio.guide.GuideActivity;
import com.collection.dalnorio.guide.HelpActivity;

/** The terms of service link of the guide: opens the bundled terms of service page. */
public final class TermsClickSpan extends ClickableSpan {
    public final GuideActivity activity;

    public TermsClickSpan(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("switch_webview_select", 206);
        activity.startActivity(intent);
    }

    /** The colour and underline come from the spans set beside this one. */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
