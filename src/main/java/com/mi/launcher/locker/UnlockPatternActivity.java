package com.mi.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

/**
 * The unlock screen of the launcher's locks (hidden apps, settings, locked apps). The pattern is
 * entered on a 3 x 3 grid of dots (1 to 9) and stored as the sequence of dots
 * ("pref_common_change_unlock_pattern"). With a pattern stored, the screen asks for it and
 * answers RESULT_OK when it matches; for REQUEST_CHANGE_PATTERN, or when no pattern is stored,
 * it then asks for a new one (at least four dots) and stores it.
 */
public class UnlockPatternActivity extends Activity {
    public static final int REQUEST_CHANGE_PATTERN = 1103;
    public static final String EXTRA_REQUEST = "unlock_request_code";
    public static final String EXTRA_PACKAGE = "unlock_package";
    public static final String EXTRA_CLASS = "unlock_class";

    private final StringBuilder mEntered = new StringBuilder();
    private TextView mPrompt;
    private boolean mSettingNew;

    /** Starts the screen for a result; packageName/className name the locked app, if any. */
    public static void startUnlockActivity(Activity activity, int requestCode, String packageName, String className) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class);
        intent.putExtra(EXTRA_REQUEST, requestCode);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_CLASS, className);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_pattern_activity);
        mPrompt = findViewById(R.id.unlock_prompt);
        GridLayout grid = findViewById(R.id.unlock_grid);
        for (int dot = 1; dot <= 9; dot++) {
            Button button = new Button(this);
            button.setText(String.valueOf(dot));
            final int value = dot;
            button.setOnClickListener(v -> {
                mEntered.append(value);
                mPrompt.setText(getString(R.string.k_settings_pattern_dots, mEntered.length()));
            });
            grid.addView(button);
        }
        findViewById(R.id.unlock_clear).setOnClickListener(v -> clearEntry());
        findViewById(R.id.unlock_ok).setOnClickListener(v -> onConfirm());
        String stored = SettingData.getCommonChangeUnlockPattern(this);
        mSettingNew = isChoosing() || stored == null || stored.isEmpty();
        mPrompt.setText(mSettingNew ? R.string.k_settings_pattern_new : R.string.k_settings_pattern_enter);
    }

    /** True for the screen that only sets a new pattern (ChooseLockPattern). */
    protected boolean isChoosing() {
        return false;
    }

    private void clearEntry() {
        mEntered.setLength(0);
        mPrompt.setText(mSettingNew ? R.string.k_settings_pattern_new : R.string.k_settings_pattern_enter);
    }

    private void onConfirm() {
        String entered = mEntered.toString();
        mEntered.setLength(0);
        if (mSettingNew) {
            if (entered.length() < 4) {
                mPrompt.setText(R.string.k_settings_pattern_too_short);
                return;
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_common_change_unlock_pattern", entered).commit();
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (!entered.equals(SettingData.getCommonChangeUnlockPattern(this))) {
            mPrompt.setText(R.string.k_settings_pattern_wrong);
            return;
        }
        if (getIntent().getIntExtra(EXTRA_REQUEST, 0) == REQUEST_CHANGE_PATTERN) {
            mSettingNew = true;
            mPrompt.setText(R.string.k_settings_pattern_new);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
