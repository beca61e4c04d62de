package unnamed;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.collection.dalnorio.guide.GuideActivity;
import com.collection.dalnorio.guide.HelpActivity;

/** The privacy policy link of the guide: opens the bundled privacy policy page. */
public final class PrivacyClickSpan extends ClickableSpan {
    public final GuideActivity activity;

    public PrivacyClickSpan(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("switch_webview_select", 205);
        activity.startActivity(intent);
    }

    /** The colour and underline come from the spans set beside this one. */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
