package unnamed;

public abstract class StateSwitchMap {
    // Maps each value's position to its switch case.
    public static final int[] mapping;

    static {
        int[] is = new int[EnumValues.values(5).length];
        try {
            // Only position 4 maps to case 1. Every other position stays 0.
            is[4] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
