/*
 * Holds a packed 32-bit ARGB int; toString prints it as # and eight hex digits, so BLACK prints as
 * #ff000000.
 */
package unnamed;

public final class ArgbColor extends ColorValue {
    public static final ArgbColor TRANSPARENT = new ArgbColor(0);
    public static final ArgbColor BLACK = new ArgbColor(-16777216);
    public final int argb;

    public ArgbColor(int i) {
        this.argb = i;
    }

    public final String toString() {
        return String.format("#%08x", Integer.valueOf(this.argb));
    }
}
