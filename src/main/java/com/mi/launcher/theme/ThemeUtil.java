/*
 * Loads an icon theme's component-to-drawable map, its background, overlay and mask drawables, its
 * icon scale and its calendar prefixes, and composites themed icons from those parts.
 * setThemePackage chooses the source: a built-in appfilter resource in the launcher, an installed
 * theme package, a file-based theme, or a color theme built from preferences. It then fills the
 * maps through parseFromXML, with initByAppfilter's DOM parse of assets or raw resources as the
 * fallback. Threads other than the main one call waitThemeInitFinish, which blocks on lock until
 * markThemeInitFinish runs at the end of setup. The static maskBitmap and mergeBitmap share
 * maskOutRect and the center-offset fields, which the first call that supplies a mask fills and
 * later calls reuse.
 */
package com.mi.launcher.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.mi.launcher.IconCache;
import com.mi.launcher.LauncherApplication;
import com.mi.launcher.Utilities;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.graphics.IconNormalizer;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.theme.filter.ThemeIconFilterManager;
import com.mi.launcher.util.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.StringUtils;
import unnamed.ThemeInfo;

public final class ThemeUtil {
    /**
     * Visible bounds of the current mask, filled by whichever of maskBitmap or mergeBitmap first
     * finds entry [0] with zero width. The array is shared by every instance and never cleared in
     * this class, so later icons reuse the first mask's bounds. mergeBitmap replaces the whole
     * array and also fills [1]; maskBitmap only replaces [0].
     */
    public static Rect[] maskOutRect = new Rect[]{new Rect(), new Rect()};

    /**
     * Fraction of the mask size by which the mask's visible center lies right of the mask's
     * middle. mergeBitmap sets it together with sCenterOffsetScaleY and multiplies it by the
     * output width to shift the icon.
     */
    public static float sCenterOffsetScaleX = 0;

    public static float sCenterOffsetScaleY = 0;

    /**
     * Inverse of the mask, white wherever the mask is transparent. Only maskBitmap builds it, and
     * its first drawing branch tints it with the detected corner color to fill behind the icon.
     */
    private static BitmapDrawable sBackgroundIconBelow = null;

    /**
     * Shared paint that maskBitmap uses to draw overlays; the static block turns on anti-aliasing,
     * bitmap filtering and dithering before first use.
     */
    private static final Paint sPaint = new Paint();
    public ThemeInfo iconPackConfig;
    public boolean isIconColorAdapterTheme;
    public boolean isThemeInitFinish;
    /**
     * When true, mDrawableMap maps component strings to drawable names. When false the direction
     * is reversed (drawable name to component) and setThemePackage also tries to load the drawable
     * list from drawable.xml.
     */
    private final boolean mApplyTheme;
    /**
     * Maps a calendar component string to its drawable prefix; the day of the month is appended at
     * lookup.
     */
    private HashMap<String, String> mCalendarMap;
    /**
     * Last name given to setThemePackage; a repeat call with an equal name does nothing.
     */
    private String mCurrentPkg;
    /**
     * Drawable names from the theme's drawable.xml, in document order, with category titles stored
     * as entries prefixed by "<>".
     */
    private ArrayList<String> mDrawableList;
    private HashMap<String, String> mDrawableMap;
    private UserManagerCompat mFilter;
    private ArrayList<Drawable> mIconBg;
    /**
     * Background chosen for each first character of a name, so names that start with the same
     * character share one randomly picked background.
     */
    private HashMap<String, Drawable> mIconBgOrder;
    private HashMap<String, Drawable> mIconUponOrder;
    /**
     * True when no theme package is resolved. It lets parseFromXML fall back to
     * IconCache.getIconFromSdCard when a drawable name has no resource id.
     */
    private boolean mIsZipTheme;
    private Drawable mMaskImg;
    private String mPackageName;
    private Random mRandom;
    /**
     * Icon scale from the theme's scale element or the color-theme preference; it stays 1.0 when
     * the theme gives none.
     */
    private float mScale = 1.0f;
    /**
     * Context whose resources hold the appfilter and drawables: the theme package's context, or
     * the launcher's own context for built-in, color and file-based themes.
     */
    private Context mSkinContext;
    private String mThemeFileName;
    /**
     * Surface, primary and secondary colors from launcher_layout_cfg.json. It is null when the
     * file, or any one of the three values, is missing or invalid.
     */
    private int[] mThemeLayoutColors;
    private ArrayList<Drawable> mUponImg;

    static {
        sPaint.setAntiAlias(true);
        sPaint.setFilterBitmap(true);
        sPaint.setDither(true);
    }

    /**
     * Monitor shared by waitThemeInitFinish and markThemeInitFinish.
     */
    private final Object lock = new Object();
    private final DocumentBuilder mDocBuilder;

    /**
     * applyTheme fixes, for the life of the instance, the direction of mDrawableMap and whether
     * drawable.xml is read.
     */
    public ThemeUtil(boolean applyTheme) {
        DocumentBuilder documentBuilder = null;
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            documentBuilder = builderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {

        }
        // Stays null when the factory can't be configured; only initByAppfilter's assets/raw
        // fallback uses it.
        mDocBuilder = documentBuilder;
        mApplyTheme = applyTheme;
    }

