package unnamed;

import java.util.ArrayList;

/** A folder of images on the device: its name, path and the image paths in it. */
public class ImageFolder {
    public String name;
    public String path;
    public final ArrayList<String> images = new ArrayList<>();

    public ImageFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
