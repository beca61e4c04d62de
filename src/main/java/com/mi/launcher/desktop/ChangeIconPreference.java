/*
 * Keeps replacement icon data in two stores that share one key built from a name and an optional
 * suffix: string values in the private "change_icon" SharedPreferences, and PNG bitmaps in a
 * ".changeicon" directory under FileUtil's base path. The static bitmap helpers work without an
 * instance, while the value methods need the shared instance from getInstance. removeValue clears
 * the preference entry and deletes the image file.
 */
package com.mi.launcher.desktop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.mi.launcher.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.StringUtils;

public final class ChangeIconPreference
{
    private static ChangeIconPreference mSelf;
    
    private SharedPreferences mPref;

    /**
     * Builds the shared key: ("clock", "2") gives "clock_2", while a null suffix leaves the name
     * as is, so ("clock", null) gives "clock".
     */
    private static String combineBmpName(String name, String suffix)
    {
        return suffix != null ? StringUtils.concat(name, "_", suffix) : name;
    }

    /**
     * Returns null when the file is missing or cannot be decoded, and also when decoding runs out
     * of memory, so callers get no bitmap rather than an error.
     */
    public static Bitmap getBitmap(String name, String suffix)
    {
        String path = getImgSavePath(name, combineBmpName(name, suffix)).getAbsolutePath();
        try
        {
            return BitmapFactory.decodeFile(path);
        }
        catch (OutOfMemoryError outofmemoryerror)
        {
            return null;
        }
        catch (Exception exception1)
        {
            return null;
        }
    }

    /**
     * Creates the directory on first use; a null name yields null instead of a file.
     */
    public static File getImgSavePath(String name, String fileName)
    {
    	if (name == null)
            return null;
        File dir = new File(FileUtil.getBasePath().concat("/.changeicon"));
        if (!dir.exists())
            dir.mkdirs();
        return new File(dir, fileName);
    }
    
    /**
     * Lazily creates one shared instance; the context is used only on the first call, to open the
     * preferences.
     */
    public static ChangeIconPreference getInstance(Context context)
    {
        if (mSelf == null)
        {
            ChangeIconPreference preference = new ChangeIconPreference();
            preference.mPref = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
            mSelf = preference;
        }
        return mSelf;
    }
    /**
     * A null bitmap still leaves an empty file. After a failure the partly written file is
     * deleted. The stream is set to null after its normal close, so the finally block closes it
     * only when the try did not finish.
     */
    public static void saveBmp(Bitmap bitmap, String name, String suffix)
    {    	
        OutputStream stream = null;
        try {
			stream = new FileOutputStream(getImgSavePath(name, combineBmpName(name, suffix)));
			if (bitmap != null)
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
			stream = null;
		} catch (Exception e) {
			Log.w("ChangeIconPreference", "Could not save icon image", e);
			// Remove a partly written file so it is not read back as an icon.
			File file = getImgSavePath(name, combineBmpName(name, suffix));
			if (file != null)
				file.delete();
		}
		finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception is) {
				}
			}
		}
    }
    
    public final String getValue(String name, String suffix)
    {
        return mPref.getString(combineBmpName(name, suffix), null);
    }

    public final void removeValue(String name, String suffix)
    {
        mPref.edit().remove(combineBmpName(name, suffix)).commit();
        File file = getImgSavePath(name, combineBmpName(name, suffix));
        if(file.exists())
        	file.delete();
    }

    public final void setValue(String name, String suffix, String value)
    {
        // Writes only when both name and suffix are non-empty, so this method never sets a
        // bare-name key, although getValue and removeValue accept a null suffix.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(suffix))
            mPref.edit().putString(combineBmpName(name, suffix), value).commit();
    }
}