    /**
     * Joins the theme directory path, the theme folder name and the file name. It returns the file
     * only when it exists, and null when it is missing or the check throws.
     */
    private static File getThemeRes(String themeFileName, String fileName) {
        String path = KKStoreTabHostActivity.getThemeDirPath() + themeFileName + File.separator + fileName;
        try {
            File file = new File(path);
            if (file.exists()) {
                return file;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Clears both maps, then fills them and the background, overlay, mask and scale. The compiled
     * XML resource is tried first through parseFromXML. If that throws (getXml rejects the id 0
     * that an unknown name resolves to), the same tags are read with the DOM parser from
     * appfilter.xml in the skin context's assets, or else from a raw resource named appfilter.
     * Backgrounds, overlays and the mask load only while still null, so values set earlier are
     * kept.
     */
    private void initByAppfilter(String appfilterName) throws IOException, SAXException {
        if (this.mDrawableMap == null) {
            this.mDrawableMap = new HashMap<>(20);
        } else {
            this.mDrawableMap.clear();
        }
        if (this.mCalendarMap == null) {
            this.mCalendarMap = new HashMap<>(20);
        } else {
            this.mCalendarMap.clear();
        }
        try {
            parseFromXML(appfilterName);
            return;
        } catch (Exception e) {
            // Fall back to a plain appfilter.xml shipped in the theme's assets or raw resources
            InputStream inputStream = null;
            try {
                inputStream = mSkinContext.getAssets().open("appfilter.xml");
            } catch (Exception exception) {
                try {
                    // The raw resource is tried when opening the asset fails.
                    inputStream = mSkinContext.getResources().openRawResource(mSkinContext.getResources().getIdentifier("appfilter", "raw", mPackageName));
                } catch (Exception rawException) {
                }
            }
            Element documentElement = this.mDocBuilder.parse(inputStream).getDocumentElement();
            NodeList elementsByTagName = documentElement.getElementsByTagName("item");

            for (int i = 0; i < elementsByTagName.getLength(); i++) {
                Element element = (Element) elementsByTagName.item(i);
                String attribute = element.getAttribute("component");
                String attribute2 = element.getAttribute("drawable");
                // Direction follows mApplyTheme: component to drawable when applying, drawable to
                // component otherwise.
                if (mApplyTheme) {
                    mDrawableMap.put(attribute, attribute2);
                } else {
                    mDrawableMap.put(attribute2, attribute);
                }
            }
            NodeList calendarNodes = documentElement.getElementsByTagName("calendar");
            if (calendarNodes.getLength() > 0) {
                Element element2 = (Element) calendarNodes.item(0);
                String attribute3 = element2.getAttribute("component");
                String attribute4 = element2.getAttribute("prefix");
                mCalendarMap.put(attribute3, attribute4);
                // When applying, each pass writes the same key, so for prefix "cal" the component
                // ends mapped to "cal31". When not applying, 31 distinct keys, "cal1" to "cal31",
                // all point to the component.
                for (int i = 1; i <= 31; i++) {
                    if (mApplyTheme) {
                        mDrawableMap.put(attribute3, attribute4 + i);
                    } else {
                        mDrawableMap.put(attribute4 + i, attribute3);
                    }
                }
            }
            NodeList elementsByTagName2 = documentElement.getElementsByTagName("iconback");
            // Each attribute of the first iconback element names one background drawable. Names
            // that don't resolve are dropped, so the list may be shorter than the attribute count,
            // or empty.
            if (elementsByTagName2.getLength() > 0 && this.mIconBg == null) {
                this.mIconBg = new ArrayList<>(4);
                PackageManager packageManager = mSkinContext.getPackageManager();
                Resources resId = null;
                try {
                    resId = packageManager.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element3 = (Element) elementsByTagName2.item(0);
                NamedNodeMap attributes = element3.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    int identifier = resId.getIdentifier(element3.getAttribute(attributes.item(i).getNodeName()), "drawable", mPackageName);
                    Drawable drawable = null;
                    try {
                        // An unknown name gives id 0, for which getDrawable throws
                        // NotFoundException; the catch leaves the drawable null so it is skipped.
                        drawable = resId.getDrawable(identifier);
                    } catch (Resources.NotFoundException notFound) {
                    }
                    if (drawable != null) {
                        mIconBg.add(drawable);
                    }
                }
            }
            NodeList elementsByTagName3 = documentElement.getElementsByTagName("iconupon");
            // Same handling as iconback, but these drawables become overlays drawn above icons.
            if (elementsByTagName3.getLength() > 0 && this.mUponImg == null) {
                this.mUponImg = new ArrayList<>(4);
                Resources resId = null;
                PackageManager packageManager = mSkinContext.getPackageManager();
                try {
                    resId = packageManager.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element4 = (Element) elementsByTagName3.item(0);
                NamedNodeMap attributes2 = element4.getAttributes();
                for (int i = 0; i < attributes2.getLength(); i++) {
                    int identifier2 = resId.getIdentifier(element4.getAttribute(attributes2.item(i).getNodeName()), "drawable", mPackageName);
                    Drawable drawable2 = null;
                    try {
                        drawable2 = resId.getDrawable(identifier2);
                    } catch (Resources.NotFoundException notFound) {
                    }
                    if (drawable2 != null) {
                        mUponImg.add(drawable2);
                    }
                }
            }
            NodeList elementsByTagName4 = documentElement.getElementsByTagName("iconmask");
            if (elementsByTagName4.getLength() > 0 && this.mMaskImg == null) {
                Resources resId = null;
                PackageManager packageManager = mSkinContext.getPackageManager();
                try {
                    resId = packageManager.getResourcesForApplication(mPackageName);
                } catch (PackageManager.NameNotFoundException notFound) {
                }
                Element element5 = (Element) elementsByTagName4.item(0);
                // Only the first attribute of the first iconmask element is read, whatever its
                // name.
                int identifier3 = resId.getIdentifier(element5.getAttribute(element5.getAttributes().item(0).getNodeName()), "drawable", mPackageName);
                Drawable drawable3 = null;
                try {
                    drawable3 = resId.getDrawable(identifier3);
                } catch (Resources.NotFoundException notFound) {
                }
                mMaskImg = drawable3;
            }
            NodeList scaleNodes = documentElement.getElementsByTagName("scale");
            // getElementsByTagName always returns a list. With no scale element, item(0) is null,
            // the access throws and is swallowed, so mScale keeps its earlier value.
            if (scaleNodes != null) {
                try {
                    Element element6 = (Element) scaleNodes.item(0);
                    this.mScale = Float.parseFloat(element6.getAttribute(element6.getAttributes().item(0).getNodeName()));
                } catch (Exception parseException) {
                }
            }
        }
    }

    /**
     * Fits icon bitmap into mask bitmap2, adds overlay bitmap3 on top, and returns a new bitmap
     * the size of the icon; a null or recycled mask returns the icon unchanged. The icon's pixels
     * are sampled first to classify its shape. The mask's visible bounds, cached in
     * maskOutRect[0], then set the scale. Round icons, and icons whose opaque area doesn't reach
     * toward the corners, are shrunk over a background tinted with their corner color; all other
     * icons are enlarged and cut by the mask.
     */
    public static Bitmap maskBitmap(Context context, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        Bitmap result;

        if (bitmap2 == null || bitmap2.isRecycled()) {
            return bitmap;
        }
        // Shape analysis of the icon: [0] and [2] are flags (1 or -1), [1] a scale, [3] a corner color
        float[] iconInfo = new float[4];
        if (!bitmap.isRecycled()) {
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            double topInset = 0.0d;
            double diagonalInset = 0.0d;
            int cornerColor = -1;
            int verticalCount = 0;
            int horizontalCount = 0;
            boolean topFound = false;
            boolean diagonalFound = false;
            // Walks i along the middle row, the middle column and the main diagonal together, up
            // to the smaller side. A pixel counts as opaque when it is nonzero and its alpha is at
            // least 200.
            for (int i = 0; i < width && i < height; i++) {
                int pixel = bitmap.getPixel(i, height / 2);
                if (pixel != 0 && Color.alpha(pixel) >= 200) {
                    horizontalCount++;
                }
                int halfWidth = width / 2;
                int pixel2 = bitmap.getPixel(halfWidth, i);
                if (pixel2 != 0 && Color.alpha(pixel2) >= 200) {
                    verticalCount++;
                }
                // topInset counts the transparent pixels at the top of the middle column before
                // the first visible one, looking only in the upper half.
                if (i < halfWidth) {
                    if (!topFound && Color.alpha(pixel2) == 0) {
                        topInset += 1.0d;
                    } else {
                        topFound = true;
                    }
                }
                int pixel3 = bitmap.getPixel(i, i);
                if (pixel3 != 0) {
                    Color.alpha(pixel3);
                }
                // diagonalInset holds the diagonal distance of the last transparent pixel before
                // the first visible one, i divided by cos 45°; for example, i = 14 gives about
                // 19.8.
                if (i < halfWidth) {
                    if (!diagonalFound && Color.alpha(pixel3) == 0) {
                        diagonalInset = i / Math.cos(Math.PI / 4);
                    } else {
                        if (!diagonalFound) {
                            // Sample the four inner corners; if they share one color, remember it
                            int inner = i + 4;
                            int pixel4 = bitmap.getPixel(inner, inner);
                            int right = width - i - 4;
                            int pixel5 = bitmap.getPixel(right, inner);
                            int bottom = height - i - 4;
                            int pixel6 = bitmap.getPixel(inner, bottom);
                            int pixel7 = bitmap.getPixel(right, bottom);
                            int max = Math.max(Math.max(Color.red(pixel4), Color.red(pixel6)), Math.max(Color.red(pixel5), Color.red(pixel7)));
                            int min = Math.min(Math.min(Color.red(pixel4), Color.red(pixel6)), Math.min(Color.red(pixel5), Color.red(pixel7)));
                            int max2 = Math.max(Math.max(Color.blue(pixel4), Color.blue(pixel6)), Math.max(Color.blue(pixel5), Color.blue(pixel7)));
                            int min2 = Math.min(Math.min(Color.blue(pixel4), Color.blue(pixel6)), Math.min(Color.blue(pixel5), Color.blue(pixel7)));
                            int max3 = Math.max(Math.max(Color.green(pixel4), Color.green(pixel6)), Math.max(Color.green(pixel5), Color.green(pixel7)));
                            int min3 = Math.min(Math.min(Color.green(pixel4), Color.green(pixel6)), Math.min(Color.green(pixel5), Color.green(pixel7)));
                            // The four samples count as one color when red, green and blue each
                            // vary by at most 5 across them. Otherwise cornerColor stays -1, which
                            // is opaque white.
                            if (Math.abs(max - min) <= 5 && Math.abs(max2 - min2) <= 5 && Math.abs(max3 - min3) <= 5) {
                                cornerColor = pixel4;
                            }
                        }
                        diagonalFound = true;
                    }
                }
            }
            // Compares the radius measured down from the top with the radius measured along the
            // diagonal. For a 100-pixel circle, topInset is 0 and the last transparent diagonal
            // pixel is at i = 14, so diagonalRadius ≈ 70.7 − 19.8 = 50.9 against topRadius 50.
            // They differ by less than 4, so [2] = 1 (round). A fully opaque square gives 70.7
            // against 50, so [2] = −1.
            double diagonal = width / Math.cos(Math.PI / 4);
            double topRadius = (width / 2) - topInset;
            double diagonalRadius = (diagonal / 2.0d) - diagonalInset;
            if (Math.abs((int) topRadius - ((int) diagonalRadius)) < 4) {
                iconInfo[2] = 1.0f;
            } else {
                iconInfo[2] = -1.0f;
            }
            float horizontalRatio = (horizontalCount * 1.0f) / width;
            float verticalRatio = (verticalCount * 1.0f) / height;
            // [0] = 1 when the middle row and column have about the same coverage (ratios within
            // 0.01, both above 0.45) and the diagonal reaches at least 20% further than the top.
            // The opaque square above qualifies with 70.7/50 ≈ 1.41; the circle, at about 1.02,
            // does not.
            if (Math.abs(horizontalRatio - verticalRatio) < 0.01f && Math.min(horizontalRatio, verticalRatio) > 0.45f
                    && diagonalRadius / topRadius > 1.2f) {
                iconInfo[0] = 1.0f;
            } else {
                iconInfo[0] = -1.0f;
            }
            // Example: 80 opaque pixels in the sparser of the row and column, at height 100, give
            // 1.05 / 0.8 = 1.3125; for a round icon this is multiplied by 1.3, to about 1.71.
            float scale = 1.05f / ((Math.min(verticalCount, horizontalCount) * 1.0f) / height);
            iconInfo[1] = scale;
            if (iconInfo[2] == 1.0f) {
                iconInfo[1] = scale * 1.3f;
            }
            iconInfo[3] = cornerColor;
        }
        // Computes the mask's visible area once. The code fills white with anti-aliasing and
        // filtering, then draws the mask with DST_OUT, which removes the white wherever the mask
        // is opaque. The tight bounds of what is left, grown by one pixel per side, go to
        // maskOutRect[0], and the inverted image is kept as sBackgroundIconBelow.
        if (maskOutRect[0].width() == 0) {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
            sBackgroundIconBelow = new BitmapDrawable(context.getResources(), createBitmap);
            Rect[] minBound = IconNormalizer.getInstance(context).getMinBound(createBitmap);
            maskOutRect[0] = minBound[0];
            maskOutRect[0].top = maskOutRect[0].top - 1;
            maskOutRect[0].left = maskOutRect[0].left - 1;
            maskOutRect[0].right = maskOutRect[0].right + 1;
            maskOutRect[0].bottom = maskOutRect[0].bottom + 1;
        }
        float minScale;
        float maxScale;
        // For each axis, divides the mask's visible fraction by the icon's visible fraction.
        // Example: mask bounds of 170 out of 192 (0.885) and icon bounds of 120 out of 192 (0.625)
        // give 1.42 on that axis.
        if (maskOutRect[0].width() != 0) {
            Rect[] bounds = IconNormalizer.getInstance(context).getMinBound(bitmap);
            float widthScale = (maskOutRect[0].width() * 1.0f) / bitmap2.getWidth() / ((bounds[0].width() * 1.0f) / bitmap.getWidth());
            float heightScale = (maskOutRect[0].height() * 1.0f) / bitmap2.getHeight() / ((bounds[0].height() * 1.0f) / bitmap.getHeight());
            maxScale = Math.max(widthScale, heightScale);
            minScale = Math.min(widthScale, heightScale);
        } else {
            minScale = 1.0f;
            maxScale = 1.0f;
        }
        Canvas canvas2 = new Canvas();
        // Clears dithering and turns on bitmap filtering for every draw on this canvas.
        canvas2.setDrawFilter(new PaintFlagsDrawFilter(4, 2));
        Paint paint2 = sPaint;
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A recycled input leaves iconInfo all zero, which also takes this first branch.
        if (iconInfo[0] <= 0.0f || (iconInfo[2] == 1.0f)) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setBounds(rect);
            result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas2.setBitmap(result);
            canvas2.save();
            // Null when mergeBitmap filled maskOutRect before this method did; no background is
            // painted then.
            if (sBackgroundIconBelow != null) {
                sBackgroundIconBelow.setBounds(rect);
                // SRC_ATOP recolors the white visible area with the corner color and keeps its
                // shape.
                sBackgroundIconBelow.setColorFilter((int) iconInfo[3], PorterDuff.Mode.SRC_ATOP);
                sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                sBackgroundIconBelow.draw(canvas2);
            }
            // Shrinks the icon to 80% of the smaller axis fit and shifts it so its center lands on
            // the center of the mask's visible area.
            float scale = minScale * 0.8f;
            canvas2.scale(scale, scale, rect.width() / 2.0f, rect.height() / 2.0f);
            canvas2.translate(maskOutRect[0].centerX() - (bitmap2.getWidth() / 2.0f), maskOutRect[0].centerY() - (bitmap2.getHeight() / 2.0f));
            bitmapDrawable.draw(canvas2);
            canvas2.restore();
            // The overlay is drawn after restore, so it is stretched over the whole result, free
            // of the scale and shift.
            if (bitmap3 != null) {
                canvas2.drawBitmap(bitmap3, new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), rect, paint2);
            }
        } else {
            BitmapDrawable bitmapDrawable2 = new BitmapDrawable(bitmap);
            bitmapDrawable2.setBounds(rect);
            result = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            canvas2.setBitmap(result);
            canvas2.save();
            // These icons are enlarged by the larger axis fit so they cover the mask's opening;
            // the mask, drawn afterwards with DST_OUT, trims everything it covers.
            canvas2.scale(maxScale, maxScale, rect.width() / 2.0f, rect.height() / 2.0f);
            canvas2.translate(maskOutRect[0].centerX() - (bitmap2.getWidth() / 2.0f), maskOutRect[0].centerY() - (bitmap2.getHeight() / 2.0f));
            bitmapDrawable2.draw(canvas2);
            canvas2.restore();
            BitmapDrawable bitmapDrawable3 = new BitmapDrawable(bitmap2);
            bitmapDrawable3.setBounds(rect);
            bitmapDrawable3.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            bitmapDrawable3.draw(canvas2);
            if (bitmap3 != null) {
                canvas2.drawBitmap(bitmap3, new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), rect, paint2);
            }
        }
        return result;
    }

    /**
     * Composes a themed icon: the background bitmap is stretched to the icon's size, icon bitmap2
     * is scaled and cut by mask bitmap4, and overlay bitmap3 is stretched on top. The result is a
     * new bitmap the size of bitmap2. With no usable background the icon is returned as is, while
     * a missing or recycled icon, or a recycled overlay, gives null. On the composing path the
     * icon passed in is recycled before returning, so callers must not use it afterwards. Without
     * a mask, the scale argument alone sizes the centered icon.
     */
    public static Bitmap mergeBitmap(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, float scale) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap2;
        }
        if (bitmap2 == null || bitmap2.isRecycled() || (bitmap3 != null && bitmap3.isRecycled())) {
            return null;
        }
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (maskOutRect[0].width() == 0 && bitmap4 != null) {
            // Compute the mask's visible bounds once and cache its center offset
            Bitmap createBitmap = Bitmap.createBitmap(bitmap4.getWidth(), bitmap4.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(bitmap4, 0.0f, 0.0f, paint);
            IconNormalizer instance = IconNormalizer.getInstance(LauncherApplication.getContext());
            // The offset fractions below divide by the mask size capped at the normalizer's
            // maximum size.
            int min = Math.min(instance.getmMaxSize(), bitmap4.getWidth());
            int min2 = Math.min(instance.getmMaxSize(), bitmap4.getHeight());
            // Replaces the shared array; entry [0] grows by one pixel per side and entry [1] by
            // two.
            maskOutRect = instance.getMinBound(createBitmap);
            Rect bound = maskOutRect[0];
            Rect bound2 = maskOutRect[1];
            bound.top--;
            bound2.top -= 2;
            bound.left--;
            bound2.left -= 2;
            bound.right++;
            bound2.right += 2;
            bound.bottom++;
            bound2.bottom += 2;
            // Example with a 192-pixel mask and a cap of at least 192: a visible top of 30 and a
            // height of 152 give (76 + 30)/192 − 0.5 ≈ 0.052, so icons are later moved down by
            // about 5% of the output height; a centered opening gives 0.
            float halfHeight = maskOutRect[0].height() >> 1;
            sCenterOffsetScaleY = (halfHeight + maskOutRect[0].top) / min2 - 0.5f;
            sCenterOffsetScaleX = ((float) (maskOutRect[0].width() >> 1) + maskOutRect[0].left) / min - 0.5f;
        }
        float iconScale;
        boolean skipMask;
        // Each axis fit divides the mask's visible fraction by the icon's, as in maskBitmap;
        // maxScale uses bounds [0] and maxScale2 uses bounds [1]. When the [1] fit exceeds 1.8,
        // only the [0] fit is used; otherwise the larger of the two is used.
        if (maskOutRect[0].width() != 0 && bitmap4 != null) {
            IconNormalizer instance2 = IconNormalizer.getInstance(LauncherApplication.getContext());
            Rect[] bounds = instance2.getMinBound(bitmap2);
            float maxScale = Math.max(
                    (maskOutRect[0].width() * 1.0f) / bitmap4.getWidth() / ((bounds[0].width() * 1.0f) / Math.min(instance2.getmMaxSize(), bitmap2.getWidth())),
                    (maskOutRect[0].height() * 1.0f) / bitmap4.getHeight() / ((bounds[0].height() * 1.0f) / Math.min(instance2.getmMaxSize(), bitmap2.getHeight())));
            float maxScale2 = Math.max(
                    (maskOutRect[1].width() * 1.0f) / bitmap4.getWidth() / ((bounds[1].width() * 1.0f) / Math.min(instance2.getmMaxSize(), bitmap2.getWidth())),
                    (maskOutRect[1].height() * 1.0f) / bitmap4.getHeight() / ((bounds[1].height() * 1.0f) / Math.min(instance2.getmMaxSize(), bitmap2.getHeight())));
            if (maxScale2 > 1.8f) {
                iconScale = maxScale;
            } else {
                iconScale = Math.max(maxScale2, maxScale);
            }
            // The array from Utilities.isIOSRuleAndScaleIcon overrides the fit. If element [2]
            // equals 1, the icon takes the [0] fit minus 0.05. If element [0] is anything other
            // than 1, the icon is drawn at 80% of that fit and is not cut by the mask.
            float[] iosRuleAndScaleIcon = Utilities.isIOSRuleAndScaleIcon(bitmap2);
            if (iosRuleAndScaleIcon[2] == 1.0f) {
                maxScale -= 0.05f;
                iconScale = maxScale;
            }
            if (iosRuleAndScaleIcon[0] != 1.0f) {
                iconScale = 0.8f * maxScale;
                skipMask = true;
            } else {
                skipMask = false;
            }
        } else {
            iconScale = scale;
            skipMask = false;
        }
        Canvas canvas2 = new Canvas(result);
        canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint2 = new Paint();
        int width2 = bitmap.getWidth();
        int height2 = bitmap.getHeight();
        // Target size of the icon in the output. Example: a 192-pixel icon at 1.42 becomes
        // ceil(272.64) = 273 pixels, and the icon-sized canvas in mergeMask crops the excess.
        int scaledWidth = (int) Math.ceil(bitmap2.getWidth() * iconScale);
        int scaledHeight = (int) Math.ceil(bitmap2.getHeight() * iconScale);
        Rect rect = new Rect(0, 0, width2, height2);
        Rect rect2 = new Rect(0, 0, width, height);
        Rect rect3 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        // rect4 is the icon scaled by the scale argument and centered in the output; it is used
        // whenever the mask is not applied.
        int width3 = (int) (bitmap2.getWidth() * scale);
        int height3 = (int) (bitmap2.getHeight() * scale);
        Rect rect4 = new Rect((width - width3) / 2, (height - height3) / 2, (width + width3) / 2, (height + height3) / 2);
        int offsetX;
        int offsetY;
        // Offsets apply only with a mask, and ceil rounds them up; a fraction of 0.052 on 192
        // pixels gives 10.
        if (bitmap4 != null) {
            offsetY = (int) Math.ceil(height * sCenterOffsetScaleY);
            offsetX = (int) Math.ceil(width * sCenterOffsetScaleX);
        } else {
            offsetX = 0;
            offsetY = 0;
        }
        // rect5 centers the scaled icon at the offset position; its right and bottom edges are
        // (size + scaled size)/2 plus the offset.
        Rect rect5 = new Rect(StringUtils.centerOffset(width, scaledWidth, 2, offsetX), StringUtils.centerOffset(height, scaledHeight, 2, offsetY),
                (width + scaledWidth) / 2 + offsetX, (height + scaledHeight) / 2 + offsetY);
        // The background is stretched over the whole output first, so everything else is drawn
        // above it.
        canvas2.drawBitmap(bitmap, rect, rect2, paint2);
        Bitmap masked = mergeMask(bitmap2, bitmap4, rect5, skipMask);
        // With the mask applied, mergeMask has already placed the icon at rect5 in an icon-sized
        // bitmap, so it is copied one to one. Without a mask, mergeMask returns the icon unchanged
        // and it is drawn into rect4. With skipMask, the placed but uncut copy is drawn into
        // rect4.
        if (bitmap4 != null && !skipMask) {
            canvas2.drawBitmap(masked, rect3, rect3, paint2);
        } else {
            canvas2.drawBitmap(masked, rect3, rect4, paint2);
        }
        if (bitmap3 != null) {
            canvas2.drawBitmap(bitmap3, new Rect(0, 0, bitmap3.getWidth(), bitmap3.getHeight()), rect2, paint2);
        }
        // The input icon is recycled here; result already holds the drawn pixels.
        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }
        return result;
    }

    /**
     * Draws bitmap into rect on a new transparent bitmap of bitmap's own size; any part of rect
     * that falls outside is cropped. Unless skipMask is set, the mask is then stretched over the
     * whole bitmap with DST_OUT, which removes pixels wherever the mask is opaque. A null bitmap,
     * or a null or recycled mask, returns bitmap unchanged and unplaced.
     */
    private static Bitmap mergeMask(Bitmap bitmap, Bitmap mask, Rect rect, boolean skipMask) {
        if (bitmap == null || mask == null || mask.isRecycled()) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        int width2 = mask.getWidth();
        int height2 = mask.getHeight();
        Rect rect2 = new Rect(0, 0, width2, height2);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), rect, paint);
        if (!skipMask) {
            createBitmap.setHasAlpha(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(mask, rect2, new Rect(0, 0, width, height), paint);
        }
        return createBitmap;
    }

    /**
     * Streams the compiled XML resource named str through the pull parser and handles item,
     * iconback, iconupon, iconmask, scale and calendar start tags the same way as
     * initByAppfilter's fallback. An unknown name gives id 0 and getXml throws, which reaches
     * initByAppfilter and triggers its fallback. An error on the first read closes the parser and
     * returns with nothing loaded. An error inside the loop skips to the next event, and a second
     * failure ends the loop.
     */
    private void parseFromXML(String str) {
        int eventType;
        Resources resources = mSkinContext.getResources();
        int identifier = resources.getIdentifier(str, "xml", mPackageName);
        XmlResourceParser parser = mSkinContext.getResources().getXml(identifier);
        try {
            parser.next();
            eventType = parser.getEventType();

        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser.close();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            parser.close();
            return;
        }
        // In XmlPullParser, event 1 is END_DOCUMENT and event 2 is START_TAG.
        while (eventType != 1) {
            try {
                str = parser.getName();
                switch (eventType) {
                    case 2:
                        if (!(str == null)) {
                            if (str.equals("item")) {
                                str = parser.getAttributeValue(null, "component");
                                String attributeValue = parser.getAttributeValue(null, "drawable");
                                if (mApplyTheme) {
                                    mDrawableMap.put(str, attributeValue);
                                } else {
                                    mDrawableMap.put(attributeValue, str);
                                }
                                break;
                            } else if (str.equals("iconback")) {
                                if (this.mIconBg == null) {
                                    int attributeCount = parser.getAttributeCount();
                                    this.mIconBg = new ArrayList<>(attributeCount);
                                    for (int i = 0; i < attributeCount; i++) {
                                        str = parser.getAttributeValue(i);
                                        Drawable drawable = null;
                                        int identifier2 = resources.getIdentifier(str, "drawable", mPackageName);
                                        // For file-based themes, a name with no resource id is
                                        // looked up as an image in the current theme's files
                                        // through IconCache.
                                        if (identifier2 == 0 && this.mIsZipTheme) {
                                            drawable = IconCache.getIconFromSdCard(str, this.mThemeFileName);
                                        } else {
                                            try {
                                                drawable = resources.getDrawable(identifier2);
                                            } catch (Resources.NotFoundException e) {
                                            }
                                        }
                                        if (drawable != null) {
                                            this.mIconBg.add(drawable);
                                        }
                                    }
                                    break;
                                }
                                break;
                            } else if (str.equals("iconupon")) {
                                if (this.mUponImg == null) {
                                    int attributeCount2 = parser.getAttributeCount();
                                    this.mUponImg = new ArrayList<>(attributeCount2);
                                    for (int i = 0; i < attributeCount2; i++) {
                                        str = parser.getAttributeValue(i);
                                        Drawable drawable = null;
                                        int identifier3 = resources.getIdentifier(str, "drawable", mPackageName);
                                        if (identifier3 == 0 && this.mIsZipTheme) {
                                            drawable = IconCache.getIconFromSdCard(str, this.mThemeFileName);
                                        } else {
                                            try {
                                                drawable = resources.getDrawable(identifier3);
                                            } catch (Resources.NotFoundException e) {
                                            }
                                        }
                                        if (drawable != null) {
                                            this.mUponImg.add(drawable);
                                        }
                                    }
                                    break;
                                }
                                break;
                            } else if (str.equals("iconmask")) {
                                if (this.mMaskImg == null) {
                                    // Only the first attribute is read, whatever its name.
                                    str = parser.getAttributeValue(0);
                                    Drawable drawable = null;
                                    int identifier4 = resources.getIdentifier(str, "drawable", mPackageName);
                                    if (identifier4 == 0 && this.mIsZipTheme) {
                                        this.mMaskImg = IconCache.getIconFromSdCard(str, this.mThemeFileName);
                                    } else {
                                        try {
                                            drawable = resources.getDrawable(identifier4);
                                        } catch (Resources.NotFoundException e) {
                                        }
                                        this.mMaskImg = drawable;
                                    }
                                    break;
                                }
                                break;
                            } else if (str.equals("scale")) {
                                // An unparsable value leaves mScale unchanged.
                                str = parser.getAttributeValue(0);
                                try {
                                    this.mScale = Float.parseFloat(str);
                                    break;
                                } catch (Exception e) {
                                    break;
                                }
                            } else if (str.equals("calendar")) {
                                String attributeValue2 = parser.getAttributeValue(null, "component");
                                str = parser.getAttributeValue(null, "prefix");
                                this.mCalendarMap.put(attributeValue2, str);
                                // One drawable per day of the month
                                for (int i = 1; i <= 31; i++) {
                                    if (mApplyTheme) {
                                        mDrawableMap.put(attributeValue2, str + i);
                                    } else {
                                        mDrawableMap.put(str + i, attributeValue2);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            } catch (Exception e) {
                try {
                    eventType = parser.next();
                } catch (Exception nextException) {
                    break;
                }
            }
        }
        parser.close();
    }

    /**
     * Reads the theme's drawable.xml resource into mDrawableList in document order. Each item adds
     * its drawable name, and each category adds its title prefixed by "<>", which marks headings
     * apart from names. mDrawableList must already be allocated, as setThemePackage does before
     * calling this.
     */
    private void parseFromXMLForDrawableList() {
        Resources mSkinRes = mSkinContext.getResources();
        // getXml throws when drawable.xml is absent; setThemePackage catches the exception and the
        // list stays empty.
        XmlResourceParser xmlResourceParser = mSkinContext.getResources().getXml(mSkinRes.getIdentifier("drawable", "xml", mPackageName));
        try {
            xmlResourceParser.next();
            int eventType = xmlResourceParser.getEventType();
            while (eventType != 1) {
                try {
                    String name = xmlResourceParser.getName();
                    switch (eventType) {
                        case 2:
                            if (!(name == null)) {
                                if (name.equals("item")) {
                                    mDrawableList.add(xmlResourceParser.getAttributeValue((String) null, "drawable"));
                                    break;
                                } else if (name.equals("category")) {
                                    mDrawableList.add("<>" + xmlResourceParser.getAttributeValue((String) null, "title"));
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = xmlResourceParser.next();
                } catch (Exception e) {
                    try {
                        eventType = xmlResourceParser.next();
                    } catch (Exception nextException) {
                        break;
                    }
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xmlResourceParser.close();
        }
    }

    /**
     * Example: prefix "cal" on the 7th gives "cal7". Returns null when
     * the theme has no drawable of that name.
     */
    public final String getCalendarDrawableName(String str) {
        String day = null;
        if (mCalendarMap == null) {
            return null;
        }
        String prefix = mCalendarMap.get(str);
        if (prefix != null) {
            try {
                // DAY_OF_MONTH runs from 1 to 31, which matches the 31 prefixed names registered
                // during parsing.
                day = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                day = "31";
            }
            str = prefix + day;
            if (mSkinContext.getResources().getIdentifier(str, "drawable", mPackageName) > 0) {
                return str;
            }
        }
        return null;
    }

    public final HashMap<String, String> getDrawableHashMap() {
        return this.mDrawableMap;
    }

    public final ArrayList<String> getDrawableList() {
        return mDrawableList;
    }

    /**
     * Returns null both for a missing key and when no theme has been loaded yet.
     */
    public final String getDrawableName(String key) {
        if (mDrawableMap == null) {
            return null;
        }
        return mDrawableMap.containsKey(key) ? mDrawableMap.get(key) : null;
    }

    public final UserManagerCompat getFilter() {
        return mFilter;
    }

    /**
     * Picks a background from the name's first character, using 'a' when the name is null or
     * empty. A single background is returned directly. With several, one is chosen at random the
     * first time a character is seen and kept in mIconBgOrder for the life of this object, so
     * later names with that first character get the same one. Returns null when the theme has no
     * backgrounds.
     */
    public final Drawable getIconBackgroundDrawable(String name) {
        char c = 'a';
        if (!TextUtils.isEmpty(name)) {
            c = name.charAt(0);
        }
        if (this.mIconBgOrder == null) {
            this.mIconBgOrder = new HashMap<>();
        }
        Drawable drawable = this.mIconBgOrder.get(String.valueOf(c));
        if (drawable != null) {
            return drawable;
        }
        if (this.mIconBg == null) {
            return null;
        }
        int size = this.mIconBg.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return this.mIconBg.get(0);
        }
        if (this.mRandom == null) {
            this.mRandom = new Random();
        }
        int nextInt = this.mRandom.nextInt(size);
        Drawable drawable2 = this.mIconBg.get(nextInt);
        this.mIconBgOrder.put(String.valueOf(c), drawable2);
        return drawable2;
    }

    public final Drawable getMaskDrawable() {
        return this.mMaskImg;
    }

    public final float getScale() {
        return this.mScale;
    }

    /**
     * Resolves the drawable that the appfilter maps to ":LAUNCHER_ACTION_APP_DRAWER" in the skin
     * resources. When that key or its resource is absent, it falls back to an image named allapps
     * in the current theme's files. A resource that exists but fails to load returns null without
     * trying the fallback.
     */
    public final Drawable getThemeAllAppsIcon() {
        if (!(this.mDrawableMap == null || this.mDrawableMap.get(":LAUNCHER_ACTION_APP_DRAWER") == null)) {
            Resources resources = this.mSkinContext.getResources();
            int identifier = resources.getIdentifier(this.mDrawableMap.get(":LAUNCHER_ACTION_APP_DRAWER"), "drawable", this.mPackageName);
            if (identifier > 0) {
                try {
                    return resources.getDrawable(identifier);
                } catch (Resources.NotFoundException e) {
                    return null;
                }
            }
        }
        return IconCache.getIconFromSdCard("allapps", SettingData.getThemeFileName(LauncherApplication.getContext()));
    }

    public final int[] getThemeLayoutColors() {
        return this.mThemeLayoutColors;
    }

    public final String getThemePackageName() {
        return this.mPackageName;
    }

    /**
     * Uses the same first-character caching as getIconBackgroundDrawable, applied to the overlay
     * images with its own mIconUponOrder cache; both methods share mRandom.
     */
    public final Drawable getUponDrawable(String name) {
        char c = 'a';
        if (!TextUtils.isEmpty(name)) {
            c = name.charAt(0);
        }
        if (this.mIconUponOrder == null) {
            this.mIconUponOrder = new HashMap<>();
        }
        Drawable drawable = this.mIconUponOrder.get(String.valueOf(c));
        if (drawable != null) {
            return drawable;
        }
        if (this.mUponImg == null) {
            return null;
        }
        int size = this.mUponImg.size();
        if (size == 0) {
            return null;
        }
        if (size == 1) {
            return this.mUponImg.get(0);
        }
        if (this.mRandom == null) {
            this.mRandom = new Random();
        }
        int nextInt = this.mRandom.nextInt(size);
        Drawable drawable2 = this.mUponImg.get(nextInt);
        this.mIconUponOrder.put(String.valueOf(c), drawable2);
        return drawable2;
    }

    /**
     * Looks up ComponentName.toString(), the "ComponentInfo{package/class}" form, so a calendar
     * entry matches only when the appfilter used that exact text.
     */
    public final boolean isCalendarComponentName(ComponentName componentName) {
        return this.mCalendarMap != null && this.mCalendarMap.get(componentName.toString()) != null;
    }

    /**
     * Loads the named theme unless it is already current; pkgName must not be null. Built-in ids
     * use the launcher's resources with a matching appfilter, the color-theme id builds its parts
     * from preferences and returns early, an installed package uses its own appfilter, and
     * anything else becomes a file-based theme. Next, optional JSON files in the theme folder may
     * switch the appfilter and set layout colors. Finally the maps are parsed and
     * markThemeInitFinish releases waiting threads.
     */
    public final void setThemePackage(Context context, String pkgName) throws IOException, SAXException {
        String appfilterName = null;
        if (!TextUtils.equals(this.mCurrentPkg, pkgName)) {
            // Recorded before loading, so a later call with the same name does nothing even if
            // this load fails.
            this.mCurrentPkg = pkgName;
            this.mThemeFileName = SettingData.getThemeFileName(context);
            this.mThemeLayoutColors = null;
            this.mIsZipTheme = false;
            // The excluded id, and any uninstalled package that isn't one of the listed built-in
            // ids, take the final else branch as a file-based theme.
            if (!pkgName.equalsIgnoreCase("com.mi.launcher.androidL") && (AppUtil.isInstalledPackage(context, pkgName) || pkgName.equals("com.mi.launcher.androidS10") || pkgName.equals("com.mi.launcher.rounded.squre") ||
                    pkgName.equals("com.mi.launcher.squre") || pkgName.equals("native") || pkgName.equals("com.mi.launcher.androidS8") || pkgName.equals("com.mi.launcher.androidS8.unity")
                    || pkgName.equals("com.mi.launcher.androidN_1") || TextUtils.equals(pkgName, "com.welrovan.theme.wallpaper_adapter") || pkgName.equalsIgnoreCase("com.mi.launcher.colortheme"))) {
                if (pkgName.equalsIgnoreCase("com.mi.launcher.squre")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_square";
                } else if (pkgName.equalsIgnoreCase("com.mi.launcher.rounded.squre")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_rs";
                } else if (pkgName.equalsIgnoreCase("com.mi.launcher.androidS10")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_s10";
                } else if (pkgName.equalsIgnoreCase("com.mi.launcher.androidN_1")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_n_1";
                } else if (pkgName.equalsIgnoreCase("com.mi.launcher.androidS8") || pkgName.equalsIgnoreCase("com.mi.launcher.androidS8.unity")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_s8";
                } else if (TextUtils.equals(pkgName, "com.welrovan.theme.wallpaper_adapter")) {
                    this.mPackageName = context.getPackageName();
                    appfilterName = "appfilter_android_wallpaper_adapter";
                } else if (pkgName.equalsIgnoreCase("com.mi.launcher.colortheme")) {
                    // Color theme: backgrounds are built from preferences instead of an appfilter
                    this.mPackageName = context.getPackageName();
                    // The launcher context serves as the skin context, and mCurrentPkg is the only
                    // guard against repeating this setup.
                    this.mSkinContext = context;
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    this.mScale = sharedPreferences.getFloat("pref_color_app_icon_scale", 0.85f);
                    this.mIconBg = new ArrayList<>(10);
                    this.mUponImg = new ArrayList<>(10);
                    Resources resId = this.mSkinContext.getResources();
                    this.mFilter = new ThemeIconFilterManager(this.mSkinContext).getFilter();
                    // pkgName is reused from here on to hold preference values.
                    pkgName = sharedPreferences.getString("pref_color_theme_mask", "none");
                    if (!TextUtils.equals(pkgName, "none")) {
                        this.mMaskImg = this.mSkinContext.getResources().getDrawable(resId.getIdentifier(pkgName, "drawable", this.mPackageName));
                    }
                    int color = sharedPreferences.getInt("pref_color_theme_color", -1);
                    boolean isRandom = sharedPreferences.getBoolean("pref_color_theme_color_random", false);
                    if (isRandom) {
                        // Random mode starts with the first of the ten random colors and steps
                        // through them in the loop below.
                        color = ColorThemeConfigActivity.RANDOM_COLORS[0];
                    }
                    pkgName = sharedPreferences.getString("pref_color_theme_below", "none");
                    if (!TextUtils.equals(pkgName, "none")) {
                        int belowId = resId.getIdentifier(pkgName, "drawable", this.mPackageName);
                        // Builds ten tinted copies of the chosen base image: each is cut by the
                        // mask, if any, then multiplied by the current color. In random mode, copy
                        // index uses RANDOM_COLORS[index]. Otherwise alpha drops by 5% per copy,
                        // truncated each time, giving 255, 242, 229 and so on. A drawable that
                        // isn't a bitmap adds nothing.
                        for (int index = 0; index < 10; index++) {
                            Drawable drawable = resId.getDrawable(belowId);
                            if (!(drawable == null || !(drawable instanceof BitmapDrawable))) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Rect rect = new Rect(0, 0, width, height);
                                if (this.mMaskImg != null) {
                                    try {
                                        // The mask is stretched over the full base image; if this
                                        // fails, the uncut image is kept.
                                        bitmap = mergeMask(bitmap, ((BitmapDrawable) this.mMaskImg).getBitmap(), rect, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                Bitmap tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(tinted);
                                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                                Paint paint = new Paint();
                                // MULTIPLY scales every channel of the image by the color, so a
                                // white base takes the color in full.
                                paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                                canvas.drawBitmap(bitmap, rect, rect, paint);
                                this.mIconBg.add(new BitmapDrawable(resId, tinted));
                                if (isRandom) {
                                    int[] colors = ColorThemeConfigActivity.RANDOM_COLORS;
                                    int next = index + 1;
                                    if (next >= 10) {
                                        next = 0;
                                    }
                                    color = colors[next];
                                } else {
                                    color = Color.argb((int) (Color.alpha(color) * 0.95), Color.red(color), Color.green(color), Color.blue(color));
                                }
                            }
                        }
                    }
                    pkgName = sharedPreferences.getString("pref_color_theme_upon", "none");
                    if (!TextUtils.equals(pkgName, "none")) {
                        // A color theme gets at most one overlay.
                        this.mUponImg.add(resId.getDrawable(resId.getIdentifier(pkgName, "drawable", this.mPackageName)));
                    }
                    // Returns early, skipping the skin-context, JSON and appfilter steps below.
                    markThemeInitFinish();
                    return;
                } else {
                    this.mPackageName = pkgName;
                    appfilterName = "appfilter";
                }
            } else {
                // Resources come from the launcher itself, and names missing from them are read
                // from the theme's files.
                this.mPackageName = context.getPackageName();
                this.mIsZipTheme = true;
                appfilterName = "appfilter_android_l";
            }
            try {
                // One listed package uses the launcher context directly; every other package gets
                // a package context with flag 2, CONTEXT_IGNORE_SECURITY. If the package is not
                // found, mSkinContext keeps its earlier value, and the launcher context is used
                // only when there was none.
                if (TextUtils.equals("com.mi.launcher.cool", this.mPackageName)) {
                    this.mSkinContext = context;
                } else {
                    this.mSkinContext = context.createPackageContext(this.mPackageName, 2);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (this.mSkinContext == null) {
                this.mSkinContext = context;
            }
            if (!TextUtils.equals(pkgName, "com.welrovan.theme.wallpaper_adapter")) {
                String themeFileName = SettingData.getThemeFileName(context);
                // If the theme folder has icon_color_adapter.json, it is loaded into
                // iconPackConfig and the wallpaper-adapter appfilter is used instead.
                File iconColorRes = getThemeRes(themeFileName, "icon_color_adapter.json");
                if (iconColorRes != null) {
                    this.iconPackConfig = new ThemeInfo(context);
                    this.isIconColorAdapterTheme = true;
                    this.iconPackConfig.loadFromFile(iconColorRes);
                    // Icon color adapter themes use the wallpaper adapter filter
                    appfilterName = "appfilter_android_wallpaper_adapter";
                }
                // colorGroup must hold surface, primary and secondary, or the colors stay null;
                // any read or parse error also leaves null. Example: surface "#FFFFFF", primary
                // "#000000" and secondary "#808080" give three opaque color ints in that order.
                File themeRes = getThemeRes(themeFileName, "launcher_layout_cfg.json");
                if (themeRes != null) {
                    int[] layoutColors = null;
                    try {
                        StringBuilder stringBuilder = new StringBuilder();
                        try (FileInputStream fileInputStream = new FileInputStream(themeRes);
                             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8")) {
                            char[] buffer = new char[4096];
                            while (true) {
                                int read = inputStreamReader.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                stringBuilder.append(buffer, 0, read);
                            }
                        }
                        JSONObject optJSONObject = new JSONObject(stringBuilder.toString()).optJSONObject("colorGroup");
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("surface");
                            String optString2 = optJSONObject.optString("primary");
                            String optString3 = optJSONObject.optString("secondary");
                            if (!TextUtils.isEmpty(optString) && !TextUtils.isEmpty(optString2) && !TextUtils.isEmpty(optString3)) {
                                layoutColors = new int[]{Color.parseColor(optString), Color.parseColor(optString2), Color.parseColor(optString3)};
                            }
                        }
                    } catch (Exception e) {
                    }
                    this.mThemeLayoutColors = layoutColors;
                }
                if (this.mThemeLayoutColors == null) {
                    this.mThemeLayoutColors = null;
                }
            }
            // When not applying, drawable.xml is tried first and the appfilter is parsed only if
            // that yields no names; when applying, the appfilter is always parsed. Exceptions from
            // initByAppfilter propagate to the caller, and markThemeInitFinish is then not
            // reached.
            if (!this.mApplyTheme) {
                if (this.mDrawableList == null) {
                    this.mDrawableList = new ArrayList<>();
                } else {
                    this.mDrawableList.clear();
                }
                try {
                    parseFromXMLForDrawableList();
                } catch (Exception e) {
                }
                if (this.mDrawableList == null || this.mDrawableList.size() == 0) {
                    initByAppfilter(appfilterName);
                }
            } else {
                initByAppfilter(appfilterName);
            }
            markThemeInitFinish();
        }
    }

    /**
     * Adds map entries for the phone, contacts, messaging and browser components read from
     * settings and preferences. When applying, each such component with no mapping borrows the
     * drawable mapped to a stock component of the same kind, else a fixed l_theme_ name. One
     * messaging component and one browser component are skipped by substring. When not applying,
     * the four fixed names are mapped back to the components. A value without ';' throws, which
     * silently stops the method and keeps any entries already added.
     */
    public final void subDefaultDockTheme() {
        if (this.mDrawableMap != null) {
            try {
                String[] split = SettingData.getNotificationDockDefaultPhoneCom(mSkinContext).split(";");
                ComponentName componentName = new ComponentName(split[0], split[1]);
                // Stored as "package;class;"; split drops the trailing empty part, leaving the
                // package at [0] and the class at [1].
                String string = PreferenceManager.getDefaultSharedPreferences(mSkinContext).getString(
                        "pref_more_missed_contact_dock_default", "com.android.contacts;com.android.contacts.ContactsActivity;");
                String[] split2 = string.split(";");
                ComponentName componentName2 = new ComponentName(split2[0], split2[1]);
                split = SettingData.getNotificationDockDefaultMessageCom(mSkinContext).split(";");
                ComponentName componentName3 = new ComponentName(split[0], split[1]);
                String string2 = PreferenceManager.getDefaultSharedPreferences(mSkinContext).getString("pref_more_missed_browser_dock_default",
                        "com.android.browser;com.android.browser.BrowserActivity;");
                split = string2.split(";");
                ComponentName componentName4 = new ComponentName(split[0], split[1]);
                String drawableName;
                if (mApplyTheme) {
                    if (!this.mDrawableMap.containsKey(componentName.toString())) {
                        drawableName = this.mDrawableMap.get("ComponentInfo{com.android.phone/com.android.phone.DialtactsCallLogActivity}");
                        if (TextUtils.isEmpty(drawableName)) {
                            drawableName = "l_theme_phone";
                        }
                        this.mDrawableMap.put(componentName.toString(), drawableName);
                    }
                    if (!this.mDrawableMap.containsKey(componentName2.toString())) {
                        drawableName = this.mDrawableMap.get("ComponentInfo{com.android.contacts/com.android.contacts.activities.ContactsFrontDoor}");
                        if (TextUtils.isEmpty(drawableName)) {
                            drawableName = "l_theme_contacts";
                        }
                        this.mDrawableMap.put(componentName2.toString(), drawableName);
                    }
                    if (!this.mDrawableMap.containsKey(componentName3.toString())) {
                        if (!componentName3.toString().contains("com.google.android.talk")) {
                            drawableName = this.mDrawableMap.get("ComponentInfo{com.android.mms/com.android.mms.ui.ConversationComposer}");
                            if (TextUtils.isEmpty(drawableName)) {
                                drawableName = "l_theme_sms";
                            }
                            this.mDrawableMap.put(componentName3.toString(), drawableName);
                        }
                    }
                    if (!this.mDrawableMap.containsKey(componentName4.toString()) && !componentName4.toString().contains("com.google.android.apps.chrome.Main")) {
                        drawableName = this.mDrawableMap.get("ComponentInfo{com.android.browser/com.android.browser.BrowserActivity}");
                        if (TextUtils.isEmpty(drawableName)) {
                            drawableName = "l_theme_browser";
                        }
                        this.mDrawableMap.put(componentName4.toString(), drawableName);
                        return;
                    } else {
                        return;
                    }
                } else {
                    this.mDrawableMap.put("l_theme_phone", componentName.toString());
                    this.mDrawableMap.put("l_theme_contacts", componentName2.toString());
                    this.mDrawableMap.put("l_theme_sms", componentName3.toString());
                    this.mDrawableMap.put("l_theme_browser", componentName4.toString());
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
        return;
    }

    public final boolean supportIconMask() {
        return this.mMaskImg != null;
    }

    /**
     * Blocks a worker thread for at most 1000 ms until setup finishes; the main thread never waits
     * and may see unfinished state. The flag is checked again under the lock, so a notify that
     * lands between the first check and wait is not missed. This class never sets the flag back to
     * false, so after the first load, later calls return at once.
     */
    public final void waitThemeInitFinish() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (!this.isThemeInitFinish) {
                synchronized (this.lock) {
                    try {
                        if (!this.isThemeInitFinish) {
                            this.lock.wait(1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets the flag and wakes all waiters while holding the lock, pairing with the wait in
     * waitThemeInitFinish.
     */
    private void markThemeInitFinish() {
        synchronized (this.lock) {
            this.isThemeInitFinish = true;
            this.lock.notifyAll();
        }
    }
}
