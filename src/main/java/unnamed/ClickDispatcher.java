package unnamed;

import android.view.View;

import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.midelor.colorpicker.ColorPickerLayout;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.Folder;

import kotlin.Unit;

/**
 * One click listener for several screens: kind picks what a click does and the type target must
 * have (2: the gradient editor's second colour swatch; 6: the edit mode's screen-grid OK button;
 * 7: the folder's border button; 8: the icon editor's apply button).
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
            case 2: {
                // The picked colour becomes the gradient's second colour, on its swatch and the preview.
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout) target;
                layout.showColorPicker(picker -> {
                    GradientColorOption option = layout.getColorOption();
                    option.colors[1] = ((ColorPickerLayout) picker).getColor();
                    ColorGradientPickerBinding binding = layout.getBinding();
                    if (binding != null) {
                        binding.secondColorView.setImageDrawable(new GradientDrawableLinear(layout.getResources(), option.colors[1]));
                    }
                    layout.updatePreview();
                    return Unit.INSTANCE;
                });
                return;
            }
            case 6:
                EditModePagedView.applyScreenGrid((EditModePagedView) target);
                return;
            case 7:
                // The border button puts the folder's default border back and closes the picker.
                Folder folder = (Folder) target;
                folder.setFolderBorderBg(null);
                folder.toggleColorPicker();
                return;
            case 8:
                applyEditedIcon((com.teldarel.edit.lib.IconEditActivity) target);
                return;
            default:
                return;
        }
    }

    /**
     * Stores the icon the editor shows as the home screen item's own icon (the item its "id" extra
     * names; none without it), shows it on the home screen and closes the editor.
     */
    private static void applyEditedIcon(com.teldarel.edit.lib.IconEditActivity editor) {
        long id = editor.getIntent().getIntExtra("id", -1);
        android.graphics.drawable.Drawable shown = editor.getBinding().iconPreview.getDrawable();
        if (id >= 0 && shown instanceof android.graphics.drawable.BitmapDrawable) {
            byte[] icon = com.mi.launcher.ItemInfo.flattenBitmap(((android.graphics.drawable.BitmapDrawable) shown).getBitmap());
            if (icon != null) {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put(com.mi.launcher.LauncherSettings.Favorites.ICON_TYPE,
                        com.mi.launcher.LauncherSettings.Favorites.ICON_TYPE_BITMAP);
                values.put(com.mi.launcher.LauncherSettings.Favorites.ICON, icon);
                editor.getContentResolver().update(com.mi.launcher.LauncherSettings.Favorites.getContentUri(id, true),
                        values, null, null);
                com.mi.launcher.LauncherAppState.getInstance(editor).getModel()
                        .updateItemIcon(id, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap());
                editor.setResult(android.app.Activity.RESULT_OK);
            }
        }
        editor.finish();
    }
}
