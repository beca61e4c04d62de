/*
 * Captures the generic FolderBgBean type for Gson through an anonymous TypeToken subclass.
 */
package com.mi.launcher;

import com.google.gson.reflect.TypeToken;
import com.mi.launcher.folder.FolderBgBean;

class Folder$5 extends TypeToken<FolderBgBean> {
}
