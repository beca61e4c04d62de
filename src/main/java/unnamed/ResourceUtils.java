/*
 * Collects unrelated static helpers and an abstract base for building Typeface objects. The static
 * parts read per-signal timeouts and flags from JSON maps, pull ad fields from a JSON response
 * into a j41, build shape views from a numeric type, draw and rescale bitmaps, escape byte
 * sequences, pick a font by weight and italic, and create toasts. The instance part leaves
 * font-family and font-info typeface creation to subclasses, while createFromResourcesFontFile
 * loads a font through a temporary file. scaleFactor and timesScaleFactor share one bit layout,
 * and readSignalTimeout and readSignalFlag share one lookup order: given map, then defaults, then
 * an environment-dependent last resort.
 */
package unnamed;

import ads_mobile_sdk.do_;
import ads_mobile_sdk.ed3;
import ads_mobile_sdk.eq;
import ads_mobile_sdk.fq;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ii1;
import ads_mobile_sdk.j41;
import ads_mobile_sdk.j43;
import ads_mobile_sdk.rc3;
import ads_mobile_sdk.s82;
import ads_mobile_sdk.vu0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mi.launcher.cool.R;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Subclasses must supply createFromFontFamilyFilesResourceEntry, createFromFontInfo and
 * getLongValue. They may override createFromFontInfoWithFallback, whose base version always
 * throws. The static helpers need no instance.
 */
public abstract class ResourceUtils {
   public ResourceUtils() {
      new ConcurrentHashMap<>();
   }

   /**
    * The int argument is ignored and the body does nothing.
    */
   public ResourceUtils(int unused) {
   }

   // Packs the two scale components into one long: x in the high 32 bits, y in the low 32 bits.
   public static final long scaleFactor(float x, float y) {
      // floatToRawIntBits keeps the exact IEEE 754 bit pattern, including any NaN payload, so
      // timesScaleFactor can recover the same float with intBitsToFloat.
      long high = Float.floatToRawIntBits(x);
      // The 0xffffffffL mask is needed because the int bits of y are sign-extended when widened to
      // long. Without it a negative y would fill the high half with ones and wipe out x. Example:
      // x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) pack to 0x3F800000BF800000.
      long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
      int tag = ScaleFactors.tag;
      return packed;
   }

   /**
    * Reads the timeout map under the key "gads:signal_source_timeouts_ms", passing hq0.C and do_.i
    * to config.a. It then looks up signalType in that map, with hq0.C as the second-chance map and
    * j43.MEDIUM.a as the production fallback.
    */
   public static long getSignalSourceTimeout(hq0 config, vu0 signalType) {
      JsonObject defaults = hq0.C;
      return readSignalTimeout((JsonObject) config.a("gads:signal_source_timeouts_ms", defaults, do_.i), defaults, signalType,
            j43.MEDIUM.a);
   }

   /**
    * Looks up the decimal string of signal.getNumber(), so signal number 7 reads key "7". Any
    * exception moves on to the next source: a null map, a missing key (get returns null, so
    * getAsLong throws NullPointerException) or a non-numeric value. The first two tries return a
    * Kotlin Duration in its raw long form, built from milliseconds. The production fallback is
    * returned unchanged, so callers must pass it already in that same form.
    */
   public static long readSignalTimeout(JsonObject values, JsonObject defaults, vu0 signal, long fallback) {
      try {
         JsonElement value = values.get(String.valueOf(signal.getNumber()));
         return DurationKt.toDuration(value.getAsLong(), DurationUnit.MILLISECONDS);
      } catch (Exception e) {
         try {
            JsonElement value = defaults.get(String.valueOf(signal.getNumber()));
            return DurationKt.toDuration(value.getAsLong(), DurationUnit.MILLISECONDS);
         } catch (Exception e1) {
            // Outside the fq.PRODUCTION environment a signal missing from both maps is raised as
            // an error rather than hidden behind the fallback.
            if (eq.a() != fq.PRODUCTION) {
               // sneakyThrow is declared to return RuntimeException only so this line can be
               // written as a throw statement. It actually throws the checked Exception itself,
               // unwrapped.
               throw ResourceUtils.<RuntimeException>sneakyThrow(new Exception("No default value for signal: " + signal));
            }
            return fallback;
         }
      }
   }

