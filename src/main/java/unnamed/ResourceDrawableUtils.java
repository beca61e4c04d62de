/*
 * Static pass-throughs to platform methods that create or inflate drawables from XML with a theme,
 * and that read a TypedArray's changing configurations.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ResourceDrawableUtils {
    public static Drawable createDrawableFromXml(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // createFromXmlInner expects the parser to be at the drawable's start tag already, whereas
        // createFromXml moves to that tag itself.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }

    public static void inflateDrawable(Drawable drawable, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(r, parser, attrs, theme);
    }

    public static int getChangingConfigurations(TypedArray array) {
        // Returns the configuration change bits that would make the values read from this array
        // stale.
        return array.getChangingConfigurations();
    }
}
