package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Taps on the parts of the blur battery/memory/storage widget, by kind: 0 (the memory and storage
 * figures) opens the system's storage settings.
 */
public class DateClickListener implements View.OnClickListener {
    private final int kind;
    private final Object owner;

    public DateClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind != 0) return;
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            v.getContext().startActivity(intent);
        } catch (RuntimeException e) {
            // no settings screen for storage
        }
    }
}
