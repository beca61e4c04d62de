/*
 * Accepts only null: matches returns true for a null argument and false for anything else, calling
 * WarningLogger.l() first, with the same outcome for every kind, while decode never returns and
 * throws whatever StringUtils2.o builds from its argument.
 */
package unnamed;

public final class NullResourceFilter implements ModelDecoder {
    public final int kind;

    public NullResourceFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean matches(Object obj) {
        int i = this.kind;
        boolean z = false;
        if (i != 0) {
            if (obj == null) {
                z = true;
            } else {
                WarningLogger.l();
            }
            return z;
        } else if (obj == null) {
            return true;
        } else {
            WarningLogger.l();
            return false;
        }
    }

    @Override
    public final DecodedModel decode(Object obj, int i, int i2, Constraints2 constraints2) {
        switch (this.kind) {
            case 0:
                throw StringUtils2.o(obj);
            default:
                throw StringUtils2.o(obj);
        }
    }
}
