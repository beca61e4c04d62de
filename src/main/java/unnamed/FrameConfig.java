package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** A photo frame widget's saved config: its id, picture uri, source file, file name and extra files. */
public class FrameConfig {
    /** The frame count the photo crop step reads before it broadcasts the new photo; nothing sets it, so it stays 0. */
    public static int frameCount;
    public int id;
    public Uri uri;
    public String sourceFile;
    public String fileName;
    public ArrayList<String> extraFiles = new ArrayList<>();
}