   /**
    * Copies three top-level fields into a j41 and derives two more from ad_json. adMid comes from
    * the first entry of ad_json.ads. hasSlotAdMid reports whether the first ad of the first slot
    * carries a non-blank ad_mid. The null checks only cover absent keys: a field that is present
    * but has the wrong JSON type makes the Gson getAs call throw, and so does an explicit JSON
    * null, whose getAsString and getAsJsonObject are unsupported.
    */
   public static j41 parseAdContent(JsonObject response, AdRequestContext requestContext) {
      JsonElement htmlElement = response.get("ad_html");
      // Stays null unless ad_json has an ads array and ii1.a returns a non-null first element from
      // it.
      String adMid = null;
      String adHtml = htmlElement != null ? htmlElement.getAsString() : null;
      JsonElement baseUrlElement = response.get("ad_base_url");
      String adBaseUrl = baseUrlElement != null ? baseUrlElement.getAsString() : null;
      JsonElement adJsonElement = response.get("ad_json");
      JsonObject adJson = adJsonElement != null ? adJsonElement.getAsJsonObject() : null;
      // ad_json is fetched again from the same response rather than reusing adJson. Both reads
      // yield the same element.
      JsonElement adsElement = response.get("ad_json");
      JsonArray ads = ii1.e(adsElement != null ? adsElement.getAsJsonObject() : null, "ads");
      if (ads != null) {
         JsonObject firstAd = ii1.a(ads, 0);
         if (firstAd != null) {
            adMid = ii1.a(firstAd, "ad_mid", "");
         }
      }
      JsonElement slotsElement = response.get("ad_json");
      JsonArray slots;
      JsonObject firstSlot;
      JsonArray slotAds;
      JsonObject firstSlotAd;
      String slotAdMid;
      boolean hasSlotAdMid;
      // Each step of ad_json.slots[0].ads[0].ad_mid must be non-null, and the last must not be
      // blank. For example, {"ad_json":{"slots":[{"ads":[{"ad_mid":"x1"}]}]}} gives true, while an
      // ad_mid of " " or a missing slots array gives false.
      if (slotsElement != null && (slots = ii1.e(slotsElement.getAsJsonObject(), "slots")) != null
            && (firstSlot = ii1.a(slots, 0)) != null
            && (slotAds = ii1.e(firstSlot, "ads")) != null
            && (firstSlotAd = ii1.a(slotAds, 0)) != null
            && (slotAdMid = ii1.a(firstSlotAd, "ad_mid", "")) != null && !StringsKt.isBlank(slotAdMid)) {
         hasSlotAdMid = true;
      } else {
         hasSlotAdMid = false;
      }
      return new j41(adHtml, requestContext, adBaseUrl, adJson, adMid, hasSlotAdMid);
   }

   /**
    * Gets a builder from ed3.a(), gives it the cause through builder.a, and returns whatever
    * builder.e() builds.
    */
   public static s82 wrapException(Exception bridgeException, Exception cause) {
      rc3 builder = ed3.a();
      builder.a(cause);
      return builder.e();
   }

   /**
    * Same lookup order as readSignalTimeout, but for a boolean: values first, then defaults, then
    * a non-production error or false in production. Gson's getAsBoolean parses a non-boolean
    * primitive as a string. So a stored number such as 1 yields false instead of throwing, and it
    * does not fall through to the defaults map.
    */
   public static boolean readSignalFlag(JsonObject values, JsonObject defaults, vu0 signal) {
      try {
         JsonElement value = values.get(String.valueOf(signal.getNumber()));
         return value.getAsBoolean();
      } catch (Exception e) {
         try {
            JsonElement value = defaults.get(String.valueOf(signal.getNumber()));
            return value.getAsBoolean();
         } catch (Exception e1) {
            if (eq.a() != fq.PRODUCTION) {
               throw ResourceUtils.<RuntimeException>sneakyThrow(new Exception("No default value for signal: " + signal));
            }
            return false;
         }
      }
   }

   /**
    * Returns a new ARGB_8888 bitmap of the same size; the source is left untouched.
    */
   public static Bitmap tintBitmap(int color, Bitmap source) {
      int width = source.getWidth();
      int height = source.getHeight();
      Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      // SRC_IN keeps each source pixel's alpha and replaces its colour with color. An opaque pixel
      // becomes exactly color and a transparent pixel stays transparent. A color of 0 is treated
      // as no tint, and the result is a plain copy.
      if (color != 0) {
         paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
      }

      source.getWidth();
      source.getHeight();
      // A null source rectangle means the whole source is drawn. Because the destination matches
      // the source size, no scaling happens.
      canvas.drawBitmap(source, null, new Rect(0, 0, width, height), paint);
      return result;
   }

