/*
 * Message type with a oneof-style value: value_ holds one of six message types and valueCase_
 * records which one, while fieldA is a separate field tracked in bitField0_. The static setters
 * write straight into the instance they are given. dynamicMethod answers the base class's numbered
 * requests for the initialized flag, schema, new instances, builders and the default instance.
 */
package unnamed;

import java.util.Objects;

public final class LocationMessage extends BaseMessage {
    private static final LocationMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private Object value_;
    /**
     * 0 means no value is set; the setters use 2, 3, 4, 5, 7 and 8, one per value type.
     */
    private int valueCase_;

    private FieldB fieldB;
    private FieldA fieldA;

    static {
        // The default instance is registered with BaseMessage when the class loads, before
        // newBuilder or dynamicMethod can reach it.
        LocationMessage defaultInstance = new LocationMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(LocationMessage.class, defaultInstance);
    }

    public LocationMessage() {
        this.valueCase_ = 0;
    }

    public static void setFieldA(LocationMessage message, FieldA value) {
        Objects.requireNonNull(value);
        message.fieldA = value;
        // Bit 1 of bitField0_ marks fieldA as present; a null value throws before anything
        // changes.
        message.bitField0_ |= 1;
    }

    public static void setValueI(LocationMessage message, MessageI value) {
        // The setValue methods share value_, so each one replaces whatever another stored; of
        // them, only setValueP2 rejects null.
        message.value_ = value;
        message.valueCase_ = 2;
    }

    public static void setValueK(LocationMessage message, MessageK value) {
        message.value_ = value;
        message.valueCase_ = 3;
    }

    public static void setValueP(LocationMessage message, MessageP38 value) {
        message.value_ = value;
        message.valueCase_ = 4;
    }

    public static void setValueW(LocationMessage message, MessageW value) {
        message.value_ = value;
        message.valueCase_ = 5;
    }

    public static void setValueO(LocationMessage message, MessageO value) {
        message.value_ = value;
        message.valueCase_ = 8;
    }

    public static void setValueP2(LocationMessage message, MessageP value) {
        Objects.requireNonNull(value);
        message.value_ = value;
        message.valueCase_ = 7;
    }


    public static LocationMessageBuilder newBuilder() {
        // Each builder starts from the shared default instance.
        return (LocationMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    @Override
    public final Object dynamicMethod(int i) {
        // Request numbers are shifted by one: 1 returns the byte 1, 3 the schema, 4 a new message,
        // 5 a builder over the default, and 6 the default itself; 2 or any other number throws a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", MessageI.class, MessageK.class, MessageP38.class, MessageW.class, "", MessageP.class, MessageO.class});
            case 3:
                return new LocationMessage();
            case 4:
                return new LocationMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
