/*
 * Shows a terms screen inflated from XML inside an Activity. After inflation it wires a continue
 * button that finishes the host activity, and a detail text whose two embedded link phrases are
 * white, underlined and open HelpActivity on different pages. It also wires an exit link that
 * shows a sibling view again and empties this layout. setBrother hides that sibling in advance so
 * the exit link can reveal it. Padding is always forced to zero.
 */
package com.mi.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.launcher.cool.R;
import com.mi.launcher.util.HelpActivity;

public class LauncherLoadingTermsView extends ConstraintLayout {
    private View logo;
    private View go;
    private TextView detail;
    private TextView exit;
    private final Activity activity;

    /**
     * Stays null until setBrother is called, which is why the exit handler checks for null before
     * using it.
     */
    private View brother;

    private ImageView backgroundPreview;

    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LauncherLoadingTermsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, or this cast throws ClassCastException during
        // inflation.
        this.activity = (Activity) context;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.logo = this.findViewById(R.id.terms_logo);
        this.go = this.findViewById(R.id.terms_go);
        TextView title = this.findViewById(R.id.terms_title);
        this.detail = this.findViewById(R.id.terms_detail);
        this.exit = this.findViewById(R.id.terms_exit);
        this.backgroundPreview = this.findViewById(R.id.background_preview);
        // setFlags replaces the whole flag set rather than adding to it.
        this.exit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The null check allows layouts that lack the preview view. The image is swapped only when
        // Utilities.IS_MI is set.
        if (this.backgroundPreview != null && Utilities.IS_MI) {
            this.backgroundPreview.setImageResource(R.drawable.android_r_recom_wallpaper);
        }

        // Finishing the activity is the only action taken, and no result is set.
        this.go.setOnClickListener((view) -> {
            this.activity.finish();
        });
        String privacy_policy = this.getResources().getString(R.string.privacy_policy);
        String teams_service = this.getResources().getString(R.string.teams_service);
        String detail = this.getResources().getString(R.string.teams_service_header);
        SpannableStringBuilder builder = new SpannableStringBuilder(detail);
        //设置协议部分颜色、下划线、点击事件
        int index1 = detail.indexOf(privacy_policy);
        int endIndex1 = index1 + privacy_policy.length();
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent privacyPolicyIntent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                // The two link handlers differ only in the switch_webview_select extra: 205 here
                // and 206 for the service link.
                privacyPolicyIntent.putExtra("show_or_hide_title", 101);
                privacyPolicyIntent.putExtra("switch_webview_select", 205);
                LauncherLoadingTermsView.this.getContext().startActivity(privacyPolicyIntent);
            }
        };
        builder.setSpan(privacyClickableSpan, index1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), index1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), index1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index2 = detail.indexOf(teams_service);
        int endIndex2 = index2 + teams_service.length();
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent privacyPolicyIntent = new Intent(LauncherLoadingTermsView.this.getContext(), HelpActivity.class);
                privacyPolicyIntent.putExtra("show_or_hide_title", 101);
                privacyPolicyIntent.putExtra("switch_webview_select", 206);
                LauncherLoadingTermsView.this.getContext().startActivity(privacyPolicyIntent);
            }
        };
        builder.setSpan(serviceClickableSpan, index2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), index2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), index2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the links would
        // be coloured but would not respond.
        this.detail.setMovementMethod(LinkMovementMethod.getInstance());
        this.detail.setText(builder);


        // The exit link does not finish the activity. It reveals the sibling and removes every
        // child, leaving this view attached but empty.
        this.exit.setOnClickListener(v -> {
            if (brother != null) {
                brother.setVisibility(View.VISIBLE);
            }
            removeAllViews();
        });
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(0, 0, 0, 0);
    }

    /**
     * The view must be non-null, because it is hidden immediately. The exit handler later makes it
     * visible again.
     */
    public void setBrother(View view) {
        this.brother = view;
        this.brother.setVisibility(View.GONE);
    }
}
