/*
 * Dialog dismiss handler shared by two screens and chosen by type: type 0 closes the icon editor
 * of the EditItemInfo target, and any other type finishes the RestoreBackupFileHandler activity.
 * The target must be of the class its type expects, or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.mi.launcher.EditItemInfo;

public final class DismissListener implements DialogInterface.OnDismissListener {
	public final int type;
	public final Object target;

	public DismissListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		int type = this.type;
		Object target = this.target;
		EditItemInfo editItemInfo;
		switch(type) {
			case 0:
				editItemInfo = (EditItemInfo)target;
				EditItemInfo.dismissIconEditor(editItemInfo);
				break;
			default:
				Activity handler = (RestoreBackupFileHandler) target;
				String backupFilePath = RestoreBackupFileHandler.backupFilePath;
				handler.finish();
		}

	}
}
