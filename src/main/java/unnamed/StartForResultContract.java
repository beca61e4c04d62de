package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/** Starts an activity with the given intent and hands back its result code and data (requestKind: the caller's label). */
public class StartForResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public final int requestKind;

    public StartForResultContract(int requestKind) {
        this.requestKind = requestKind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode == Activity.RESULT_OK ? Activity.RESULT_OK : resultCode, intent);
    }
}
