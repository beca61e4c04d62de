package unnamed;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.mi.launcher.FolderExpandLayout;
import com.mi.launcher.FolderIcon;
import com.mi.launcher.folder.FolderExpandBgBean;

/**
 * A tap on an expanded folder's background choice: the choice is kept for this folder
 * (folder_expand_pref, folder_bg_ID, read back by FolderExpandLayout), shown and the dialog closed.
 */
public final class BgItemClickListener implements View.OnClickListener {
    private final Context context;
    private final FolderIcon folderIcon;
    private final FolderExpandBgBean bean;
    private final BgSelectDialog dialog;

    public BgItemClickListener(Context context, FolderIcon folderIcon, FolderExpandBgBean bean, BgSelectDialog dialog) {
        this.context = context;
        this.folderIcon = folderIcon;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferenceStore.getInstance(context).putString("folder_expand_pref", "folder_bg_" + folderIcon.getFolderInfo().id, new Gson().toJson(bean));
        FolderExpandLayout layout = folderIcon.getExpandLayout();
        if (layout != null) {
            layout.setFolderBg(bean);
        }
        dialog.dismiss();
    }
}
