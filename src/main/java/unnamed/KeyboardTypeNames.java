package unnamed;

/**
 * Names of the keyboard types of a text field's keyboard options.
 */
public final class KeyboardTypeNames {
    private static final String[] NAMES = {"Unspecified", "Text", "Ascii", "Number", "Phone", "Uri", "Email", "Password", "NumberPassword", "Decimal"};
    
    /** The name of keyboard type value (0 Unspecified ... 9 Decimal); Invalid for any other. */
    public static String describe(int value) {
        return value >= 0 && value < NAMES.length ? NAMES[value] : "Invalid";
    }
}
