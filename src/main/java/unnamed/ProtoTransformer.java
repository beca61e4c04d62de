/*
 * Serialises a message by reflection. apply opens a DataOutputStream over a byte buffer, and write
 * walks the class chain from the concrete class up to BaseMessage. Each non-static, non-null field
 * is written as its name in UTF form, followed either by a nested message's own fields or by the
 * String.valueOf text of the value.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Turns a message into the bytes a transport sends: each set field in declaration order, written
 * as its name and value (nested messages recursively).
 */
public final class ProtoTransformer {
    public byte[] apply(BaseMessage message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out, message);
        } catch (IOException e) {
            // An IOException from the in-memory stream surfaces unchecked, so callers of apply
            // declare nothing.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void write(DataOutputStream out, BaseMessage message) throws IOException {
        // Subclass fields are written before superclass fields, and the loop stops at BaseMessage,
        // so BaseMessage's own fields are never written.
        for (Class<?> c = message.getClass(); c != null && c != BaseMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(message);
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
                // A null field is skipped together with its name, so a reader cannot tell null
                // from absent.
                if (value == null) continue;
                out.writeUTF(field.getName());
                // A nested message follows its name inline, with no length or end marker.
                if (value instanceof BaseMessage) {
                    write(out, (BaseMessage) value);
                } else {
                    out.writeUTF(String.valueOf(value));
                }
            }
        }
    }
}
