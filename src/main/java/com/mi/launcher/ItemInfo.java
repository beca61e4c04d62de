package com.mi.launcher;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.mi.launcher.compat.UserHandleCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Something placed on the home screen, in the dock or in a folder: one row of the favorites
 * table of the {@link LauncherProvider}.
 */
public class ItemInfo {
    public static final int NO_ID = -1;

    /** The row id in the favorites table, or NO_ID while the item is not stored. */
    public long id = NO_ID;
    /** One of the LauncherSettings item types (application, shortcut, folder, widget ...). */
    public int itemType;
    /** CONTAINER_DESKTOP, CONTAINER_HOTSEAT, or the id of the folder holding the item. */
    public long container = NO_ID;
    /** The home screen page (or dock position) the item sits on. */
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    /** Position inside a folder. */
    public int rank = 0;
    /** Set when the item's fields changed in memory and the row must be written again. */
    public boolean requiresDbUpdate = false;
    public CharSequence title;
    /** Where the item was dropped, used to animate it into place. */
    public int[] dropPos = null;
    public UserHandleCompat user;

    public ItemInfo() {
        user = UserHandleCompat.myUserHandle();
    }

    public ItemInfo(ItemInfo info) {
        copyFrom(info);
    }

    public void copyFrom(ItemInfo info) {
        id = info.id;
        cellX = info.cellX;
        cellY = info.cellY;
        spanX = info.spanX;
        spanY = info.spanY;
        minSpanX = info.minSpanX;
        minSpanY = info.minSpanY;
        rank = info.rank;
        screenId = info.screenId;
        itemType = info.itemType;
        container = info.container;
        title = info.title;
        user = info.user;
    }

    /** The intent that starts this item, or null when it has none. */
    public Intent getIntent() {
        return null;
    }

    /** Writes the fields into values, as the favorites row holds them. */
    public void onAddToDatabase(ContentValues values) {
        values.put("itemType", itemType);
        values.put("container", container);
        values.put("screen", screenId);
        values.put("cellX", cellX);
        values.put("cellY", cellY);
        values.put("spanX", spanX);
        values.put("spanY", spanY);
    }

    public void updateValuesWithCoordinates(ContentValues values, int cellX, int cellY) {
        values.put("cellX", cellX);
        values.put("cellY", cellY);
    }

    /** The bitmap as PNG bytes, or null when it cannot be written. */
    public static byte[] flattenBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = bitmap.getWidth() * bitmap.getHeight() * 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 32));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (IOException e) {
            Log.w("Launcher.ItemInfo", "Could not write icon");
            return null;
        }
    }

    public static void writeBitmap(ContentValues values, Bitmap bitmap) {
        if (bitmap != null) {
            values.put("icon", flattenBitmap(bitmap));
        }
    }

    /** Drops what the item holds for its views once it leaves the screen. */
    public void unbind() {
    }

    public boolean isDisabled() {
        return false;
    }

    @Override
    public String toString() {
        return "Item(id=" + id + " type=" + itemType + " container=" + container + " screen="
                + screenId + " cellX=" + cellX + " cellY=" + cellY + " spanX=" + spanX + " spanY="
                + spanY + " dropPos=" + (dropPos == null ? "null" : dropPos[0] + "," + dropPos[1])
                + ")";
    }
}