   /**
    * setBounds changes the drawable itself, so after the call it keeps the width-by-height bounds
    * used here. Whatever bounds it had before are not restored.
    */
   public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      drawable.setBounds(new Rect(0, 0, width, height));
      drawable.draw(new Canvas(bitmap));
      return bitmap;
   }

   /**
    * Maps a type number from 0 to 60 to a new view, and returns null for any other number. Types 0
    * to 28 use the dot, star, ring, rect and polygon views, each with a variant int. Types 29 to
    * 60 use FreestyleShapeView with a point list, a drawable and the type itself. Callers must
    * handle null for unknown types.
    */
   public static GridItemHost createShape(Context context, int type) {
      GridItemHost shape;
      switch (type) {
         case 0: {
            ShapeDotView dotView = new ShapeDotView(context);
            // Only this case sets pointCount and autoLayout on a ShapeDotView, and it supplies no
            // pointOffsets.
            dotView.pointCount = 8;
            dotView.autoLayout = false;
            shape = dotView;
            break;
         }
         case 1:
            shape = new ShapeStarView(context, 0);
            break;
         case 2:
            shape = new ShapeRingView(context, 9);
            break;
         case 3:
            shape = new ShapeRingView(context, 0);
            break;
         case 4:
            shape = new ShapeRingView(context, 1);
            break;
         case 5:
            shape = new ShapeRectView(context, 0);
            break;
         case 6:
            shape = new ShapeRectView(context, 1);
            break;
         case 7:
            shape = new ShapeRingView(context, 2);
            break;
         case 8:
            shape = new ShapePolygonView(context, 0);
            break;
         case 9:
            shape = new ShapeRingView(context, 3);
            break;
         case 10:
            shape = new ShapeRectView(context, 2);
            break;
         case 11:
            shape = new ShapeRingView(context, 4);
            break;
         case 12:
            shape = new ShapeStarView(context, 1);
            break;
         case 13:
            shape = new ShapePolygonView(context, 1);
            break;
         case 14:
            shape = new ShapeRingView(context, 5);
            break;
         case 15:
            shape = new ShapeRectView(context, 3);
            break;
         case 16:
            shape = new ShapeRingView(context, 6);
            break;
         case 17:
            shape = new ShapePolygonView(context, 2);
            break;
         case 18:
            shape = new ShapeRingView(context, 7);
            break;
         case 19:
            shape = new ShapePolygonView(context, 3);
            break;
         case 20:
            shape = new ShapeRingView(context, 8);
            break;
         case 21:
            shape = new ShapeRectView(context, 4);
            break;
         case 22:
            shape = new ShapeRectView(context, 5);
            break;
         case 23:
            shape = new ShapeRingView(context, 10);
            break;
         case 24: {
            // Cases 24 to 28 use the three-argument constructors with false and give explicit
            // pointOffsets. In each, pointCount must equal the number of offset pairs (9, 13, 9, 9
            // and 11 here), so change both together when editing a pattern.
            ShapeRingView ringView = new ShapeRingView(context, 11, false);
            ringView.pointCount = 9;
            ringView.autoLayout = false;
            ringView.pointOffsets = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-2, 2}, {0, 4}, {2, 2}, {3, 0}, {3, -2}, {3, -4}};
            shape = ringView;
            break;
         }
         case 25: {
            ShapeRingView ringView = new ShapeRingView(context, 12, false);
            ringView.pointCount = 13;
            ringView.autoLayout = false;
            ringView.pointOffsets = new int[][]{{-3, -4}, {-3, -2}, {-3, 0}, {-3, 2}, {-3, 4}, {-1, 2}, {0, 0}, {1, 2}, {3, 4}, {3, 2}, {3, 0}, {3, -2}, {3, -4}};
            shape = ringView;
            break;
         }
         case 26: {
            ShapeRectView rectView = new ShapeRectView(context, 6, false);
            rectView.pointCount = 9;
            rectView.autoLayout = false;
            rectView.pointOffsets = new int[][]{{-3, -4}, {-1, -2}, {0, 0}, {1, 2}, {3, 4}, {3, -4}, {1, -2}, {-1, 2}, {-3, 4}};
            shape = rectView;
            break;
         }
         case 27: {
            ShapeRingView ringView = new ShapeRingView(context, 13, false);
            ringView.pointCount = 9;
            ringView.autoLayout = false;
            ringView.pointOffsets = new int[][]{{-3, -4}, {-2, -2}, {-1, 0}, {3, -4}, {2, -2}, {1, 0}, {0, 2}, {0, -2}, {0, 4}};
            shape = ringView;
            break;
         }
         case 28: {
            ShapeRectView rectView = new ShapeRectView(context, 7, false);
            rectView.pointCount = 11;
            rectView.autoLayout = false;
            rectView.pointOffsets = new int[][]{{-3, -4}, {-1, -4}, {1, -4}, {3, -4}, {2, -2}, {0, 0}, {-2, 2}, {-3, 4}, {-1, 4}, {1, 4}, {3, 4}};
            shape = rectView;
            break;
         }
         case 29: {
            // In every freestyle case both coordinates of each ShapePoint lie between 0.13 and
            // 0.91. The points are added in a fixed order and passed on as given.
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.514F, 0.1847F));
            points.add(new ShapePoint(0.6835F, 0.2075F));
            points.add(new ShapePoint(0.6835F, 0.2075F));
            points.add(new ShapePoint(0.7539F, 0.3541F));
            points.add(new ShapePoint(0.7368F, 0.5236F));
            points.add(new ShapePoint(0.6721F, 0.6797F));
            points.add(new ShapePoint(0.7254F, 0.8072F));
            points.add(new ShapePoint(0.4988F, 0.7425F));
            points.add(new ShapePoint(0.3484F, 0.6416F));
            points.add(new ShapePoint(0.3313F, 0.4645F));
            points.add(new ShapePoint(0.3808F, 0.3027F));
            // The type number is passed on unchanged alongside the point list and drawable
            // resource.
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_1, type);
            break;
         }
         case 30: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.4664F, 0.2094F));
            points.add(new ShapePoint(0.6168F, 0.2513F));
            points.add(new ShapePoint(0.7025F, 0.3827F));
            points.add(new ShapePoint(0.693F, 0.5274F));
            points.add(new ShapePoint(0.5864F, 0.6473F));
            points.add(new ShapePoint(0.6511F, 0.7901F));
            points.add(new ShapePoint(0.4265F, 0.6625F));
            points.add(new ShapePoint(0.2932F, 0.5673F));
            points.add(new ShapePoint(0.257F, 0.4131F));
            points.add(new ShapePoint(0.3198F, 0.2665F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_2, type);
            break;
         }
         case 31: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.4664F, 0.179F));
            points.add(new ShapePoint(0.634F, 0.2056F));
            points.add(new ShapePoint(0.6702F, 0.3693F));
            points.add(new ShapePoint(0.6207F, 0.5312F));
            points.add(new ShapePoint(0.535F, 0.6759F));
            points.add(new ShapePoint(0.6435F, 0.7863F));
            points.add(new ShapePoint(0.3884F, 0.752F));
            points.add(new ShapePoint(0.2818F, 0.6359F));
            points.add(new ShapePoint(0.297F, 0.4722F));
            points.add(new ShapePoint(0.3579F, 0.3027F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_3, type);
            break;
         }
         case 32: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.5064F, 0.1923F));
            points.add(new ShapePoint(0.6721F, 0.2456F));
            points.add(new ShapePoint(0.7634F, 0.3998F));
            points.add(new ShapePoint(0.7539F, 0.5673F));
            points.add(new ShapePoint(0.6587F, 0.7006F));
            points.add(new ShapePoint(0.7444F, 0.8053F));
            points.add(new ShapePoint(0.575F, 0.6016F));
            points.add(new ShapePoint(0.4893F, 0.7501F));
            points.add(new ShapePoint(0.3237F, 0.6797F));
            points.add(new ShapePoint(0.2437F, 0.535F));
            points.add(new ShapePoint(0.2456F, 0.3751F));
            points.add(new ShapePoint(0.337F, 0.2361F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_4, type);
            break;
         }
         case 33: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.495F, 0.1599F));
            points.add(new ShapePoint(0.6854F, 0.1618F));
            points.add(new ShapePoint(0.773F, 0.3008F));
            points.add(new ShapePoint(0.7463F, 0.4817F));
            points.add(new ShapePoint(0.674F, 0.6397F));
            points.add(new ShapePoint(0.535F, 0.7615F));
            points.add(new ShapePoint(0.5712F, 0.91F));
            points.add(new ShapePoint(0.3446F, 0.7577F));
            points.add(new ShapePoint(0.2151F, 0.8548F));
            points.add(new ShapePoint(0.2418F, 0.613F));
            points.add(new ShapePoint(0.257F, 0.4322F));
            points.add(new ShapePoint(0.3389F, 0.2723F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_5, type);
            break;
         }
         case 34: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.5F, 0.2532F));
            points.add(new ShapePoint(0.6435F, 0.3332F));
            points.add(new ShapePoint(0.6759F, 0.4741F));
            points.add(new ShapePoint(0.6416F, 0.6283F));
            points.add(new ShapePoint(0.7273F, 0.832F));
            points.add(new ShapePoint(0.4988F, 0.7006F));
            points.add(new ShapePoint(0.3636F, 0.6306F));
            points.add(new ShapePoint(0.3237F, 0.4741F));
            points.add(new ShapePoint(0.3579F, 0.3256F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q_6, type);
            break;
         }
         case 35: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.44F, 0.3054F));
            points.add(new ShapePoint(0.3273F, 0.5394F));
            points.add(new ShapePoint(0.181F, 0.8229F));
            points.add(new ShapePoint(0.3292F, 0.8083F));
            points.add(new ShapePoint(0.523F, 0.7004F));
            points.add(new ShapePoint(0.6053F, 0.4242F));
            points.add(new ShapePoint(0.6949F, 0.6108F));
            points.add(new ShapePoint(0.7845F, 0.7827F));
            // Cases 35 to 60 follow the same pattern, each pairing its point list with its own
            // drawable resource.
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_a_1, type);
            break;
         }
         case 36: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.25F, 0.2706F));
            points.add(new ShapePoint(0.25F, 0.5F));
            points.add(new ShapePoint(0.25F, 0.6748F));
            points.add(new ShapePoint(0.3785F, 0.1518F));
            points.add(new ShapePoint(0.5468F, 0.2414F));
            points.add(new ShapePoint(0.5559F, 0.4188F));
            points.add(new ShapePoint(0.5559F, 0.662F));
            points.add(new ShapePoint(0.5577F, 0.8558F));
            points.add(new ShapePoint(0.7241F, 0.5596F));
            points.add(new ShapePoint(0.3785F, 0.8558F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_b_1, type);
            break;
         }
         case 37: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.5212F, 0.17F));
            points.add(new ShapePoint(0.3255F, 0.2524F));
            points.add(new ShapePoint(0.2359F, 0.3877F));
            points.add(new ShapePoint(0.2304F, 0.6053F));
            points.add(new ShapePoint(0.331F, 0.7552F));
            points.add(new ShapePoint(0.5212F, 0.8302F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_c_1, type);
            break;
         }
         case 38: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.4846F, 0.2176F));
            points.add(new ShapePoint(0.6729F, 0.331F));
            points.add(new ShapePoint(0.7095F, 0.5F));
            points.add(new ShapePoint(0.6729F, 0.6729F));
            points.add(new ShapePoint(0.4846F, 0.7955F));
            points.add(new ShapePoint(0.2341F, 0.7955F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_d_1, type);
            break;
         }
         case 39: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.1975F, 0.1426F));
            points.add(new ShapePoint(0.1975F, 0.3255F));
            points.add(new ShapePoint(0.1975F, 0.5678F));
            points.add(new ShapePoint(0.1975F, 0.8412F));
            points.add(new ShapePoint(0.4718F, 0.1426F));
            points.add(new ShapePoint(0.7004F, 0.1426F));
            points.add(new ShapePoint(0.3767F, 0.4444F));
            points.add(new ShapePoint(0.5998F, 0.4444F));
            points.add(new ShapePoint(0.3584F, 0.8412F));
            points.add(new ShapePoint(0.5816F, 0.8412F));
            points.add(new ShapePoint(0.7991F, 0.8412F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_e_1, type);
            break;
         }
         case 40: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2524F, 0.1408F));
            points.add(new ShapePoint(0.4791F, 0.1408F));
            points.add(new ShapePoint(0.7059F, 0.1408F));
            points.add(new ShapePoint(0.2524F, 0.3145F));
            points.add(new ShapePoint(0.2524F, 0.5833F));
            points.add(new ShapePoint(0.2524F, 0.8448F));
            points.add(new ShapePoint(0.3712F, 0.4498F));
            points.add(new ShapePoint(0.5449F, 0.4498F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_f_1, type);
            break;
         }
         case 41: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.4462F, 0.1408F));
            points.add(new ShapePoint(0.2268F, 0.245F));
            points.add(new ShapePoint(0.1463F, 0.5F));
            points.add(new ShapePoint(0.5468F, 0.5F));
            points.add(new ShapePoint(0.843F, 0.5F));
            points.add(new ShapePoint(0.2542F, 0.7552F));
            points.add(new ShapePoint(0.4462F, 0.8247F));
            points.add(new ShapePoint(0.7296F, 0.768F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_g_1, type);
            break;
         }
         case 42: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.3383F, 0.1499F));
            points.add(new ShapePoint(0.3383F, 0.2871F));
            points.add(new ShapePoint(0.3383F, 0.5F));
            points.add(new ShapePoint(0.3383F, 0.683F));
            points.add(new ShapePoint(0.3383F, 0.8558F));
            points.add(new ShapePoint(0.7388F, 0.1499F));
            points.add(new ShapePoint(0.7388F, 0.2871F));
            points.add(new ShapePoint(0.7388F, 0.5F));
            points.add(new ShapePoint(0.7388F, 0.683F));
            points.add(new ShapePoint(0.7388F, 0.8558F));
            points.add(new ShapePoint(0.5559F, 0.6364F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_h_1, type);
            break;
         }
         case 43: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.45F, 0.1499F));
            points.add(new ShapePoint(0.45F, 0.2853F));
            points.add(new ShapePoint(0.45F, 0.5F));
            points.add(new ShapePoint(0.45F, 0.6364F));
            points.add(new ShapePoint(0.45F, 0.8448F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_i_1, type);
            break;
         }
         case 44: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.7333F, 0.1719F));
            points.add(new ShapePoint(0.7333F, 0.3511F));
            points.add(new ShapePoint(0.7333F, 0.6437F));
            points.add(new ShapePoint(0.5468F, 0.8174F));
            points.add(new ShapePoint(0.3127F, 0.7004F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_j_1, type);
            break;
         }
         case 45: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.1434F, 0.1566F));
            points.add(new ShapePoint(0.1434F, 0.5124F));
            points.add(new ShapePoint(0.1434F, 0.7195F));
            points.add(new ShapePoint(0.3558F, 0.1938F));
            points.add(new ShapePoint(0.3717F, 0.5097F));
            points.add(new ShapePoint(0.5549F, 0.6929F));
            points.add(new ShapePoint(0.677F, 0.8283F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_k_1, type);
            break;
         }
         case 46: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2389F, 0.1673F));
            points.add(new ShapePoint(0.2389F, 0.385F));
            points.add(new ShapePoint(0.2389F, 0.6451F));
            points.add(new ShapePoint(0.2389F, 0.8628F));
            points.add(new ShapePoint(0.4752F, 0.8628F));
            points.add(new ShapePoint(0.6903F, 0.8628F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_l_1, type);
            break;
         }
         case 47: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.1434F, 0.3345F));
            points.add(new ShapePoint(0.1434F, 0.6186F));
            points.add(new ShapePoint(0.1434F, 0.8602F));
            points.add(new ShapePoint(0.3239F, 0.4858F));
            points.add(new ShapePoint(0.5F, 0.7115F));
            points.add(new ShapePoint(0.6956F, 0.4407F));
            points.add(new ShapePoint(0.8496F, 0.3345F));
            points.add(new ShapePoint(0.8496F, 0.6186F));
            points.add(new ShapePoint(0.8496F, 0.8602F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_m_1, type);
            break;
         }
         case 48: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2496F, 0.2124F));
            points.add(new ShapePoint(0.2496F, 0.5575F));
            points.add(new ShapePoint(0.2496F, 0.8257F));
            points.add(new ShapePoint(0.5018F, 0.4752F));
            points.add(new ShapePoint(0.7434F, 0.7566F));
            points.add(new ShapePoint(0.7434F, 0.4142F));
            points.add(new ShapePoint(0.7434F, 0.7381F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_n_1, type);
            break;
         }
         case 49: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.5F, 0.1726F));
            points.add(new ShapePoint(0.1646F, 0.4248F));
            points.add(new ShapePoint(0.2735F, 0.7938F));
            points.add(new ShapePoint(0.6796F, 0.7938F));
            points.add(new ShapePoint(0.8257F, 0.5124F));
            points.add(new ShapePoint(0.7354F, 0.2894F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_o_1, type);
            break;
         }
         case 50: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.25F, 0.1593F));
            points.add(new ShapePoint(0.25F, 0.3478F));
            points.add(new ShapePoint(0.25F, 0.5867F));
            points.add(new ShapePoint(0.25F, 0.8469F));
            points.add(new ShapePoint(0.4858F, 0.1673F));
            points.add(new ShapePoint(0.6133F, 0.3743F));
            points.add(new ShapePoint(0.5018F, 0.5628F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_p_1, type);
            break;
         }
         case 51: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.5F, 0.1593F));
            points.add(new ShapePoint(0.8124F, 0.3664F));
            points.add(new ShapePoint(0.7885F, 0.7062F));
            points.add(new ShapePoint(0.5575F, 0.8496F));
            points.add(new ShapePoint(0.2655F, 0.7965F));
            points.add(new ShapePoint(0.1327F, 0.5442F));
            points.add(new ShapePoint(0.5867F, 0.6212F));
            points.add(new ShapePoint(0.7646F, 0.8363F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_q2_1, type);
            break;
         }
         case 52: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2442F, 0.3531F));
            points.add(new ShapePoint(0.2442F, 0.7566F));
            points.add(new ShapePoint(0.4009F, 0.1593F));
            points.add(new ShapePoint(0.5575F, 0.5018F));
            points.add(new ShapePoint(0.4009F, 0.5628F));
            points.add(new ShapePoint(0.5442F, 0.7354F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_r_1, type);
            break;
         }
         case 53: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.685F, 0.2442F));
            points.add(new ShapePoint(0.5F, 0.1593F));
            points.add(new ShapePoint(0.3372F, 0.2018F));
            points.add(new ShapePoint(0.52F, 0.54F));
            points.add(new ShapePoint(0.6876F, 0.6903F));
            points.add(new ShapePoint(0.5F, 0.8655F));
            points.add(new ShapePoint(0.2761F, 0.7619F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_s_1, type);
            break;
         }
         case 54: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2389F, 0.13F));
            points.add(new ShapePoint(0.531F, 0.13F));
            points.add(new ShapePoint(0.7938F, 0.13F));
            points.add(new ShapePoint(0.3982F, 0.3292F));
            points.add(new ShapePoint(0.3982F, 0.5681F));
            points.add(new ShapePoint(0.3982F, 0.8044F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_t_1, type);
            break;
         }
         case 55: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.231F, 0.1805F));
            points.add(new ShapePoint(0.231F, 0.385F));
            points.add(new ShapePoint(0.231F, 0.6345F));
            points.add(new ShapePoint(0.3478F, 0.8283F));
            points.add(new ShapePoint(0.6027F, 0.8283F));
            points.add(new ShapePoint(0.7301F, 0.1805F));
            points.add(new ShapePoint(0.7301F, 0.385F));
            points.add(new ShapePoint(0.7301F, 0.6345F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_u_1, type);
            break;
         }
         case 56: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2363F, 0.215F));
            points.add(new ShapePoint(0.369F, 0.5044F));
            points.add(new ShapePoint(0.5F, 0.7912F));
            points.add(new ShapePoint(0.6159F, 0.5044F));
            points.add(new ShapePoint(0.7407F, 0.215F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_v_1, type);
            break;
         }
         case 57: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.1895F, 0.2283F));
            points.add(new ShapePoint(0.2947F, 0.5071F));
            points.add(new ShapePoint(0.5363F, 0.5071F));
            points.add(new ShapePoint(0.4062F, 0.7912F));
            points.add(new ShapePoint(0.6053F, 0.7912F));
            points.add(new ShapePoint(0.7699F, 0.1965F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_w_1, type);
            break;
         }
         case 58: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.2735F, 0.1965F));
            points.add(new ShapePoint(0.7301F, 0.1965F));
            points.add(new ShapePoint(0.4939F, 0.4938F));
            points.add(new ShapePoint(0.2735F, 0.7699F));
            points.add(new ShapePoint(0.7301F, 0.7699F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_x_1, type);
            break;
         }
         case 59: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.3558F, 0.2469F));
            points.add(new ShapePoint(0.6929F, 0.2469F));
            points.add(new ShapePoint(0.5097F, 0.5204F));
            points.add(new ShapePoint(0.5097F, 0.6584F));
            points.add(new ShapePoint(0.5097F, 0.8363F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_y_1, type);
            break;
         }
         case 60: {
            ArrayList points = new ArrayList();
            points.add(new ShapePoint(0.3106F, 0.1487F));
            points.add(new ShapePoint(0.608F, 0.1487F));
            points.add(new ShapePoint(0.5681F, 0.3584F));
            points.add(new ShapePoint(0.369F, 0.5841F));
            points.add(new ShapePoint(0.2602F, 0.8204F));
            points.add(new ShapePoint(0.5522F, 0.8469F));
            shape = new FreestyleShapeView(context, points, R.drawable.freestyle_shape_z_1, type);
            break;
         }
         default:
            // Any type outside 0 to 60, including negative values, ends here.
            shape = null;
      }

      return shape;
   }

   // Escapes quotes and backslashes, uses C-style escapes for control characters
   // and three-digit octal escapes for any other non-printable byte.
   public static String escapeBytes(ByteSequence bytes) {
      // The initial capacity is only a lower bound, since every escape adds two to four
      // characters.
      StringBuilder builder = new StringBuilder(bytes.size());

      for (int i = 0; i < bytes.size(); ++i) {
         // Java bytes are signed, so values 128 to 255 arrive as -128 to -1. They fail the 32 to
         // 126 printable test and take the octal branch.
         byte value = bytes.byteAt(i);
         // 34, 39 and 92 are the ASCII codes of the double quote, single quote and backslash. The
         // backslash is handled by the final else branch below.
         if (value == 34) {
            builder.append("\\\"");
         } else if (value == 39) {
            builder.append("\\'");
         } else if (value != 92) {
            switch (value) {
               case 7:
                  builder.append("\\a");
                  break;
               case 8:
                  builder.append("\\b");
                  break;
               case 9:
                  builder.append("\\t");
                  break;
               case 10:
                  builder.append("\\n");
                  break;
               case 11:
                  builder.append("\\v");
                  break;
               case 12:
                  builder.append("\\f");
                  break;
               case 13:
                  builder.append("\\r");
                  break;
               default:
                  // Only printable ASCII from space (32) to tilde (126) is copied as is.
                  if (value >= 32 && value <= 126) {
                     builder.append((char)value);
                  } else {
                     // Writes three octal digits from bits 6–7, 3–5 and 0–2. The masks drop the
                     // sign extension of negative bytes. Example: byte 0xC8 (-56) gives (-56 >>>
                     // 6) & 3 = 3, (-56 >>> 3) & 7 = 1 and -56 & 7 = 0, so it becomes \310. Byte 0
                     // becomes \000 and 127 becomes \177.
                     builder.append('\\').append((char)((value >>> 6 & 3) + 48)).append((char)((value >>> 3 & 7) + 48)).append((char)((value & 7) + 48));
                  }
            }
         } else {
            builder.append("\\\\");
         }
      }

      return builder.toString();
   }

   public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

   public abstract Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style);

   /**
    * The base version always throws IllegalStateException. Only a subclass that overrides it can
    * serve list-based font creation.
    */
   public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
      throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
   }

   public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
      // Returns null without trying anything if no temporary file can be obtained.
      File file = FontFileUtils.getTempFile(context);
      if (file == null) {
         return null;
      }
      // The temporary copy is deleted on every path, including when an error is rethrown.
      try {
         // A failed copy returns null. The finally block still deletes the partly written file.
         if (!FontFileUtils.copyResourceToFile(file, resources, id)) {
            return null;
         }
         // The typeface is built from the file before the finally block deletes it. A
         // RuntimeException from createFromFile is turned into a null result.
         return Typeface.createFromFile(file.getPath());
      } catch (RuntimeException e) {
         return null;
      } finally {
         file.delete();
      }
   }

   public abstract long getLongValue();

   // Picks the font closest to the requested style: weight distance counts double, an italic mismatch adds one.
   public static FontEntry findBestFont(FontEntry[] fonts, int style) {
      // Bit 0 of style selects bold (weight 700) rather than normal (400). Bit 1 selects italic,
      // and other bits are ignored.
      int targetWeight = (style & 1) == 0 ? 400 : 700;
      boolean italic;
      if ((style & 2) != 0) {
         italic = true;
      } else {
         italic = false;
      }

      FontEntry best = null;
      int bestScore = Integer.MAX_VALUE;

      for (FontEntry font : fonts) {
         // Example: for style 3 (bold italic), a 700 upright font scores 0*2+1 = 1 and a 600
         // italic font scores 100*2+0 = 200, so the upright 700 wins.
         int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
         // The strict comparison keeps the earliest font among equal scores. An empty array
         // returns null.
         if (best == null || bestScore > score) {
            best = font;
            bestScore = score;
         }
      }

      return best;
   }

   /**
    * Searches only below view, not view itself, and returns null when view is not a ViewGroup.
    * Children are tried in index order, and each child's findViewById covers the child and its
    * subtree, so the first child subtree with a match wins.
    */
   public static View findChildViewById(View view, int id) {
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         int childCount = group.getChildCount();

         for (int i = 0; i < childCount; ++i) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
               return found;
            }
         }
      }

      return null;
   }

   public static Bitmap roundCorners(Context context, Bitmap source) {
      try {
         Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(result);
         Paint paint = new Paint();
         Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
         RectF rectF = new RectF(new Rect(0, 0, source.getWidth(), source.getHeight()));
         // The corner radius comes from the dp_20 dimension resource in pixels, whatever the
         // bitmap's size.
         float radius = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
         paint.setAntiAlias(true);
         canvas.drawARGB(0, 0, 0, 0);
         // -16777216 is opaque black (0xFF000000). The rounded rectangle acts only as an alpha
         // mask.
         paint.setColor(-16777216);
         canvas.drawRoundRect(rectF, radius, radius, paint);
         // With SRC_IN the source is drawn only where the mask is opaque, so the corners outside
         // the rounded rectangle stay transparent.
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), rect, paint);
         return result;
      } catch (Exception e) {
         // On any exception the original bitmap is returned, so callers may get back the very
         // instance they passed in.
         return source;
      }
   }

   // Wraps the Toast's internal handler so that its messages pass through ActivityMessageHandler.
   public static void hookToastHandler(Toast toast) {
      try {
         // Reads the private mTN field of Toast and then the mHandler field of that object. The
         // original handler becomes the wrapper's target before the wrapper is stored in its
         // place.
         Field tnField = Toast.class.getDeclaredField("mTN");
         tnField.setAccessible(true);
         Object tn = tnField.get(toast);
         Field handlerField = tn.getClass().getDeclaredField("mHandler");
         handlerField.setAccessible(true);
         Handler handler = (Handler)handlerField.get(tn);
         ActivityMessageHandler wrapper = new ActivityMessageHandler();
         wrapper.target = handler;
         handlerField.set(tn, wrapper);
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }

   }

   public static Toast makeToast(Context context, int resId, int duration) {
      Toast toast = Toast.makeText(context, resId, duration);
      // The handler wrap is applied only on API levels 24 and 25 (Android 7.0 and 7.1); other
      // levels get the plain Toast.
      if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
         hookToastHandler(toast);
      }

      return toast;
   }

   /**
    * This overload takes duration before the text, the reverse of the resource-id overload's
    * argument order, so the two must not be swapped.
    */
   public static Toast makeToast(Context context, int duration, String text) {
      Toast toast = Toast.makeText(context, text, duration);
      if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
         hookToastHandler(toast);
      }

      return toast;
   }

   /**
    * Uses the larger of the two ratios so that both sides reach at least the target, keeping the
    * aspect ratio and cropping nothing. Example: 400×200 to 100×100 gives ratios 0.25 and 0.5, so
    * it scales by 0.5 to 200×100. The result can exceed the target on one side. Filtering is on.
    */
   public static Bitmap scaleToFill(Bitmap source, int targetWidth, int targetHeight) {
      int width = source.getWidth();
      int height = source.getHeight();
      float scale = Math.max((float)targetWidth / (float)width, (float)targetHeight / (float)height);
      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);
      return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
   }

   /**
    * Multiplies the width by the float in the high 32 bits and the height by the float in the low
    * 32 bits, reading the layout that scaleFactor writes. Example: size 10×20 with scaleFactor(2,
    * 0.5) gives 20×10.
    */
   public static final long timesScaleFactor(long size, long scaleFactor) {
      float width = SizeMath.width(size);
      // A scaleFactor equal to ScaleFactors.unspecified is rejected through
      // StreamUtils.throwIllegalState before any multiplication.
      if (scaleFactor == ScaleFactors.unspecified) {
         StreamUtils.throwIllegalState("ScaleFactor is unspecified");
         throw null;
      } else {
         float scaledWidth = Float.intBitsToFloat((int)(scaleFactor >> 32)) * width;
         float height = SizeMath.height(size);
         if (scaleFactor == ScaleFactors.unspecified) {
            StreamUtils.throwIllegalState("ScaleFactor is unspecified");
            throw null;
         } else {
            // The mask keeps only the low 32 bits before the int cast, which recovers y's raw bits
            // exactly.
            return SizeFactory.create(scaledWidth, Float.intBitsToFloat((int)(scaleFactor & 4294967295L)) * height);
         }
      }
   }

   public static String getHashAlgorithmName(HashType hashType) {
      // Switches on the ordinal, so the mapping depends on the declaration order of HashType.
      // Reordering its constants would silently change which algorithm name is returned.
      switch (hashType.ordinal()) {
         case 0:
            return "SHA-1";
         case 1:
            return "SHA-224";
         case 2:
            return "SHA-256";
         case 3:
            return "SHA-384";
         case 4:
            return "SHA-512";
         default:
            // Any ordinal beyond 4 is passed to ErrorUtils.reportUnsupported. If that call
            // returns, the result is null.
            ErrorUtils.reportUnsupported(hashType, "Unsupported hash ");
            return null;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no check happens and the compiler does not require
      // the checked type to be declared. Callers write throw sneakyThrow(...) so the compiler
      // treats the call site as ending there.
      throw (T) thrown;
   }
}
