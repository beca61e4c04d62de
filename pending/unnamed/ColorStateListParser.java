/*
 * Builds a ColorStateList from selector XML. createFromXml moves the parser to the root start tag
 * and hands it to createFromXmlInner, which reads each item child in turn. For each item it reads
 * a color, following a reference to another state list file and keeping that list's default color.
 * It also reads an optional alpha multiplier, an optional L* target and the item's state
 * attributes. With an L* target, a search over lightness and chroma looks for a color of the same
 * hue at that L*. Items build up in growing arrays that are cut to size for the final list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.mi.launcher.cool.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * One TypedValue per thread, created on first use and reused for every item on that thread;
     * each getValue call overwrites it, so it is read right after the call.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Skips everything before the root element. Reaching END_DOCUMENT (1) first throws; otherwise
     * the parser sits on the root START_TAG (2) when createFromXmlInner reads its name.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, xmlResourceParser, asAttributeSet, theme);
    }

    /**
     * Expects the parser on the root start tag and attributeSet to follow the parser's current
     * tag, because it is read again at each item. A root other than selector throws with the
     * parser's position, and an empty selector gives a list with no entries.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        int[][] grownStateSpecs;
        int[] grownColors;
        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            // Items count only at the selector's child depth; deeper start tags are passed over.
            int innerDepth = xmlPullParser.getDepth() + 1;
            int capacity = 20;
            int[][] stateSpecs = new int[20][];
            int[] colors = new int[20];
            int count = 0;
            while (true) {
                int next = xmlPullParser.next();
                if (next == 1) {
                    break;
                }
                int depth = xmlPullParser.getDepth();
                // An END_TAG shallower than the children is the selector's own close tag and ends
                // the loop, as END_DOCUMENT does.
                if (depth < innerDepth && next == 3) {
                    break;
                } else if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                    int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
                    // Without a theme the attributes come from resources alone, so theme attribute
                    // references are not resolved.
                    TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(attributeSet, itemAttrs) : theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                    // Index 0 holds the color. A reference whose resolved type lies outside 28..31
                    // is parsed as a nested list; a literal value or no reference is read with
                    // getColor and the default -65281.
                    int resourceId = obtainAttributes.getResourceId(0, -1);
                    int color = -65281;
                    if (resourceId != -1) {
                        ThreadLocal threadLocal = typedValueCache;
                        TypedValue typedValue = (TypedValue) threadLocal.get();
                        if (typedValue == null) {
                            typedValue = new TypedValue();
                            threadLocal.set(typedValue);
                        }
                        resources.getValue(resourceId, typedValue, true);
                        int valueType = typedValue.type;
                        // Types 28..31 are plain color values; anything else may point to another color state list
                        if (valueType < 28 || valueType > 31) {
                            try {
                                // Any exception in the nested parse falls back to reading the
                                // attribute directly as a color.
                                color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                            } catch (Exception e) {
                                color = obtainAttributes.getColor(0, -65281);
                            }
                        } else {
                            color = obtainAttributes.getColor(0, -65281);
                        }
                    } else {
                        color = obtainAttributes.getColor(0, -65281);
                    }
                    // Index 1 wins over index 3 for the alpha multiplier; with neither, 1.0 leaves
                    // alpha unchanged.
                    float alphaMod = 1.0f;
                    if (obtainAttributes.hasValue(1)) {
                        alphaMod = obtainAttributes.getFloat(1, 1.0f);
                    } else {
                        if (obtainAttributes.hasValue(3)) {
                            alphaMod = obtainAttributes.getFloat(3, 1.0f);
                        }
                    }
                    // Index 2 is read only on API 31 and above when present; otherwise index 4 is
                    // read with default -1, which lies outside 0..100 and so means no L* change.
                    float lStar = (Build.VERSION.SDK_INT >= 31 && obtainAttributes.hasValue(2)) ? obtainAttributes.getFloat(2, -1.0f) : obtainAttributes.getFloat(4, -1.0f);
                    obtainAttributes.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int hasLStar = 0;
                    int stateCount = 0;
                    for (int i = 0; i < attributeCount; i++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i);
                        // Every attribute except the two fixed ids, R.attr.alpha and R.attr.lStar
                        // becomes a state: true keeps the id and false negates it. For example,
                        // A=true and B=false give [A, -B], and an item with only a color gets an
                        // empty spec that matches any state.
                        if (!(attributeNameResource == 16843173 || attributeNameResource == 16843551 || attributeNameResource == R.attr.alpha || attributeNameResource == R.attr.lStar)) {
                            int nextStateCount = stateCount + 1;
                            if (!attributeSet.getAttributeBooleanValue(i, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpec[stateCount] = attributeNameResource;
                            stateCount = nextStateCount;
                        }
                    }
                    int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                    if (lStar >= 0.0f && lStar <= 100.0f) {
                        hasLStar = 1;
                    }
                    if (alphaMod != 1.0f || hasLStar != 0) {
                        // Alpha comes from the item's color before any L* change, scaled and
                        // rounded half up: alpha 255 with multiplier 0.5 gives 127.5 + 0.5 = 128.
                        // The clamp keeps multipliers above 1 or below 0 inside 0..255.
                        int alpha = MathHelper.clamp((int) ((((float) Color.alpha(color)) * alphaMod) + 0.5f), 0, 255);
                        if (hasLStar != 0) {
                            // Look for a color with the requested L* that keeps the hue and as much chroma as possible
                            lStarSearch: {
                                ColorAppearance baseAppearance = ColorAppearance.fromColor(color);
                                float baseHue = baseAppearance.hue;
                                float maxChroma = baseAppearance.chroma;
                                ViewingEnvironment environment = ViewingEnvironment.DEFAULT;
                                // Colors with chroma under 1 and targets that round to 0 or 100
                                // skip the search and take colorFromLStar(lStar) directly.
                                if (!(maxChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                    float hue;
                                    if (baseHue < 0.0f) {
                                        hue = 0.0f;
                                    } else {
                                        hue = Math.min(360.0f, baseHue);
                                    }
                                    float chroma = maxChroma;
                                    float minChroma = 0.0f;
                                    ColorAppearance bestAppearance = null;
                                    int firstPass = 1;
                                    // The outer loop narrows chroma between minChroma and
                                    // maxChroma until they are within 0.4. The first pass tries
                                    // the item's own chroma. Later passes move chroma between the
                                    // bounds, raising minChroma after a match and lowering
                                    // maxChroma after none.
                                    while (Math.abs(minChroma - maxChroma) >= 0.4f) {
                                        float bestLStarDiff = 1000.0f;
                                        float high = 100.0f;
                                        float low = 0.0f;
                                        float bestDistance = 1000.0f;
                                        ColorAppearance candidate = null;
                                        // The inner loop narrows lightness between low and high
                                        // until they are within 0.01. Each step converts the
                                        // lightness, chroma and hue to ARGB and measures that
                                        // color's actual L*; a darker result raises low, otherwise
                                        // high falls.
                                        while (Math.abs(low - high) > 0.01f) {
                                            float mid = ArithmeticHelper.scaledOffset(high, low, 2.0f, low);
                                            int argb = ColorAppearance.fromJch(mid, chroma, hue).toColor(ViewingEnvironment.DEFAULT);
                                            float red = ColorFormatter.linearized(Color.red(argb));
                                            float green = ColorFormatter.linearized(Color.green(argb));
                                            float blue = ColorFormatter.linearized(Color.blue(argb));
                                            // Row 1 of RGB_TO_XYZ weights the linearized channels
                                            // into luminance Y on a 0..1 scale. L* then uses the
                                            // linear branch for small Y and the cube root above
                                            // it: Y = 0.18 gives 116 × 0.5646 − 16 ≈ 49.5.
                                            float[] luminanceRow = ColorFormatter.RGB_TO_XYZ[1];
                                            float weightedRed = red * luminanceRow[0];
                                            float weightedSum = green * luminanceRow[1] + weightedRed;
                                            float luminance = (blue * luminanceRow[2] + weightedSum) / 100.0f;
                                            float candidateLStar;
                                            if (luminance <= 0.008856452f) {
                                                candidateLStar = luminance * 903.2963f;
                                            } else {
                                                candidateLStar = (float) Math.cbrt(luminance) * 116.0f - 16.0f;
                                            }
                                            float lStarDiff = Math.abs(lStar - candidateLStar);
                                            // A color within 0.2 of the target is kept only if its
                                            // UCS distance from the same lightness and chroma at
                                            // the requested hue is at most 1, so the ARGB result
                                            // stays close to that hue.
                                            if (lStarDiff < 0.2f) {
                                                ColorAppearance found = ColorAppearance.fromColor(argb);
                                                ColorAppearance reference = ColorAppearance.fromJch(found.lightness, found.chroma, hue);
                                                float diffJ = found.ucsJ - reference.ucsJ;
                                                float diffA = found.ucsA - reference.ucsA;
                                                float diffB = found.ucsB - reference.ucsB;
                                                float distance = (float) (Math.pow(Math.sqrt(diffB * diffB + (diffA * diffA + diffJ * diffJ)), 0.63) * 1.41);
                                                if (distance <= 1.0f) {
                                                    candidate = found;
                                                    bestDistance = distance;
                                                    bestLStarDiff = lStarDiff;
                                                }
                                            }
                                            // An exact match on both measures stops the lightness
                                            // search early.
                                            if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                                break;
                                            }
                                            if (candidateLStar < lStar) {
                                                low = mid;
                                            } else {
                                                high = mid;
                                            }
                                        }
                                        // A match at the original chroma is used at once;
                                        // otherwise the search goes on with chroma between 0 and
                                        // the original chroma.
                                        if (firstPass != 0) {
                                            if (candidate != null) {
                                                color = candidate.toColor(environment);
                                                break lStarSearch;
                                            }
                                            chroma = ArithmeticHelper.scaledOffset(maxChroma, minChroma, 2.0f, minChroma);
                                            firstPass = 0;
                                        } else {
                                            if (candidate == null) {
                                                maxChroma = chroma;
                                            } else {
                                                bestAppearance = candidate;
                                                minChroma = chroma;
                                            }
                                            chroma = ArithmeticHelper.scaledOffset(maxChroma, minChroma, 2.0f, minChroma);
                                        }
                                    }
                                    // No match at any chroma tried falls back to colorFromLStar.
                                    if (bestAppearance == null) {
                                        color = ColorFormatter.colorFromLStar(lStar);
                                    } else {
                                        color = bestAppearance.toColor(environment);
                                    }
                                } else {
                                    color = ColorFormatter.colorFromLStar(lStar);
                                }
                            }
                        }
                        // Keeps the RGB of the adjusted color and puts the computed alpha in place
                        // of its own, also when only the alpha multiplier applied.
                        color = (alpha << 24) | (16777215 & color);
                    }
                    int newCount = count + 1;
                    // Both arrays start at 20 entries and grow to twice the count when full: the
                    // 21st item makes them 40 and copies the first 20. colors and stateSpecs
                    // always have equal lengths, so they grow together.
                    if (newCount > colors.length) {
                        if (count > 4) {
                            capacity = count * 2;
                        }
                        grownColors = new int[capacity];
                        System.arraycopy(colors, 0, grownColors, 0, count);
                    } else {
                        grownColors = colors;
                    }
                    grownColors[count] = color;
                    if (newCount > stateSpecs.length) {
                        // Creating the array by reflection with the int[] component type gives the
                        // same result as new int[capacity][].
                        Class<?> componentType = stateSpecs.getClass().getComponentType();
                        if (count > 4) {
                            capacity = count * 2;
                        }
                        grownStateSpecs = (int[][]) Array.newInstance(componentType, capacity);
                        System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, count);
                    } else {
                        grownStateSpecs = stateSpecs;
                    }
                    grownStateSpecs[count] = trimStateSet;
                    stateSpecs = grownStateSpecs;
                    colors = grownColors;
                    count = newCount;
                }
            }
            // Copies only the filled part into exact-size arrays, so the ColorStateList gets count
            // entries and no spare capacity.
            int[] colorList = new int[count];
            int[][] stateSpecList = new int[count][];
            System.arraycopy(colors, 0, colorList, 0, count);
            System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
            return new ColorStateList(stateSpecList, colorList);
        }
        throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
    }
}
