/*
 * Protobuf-lite style message with an optional params submessage (field 2) and an int version
 * (field 3); whether params is present is tracked in bit 0 of bitField0_. One default instance,
 * created on class load, backs the builders, parsing and dynamicMethod. dynamicMethod answers
 * runtime requests by ordinal: initialization state, message info, a new instance, a new builder,
 * the default instance and a lazily made shared parser.
 */
package unnamed;

public final class VersionedParamsMessage extends LiteMessage {
    private static final VersionedParamsMessage DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily under the class lock; volatile, so the double-checked read in dynamicMethod
     * sees a fully published parser.
     */
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int bitField0_;
    private ParamsMessage params_;
    private int version_;

    static {
        VersionedParamsMessage versionedParamsMessage = new VersionedParamsMessage();
        DEFAULT_INSTANCE = versionedParamsMessage;
        LiteMessage.registerDefaultInstance(VersionedParamsMessage.class, versionedParamsMessage);
    }

    /**
     * Stores params and sets presence bit 1; getClass throws on a null message before anything is
     * written.
     */
    public static void setParams(VersionedParamsMessage versionedParamsMessage, ParamsMessage params) {
        versionedParamsMessage.getClass();
        versionedParamsMessage.params_ = params;
        versionedParamsMessage.bitField0_ |= 1;
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static VersionedParamsMessage parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        return (VersionedParamsMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        int method = ContextResolver.ordinalOf(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            // The field names are passed with an empty info string to build the message info for
            // the default instance.
            Object[] objArr = {"bitField0_", "params_", "version_"};
            VersionedParamsMessage versionedParamsMessage = DEFAULT_INSTANCE;
            return new MessageInfoTable(versionedParamsMessage, "", objArr);
        }
        if (method == 3) {
            return new VersionedParamsMessage();
        }
        if (method == 4) {
            return new VersionedParamsBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method == 6) {
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (VersionedParamsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        // Ordinal 1 and any unlisted ordinal end in throw null, which raises a
        // NullPointerException.
        throw null;
    }

    public final ParamsMessage getParams() {
        ParamsMessage params = this.params_;
        // Unset params give the default ParamsMessage rather than null.
        return params == null ? ParamsMessage.getDefaultInstance() : params;
    }
}
