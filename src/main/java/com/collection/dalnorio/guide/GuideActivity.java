/*
 * Shows a guide screen with a header image and a paragraph in which the privacy policy and terms
 * of service phrases become blue, underlined, clickable links. A go button and an underlined exit
 * button get click listeners built with this activity. On screens whose height-to-width ratio is
 * below 1.78, the image height is capped at a fixed density-scaled size. Back presses are ignored,
 * so the screen is left only through its own controls.
 */
package com.collection.dalnorio.guide;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.cool.R;

import unnamed.ClickActionListener;
import unnamed.ClickDispatcher2;
import unnamed.InsetsListener;
import unnamed.PrivacyClickSpan;
import unnamed.TermsClickSpan;
import unnamed.ThemeHelper;
import unnamed.WindowUtils;

public class GuideActivity extends AppCompatActivity {
    public static final int LAUNCH_MODE;

    static {
        LAUNCH_MODE = 0;
    }

    /**
     * The body is empty and does not call super, so the Back key never finishes this activity.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in place when the window and layout are
        // created.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        WindowUtils.applyStatusBarStyle(this.getWindow());
        WindowUtils.applyNavigationBarStyle(this.getWindow());
        ImageView image = findViewById(R.id.image_view);
        ViewCompat.setOnApplyWindowInsetsListener((View) image.getParent(), new InsetsListener(23));
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        final int imageHeightDp = 250;
        // limit the image height to 250dp on short screens
        if (((float) height / width) < 1.78) {
            // Example: 1080x1920 gives 1920/1080 ≈ 1.7778, which is below 1.78, so at density 3.0
            // the height becomes 750 px. A 1080x2400 screen (ratio 2.22) keeps its layout height.
            ViewGroup.LayoutParams ll = image.getLayoutParams();
            ll.height = (int) (displayMetrics.density * imageHeightDp);
            image.setMaxHeight(ll.height);
        }
        String privacyPolicy = this.getResources().getString(R.string.pref_privacy_policy);
        String termsOfService = this.getResources().getString(R.string.pref_terms_of_service);

        String stringHeader = this.getResources().getString(R.string.teams_service_header);

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(stringHeader);
        // indexOf finds the first occurrence of each phrase, so the header string must contain
        // both phrases exactly as they appear in their own string resources.
        int spanStart1 = stringHeader.indexOf(privacyPolicy);
        int spanEnd1 = spanStart1 + privacyPolicy.length();
        ssBuilder.setSpan(new PrivacyClickSpan(this), spanStart1, spanEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int spanStart = stringHeader.indexOf(termsOfService);
        int spanEnd = spanStart + termsOfService.length();
        ssBuilder.setSpan(new TermsClickSpan(this), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range gets its own span objects, because setting the same span object again on a
        // Spannable moves it instead of adding a second range.
        ForegroundColorSpan fSpan = new ForegroundColorSpan(0xff2769ff);
        ssBuilder.setSpan(fSpan, spanStart1, spanEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underSpan = new UnderlineSpan();
        ssBuilder.setSpan(underSpan, spanStart1, spanEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fSpan = new ForegroundColorSpan(0xff2769ff);
        ssBuilder.setSpan(fSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        underSpan = new UnderlineSpan();
        ssBuilder.setSpan(underSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView termsDetailTextView = this.findViewById(R.id.terms_detail_head);
        TextView termsGoTextView = this.findViewById(R.id.terms_go);
        TextView termsExitTextView = this.findViewById(R.id.terms_exit);
        ImageView termsImageView = this.findViewById(R.id.terms_iv);

        termsDetailTextView.setTextColor(0xff000000);
        termsGoTextView.setTextColor(0xffffffff);
        termsExitTextView.setTextColor(0xff000000);

        // LinkMovementMethod makes the click spans respond to taps; without it they are drawn but
        // do nothing.
        termsDetailTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsDetailTextView.setText(ssBuilder);
        termsGoTextView.setOnClickListener(new ClickActionListener(12, this));
        // ORs the underline flag into the existing paint flags instead of replacing them, so the
        // flags already set are kept.
        termsExitTextView.getPaint().setFlags(termsExitTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsExitTextView.setOnClickListener(new ClickDispatcher2(7, this));
    }
}
