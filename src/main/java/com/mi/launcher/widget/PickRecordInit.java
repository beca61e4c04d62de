package com.mi.launcher.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import unnamed.ImagePickCallback;

/**
 * Starts the device's picture picker for a widget and hands what was picked to the widget's
 * callback: the activity that started the pick passes its result to onResult.
 */
public class PickRecordInit {
    private static ImagePickCallback pendingCallback;
    private static int pendingRequest;

    /** Opens the picker for {@code count} pictures (more than one: multiple choice) from the launcher. */
    public void startThirdAppPicker(ImagePickCallback callback, Context context, int count, int requestCode,
                                    Activity launcher) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (count > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        pendingCallback = callback;
        pendingRequest = requestCode;
        try {
            launcher.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            pendingCallback = null;
        }
    }

    /** The picker's answer: given to the waiting callback when it is for its request. */
    public static boolean onResult(int requestCode, int resultCode, Intent data) {
        ImagePickCallback callback = pendingCallback;
        if (callback == null || requestCode != pendingRequest) {
            return false;
        }
        pendingCallback = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        }
        if (data.getClipData() != null && data.getClipData().getItemCount() > 1) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
            callback.onImagesPicked(uris);
        } else {
            callback.onImagePicked(data.getData());
        }
        return true;
    }
}
