package unnamed;

import android.view.View;

import com.mi.launcher.EditModePagedView;
import com.mi.launcher.Folder;

/**
 * One click listener for several screens: kind picks what a click does and the type target must
 * have (6: the edit mode's screen-grid OK button; 7: the folder's border button).
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                EditModePagedView.applyScreenGrid((EditModePagedView) target);
                return;
            case 7:
                // The border button puts the folder's default border back and closes the picker.
                Folder folder = (Folder) target;
                folder.setFolderBorderBg(null);
                folder.toggleColorPicker();
                return;
            default:
                return;
        }
    }
}
