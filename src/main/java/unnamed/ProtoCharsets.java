package unnamed;

import java.nio.charset.Charset;

/** The charsets protobuf messages are read and written in. */
public final class ProtoCharsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    private ProtoCharsets() {
    }
}
