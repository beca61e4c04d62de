package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

/** Builds typefaces from the font files a font provider gave. */
public class TypefaceCompatHolder {
    public static final TypefaceCompatHolder instance = new TypefaceCompatHolder();

    /** The typeface of the first font (style: Typeface.NORMAL, BOLD...), or null on failure. */
    public Typeface createTypefaceFromFonts(Context context, FontInfo[] fonts, int style) {
        if (fonts == null || fonts.length == 0) {
            return null;
        }
        FontInfo font = fonts[0];
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(font.fileHandle, "r")) {
            if (pfd == null) {
                return null;
            }
            Typeface typeface = new Typeface.Builder(pfd.getFileDescriptor())
                    .setWeight(font.weight).setItalic(font.italic).setTtcIndex(font.ttcIndex).build();
            return style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
        } catch (Exception e) {
            return null;
        }
    }
}
