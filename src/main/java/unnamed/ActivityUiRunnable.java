package unnamed;

import com.mi.launcher.graphics.LauncherPreviewRenderer;

/**
 * A small task of a screen, picked by kind. Kind 18: the icon editor's styles are rendered; its
 * style list is refreshed and the preview shows the icon in the current style. Kind 27: a home
 * screen preview went away; its preview context is released.
 */
public final class ActivityUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18: {
                com.teldarel.edit.lib.IconEditActivity editor = (com.teldarel.edit.lib.IconEditActivity) target;
                if (editor.isFinishing()) {
                    break;
                }
                editor.getShapeAdapter().notifyDataSetChanged();
                android.graphics.Bitmap shown = editor.getIconCache().get(editor.getCurrentStyle().name);
                if (shown != null) {
                    editor.getBinding().iconPreview.setImageBitmap(shown);
                }
                break;
            }
            case 27:
                ((LauncherPreviewRenderer.PreviewContext) target).onDestroy();
                break;
            default:
                break;
        }
    }
}
