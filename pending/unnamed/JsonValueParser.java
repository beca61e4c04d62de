/*
 * Reads points, colors and floats from a streaming JSON reader. parsePoint picks a branch from the
 * kind that ContextResolver.toKind derives from peek: an array holding two numbers, an object with
 * "x" and "y" keys, or two bare numbers read in sequence. Every branch multiplies both coordinates
 * by scale. parsePoints reads a list of points, each inside its own nested array, and the object
 * branch reads each coordinate through parseFloat, which accepts either a number or an array whose
 * first element is used.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {

   /**
    * Name table for selectName: index 0 matches "x" and index 1 matches "y"; any other key falls
    * to the default branch, which skips the name and its value.
    */
   public static final DefaultSpec POINT_KEYS =
           DefaultSpec.of("x", "y");

   public static PointF parsePoint(JsonReader reader, float scale) {
      int token = ContextResolver.toKind(reader.peek());
      switch (token) {
         case 0:
            reader.beginArray();
            float arrayX = (float) reader.nextDouble();
            float arrayY = (float) reader.nextDouble();
            while (reader.peek() != 2) {
               reader.skipValue();
            }
            reader.endArray();
            // Both coordinates are scaled, so [10, 20] with scale 2 gives (20, 40); elements after
            // the first two were skipped above.
            return new PointF(arrayX * scale, arrayY * scale);
         case 2:
            reader.beginObject();
            // A missing key keeps its default of 0, so {"y": 5} with scale 3 yields (0, 15).
            float x = 0.0f;
            float y = 0.0f;
            while (reader.hasNext()) {
               switch (reader.selectName(POINT_KEYS)) {
                  case 0:
                     x = parseFloat(reader);
                     break;
                  case 1:
                     y = parseFloat(reader);
                     break;
                  default:
                     reader.skipName();
                     reader.skipValue();
               }
            }
            reader.endObject();
            return new PointF(x * scale, y * scale);
         // The two numbers are taken straight from the enclosing container and its remaining
         // siblings are skipped; the caller opens and closes that container, as parsePoints does.
         case 6:
            float pointX = (float) reader.nextDouble();
            float pointY = (float) reader.nextDouble();
            while (reader.hasNext()) {
               reader.skipValue();
            }
            return new PointF(pointX * scale, pointY * scale);
         default:
            // Any other shape is logged and gives null, which parsePoints adds to its list
            // unchanged.
            CoroutineErrors.warn("Unknown point starts with ".concat(ComposeGroups.describe(reader.peek())));
            return null;
      }
   }

   public static ArrayList parsePoints(JsonReader reader, float scale) {
      ArrayList points = new ArrayList<>();
      reader.beginArray();
      // Each pass opens one nested array per point while peek returns 1, and closes it after
      // parsePoint has read the contents.
      while (reader.peek() == 1) {
         reader.beginArray();
         points.add(parsePoint(reader, scale));
         reader.endArray();
      }
      reader.endArray();
      return points;
   }

   public static int parseColor(JsonReader reader) {
      reader.beginArray();
      // Each component is multiplied by 255 and truncated toward zero, so 0.5 gives 127 and 1.0
      // gives 255; alpha is always 255 and any fourth element is skipped.
      int r = (int) (reader.nextDouble() * 255.0d);
      int g = (int) (reader.nextDouble() * 255.0d);
      int b = (int) (reader.nextDouble() * 255.0d);
      while (reader.hasNext()) {
         reader.skipValue();
      }
      reader.endArray();
      return Color.argb(255, r, g, b);
   }

   public static float parseFloat(JsonReader reader) {
      double nextDouble;
      int token = reader.peek();
      switch (ContextResolver.toKind(token)) {
         // The array form yields its first element; the rest are skipped so the reader ends after
         // the closing bracket.
         case 0:
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
               reader.skipValue();
            }
            reader.endArray();
            nextDouble = value;
            break;
         case 6:
            nextDouble = reader.nextDouble();
            break;
         // Any other token is logged and read as 0 without being consumed.
         default:
            CoroutineErrors.warn("Unknown value for token of type ".concat(ComposeGroups.describe(token)));
            nextDouble = 0.0d;
            break;
      }
      return (float) nextDouble;
   }
}
