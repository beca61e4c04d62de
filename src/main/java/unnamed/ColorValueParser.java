package unnamed;

/** Reads a colour value (red, green, blue and optional alpha numbers) from an animation's JSON. */
public interface ColorValueParser {
    Object parseColor(JsonValueReader reader, float scale);
}
