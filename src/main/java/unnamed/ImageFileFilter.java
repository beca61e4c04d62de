package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Accepts picture files: kind 1 takes .png, .jpg, .jpeg and .webp files; other kinds take all files. */
public final class ImageFileFilter implements FileFilter {
    private final int kind;

    public ImageFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        if (kind != 1) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp");
    }
}
