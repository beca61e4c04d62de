package unnamed;

import java.util.ArrayList;

/** A folder of videos on the device: its name, path and the video paths in it. */
public class VideoFolder {
    public String name;
    public String path;
    public final ArrayList<String> images = new ArrayList<>();

    public VideoFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
