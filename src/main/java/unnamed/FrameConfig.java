package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** A photo frame widget's saved config: its id, picture uri, source file, file name and extra files. */
public class FrameConfig {
    public int id;
    public Uri uri;
    public String sourceFile;
    public String fileName;
    public ArrayList<String> extraFiles = new ArrayList<>();
}
