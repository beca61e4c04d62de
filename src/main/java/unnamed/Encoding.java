package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        // Null names are rejected, so equals, hashCode and toString never see a null name.
        if (str == null) {
            ErrorLogger.report("name is null");
            throw null;
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String str = ((Encoding) obj).name;
        return this.name.equals(str);
    }

    @Override
    public final int hashCode() {
        // The hash depends only on name, which keeps it consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringUtils.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
