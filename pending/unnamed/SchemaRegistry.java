/*
 * Process-wide cache that maps message classes to schema handlers, each built on first request and
 * kept in a ConcurrentHashMap. getSchema checks that the class extends a lite or full message base
 * and gets its message info from the factory. It then picks a handler by two tests: whether bit 2
 * of the info's flags is set, and whether the class is lite. Classes with bit 2 set get a
 * MessageSetSchemaHandler. Other classes get a reflective handler built from lite or full
 * instance, list, unknown-field, extension and map helpers. Racing first requests may each build a
 * handler, but putIfAbsent gives every caller the one stored first.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final MenuOpenListener schemaFactory = new MenuOpenListener(1);
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();

    public final SchemaHandler getSchema(Class cls) {
        // The class argument is checked under the name messageType before the cache is read.
        Checks.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        SchemaHandler schema = (SchemaHandler) concurrentHashMap.get(cls);
        if (schema == null) {
            MenuOpenListener menuOpenListener = this.schemaFactory;
            menuOpenListener.getClass();
            Class baseClass = SchemaSupport.messageBaseClass;
            // Lite classes pass at once; a non-lite class must extend messageBaseClass when that
            // base is known, and while it is null any class passes this check.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class messageBaseClass = SchemaSupport.messageBaseClass;
                if (messageBaseClass != null && !messageBaseClass.isAssignableFrom(cls)) {
                    Failures.invalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }
            // The listener's factory is cast to MessageFactoryRegistry, so the listener must hold
            // one.
            MessageInfoTable messageInfo = ((MessageFactoryRegistry) menuOpenListener.factory).createMessage(cls);
            // Example: flags 3 has bit 2 set and takes this branch, while flags 1 does not.
            if ((messageInfo.flags & 2) == 2) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.lite;
                    BaseMessage defaultInstance = messageInfo.defaultInstance;
                    schema = new MessageSetSchemaHandler(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields2 = SchemaSupport.fullUnknownFields;
                    ExtensionHandler extensions2 = ExtensionHandlers.full;
                    // The full path needs the full extension handler; when it is null the failure
                    // helper is called and null is returned if that call comes back.
                    if (extensions2 == null) {
                        Failures.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    BaseMessage defaultInstance2 = messageInfo.defaultInstance;
                    schema = new MessageSetSchemaHandler(unknownFields2, extensions2, defaultInstance2);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                InstanceFactory instanceFactory = InstanceFactories.lite;
                ListFieldHandler listFields = ListFieldHandlers.lite;
                UnknownFieldHandler unknownFields3 = SchemaSupport.liteUnknownFields;
                // Extensions are left out (null) when the syntax ordinal is 1; any other syntax
                // uses the lite extensions.
                ExtensionHandler extensions3 = ContextResolver.ordinalOf(messageInfo.getSyntax()) != 1 ? ExtensionHandlers.lite : null;
                MapFieldHandler mapFields = MapFieldHandlers.lite;
                if (!(messageInfo instanceof MessageInfoTable)) {
                    int[] emptyArray = ReflectiveSchemaHandler.emptyIntArray;
                    SchemaErrors.unsupportedMessageInfo();
                    return null;
                }
                schema = ReflectiveSchemaHandler.create(messageInfo, instanceFactory, listFields, unknownFields3, extensions3, mapFields);
            } else {
                InstanceFactory instanceFactory2 = InstanceFactories.full;
                ListFieldHandler listFields2 = ListFieldHandlers.full;
                UnknownFieldHandler unknownFields4 = SchemaSupport.fullUnknownFields;
                ExtensionHandler extensions4;
                // Same syntax rule as the lite path, except that the full extension handler must
                // also be present.
                if (ContextResolver.ordinalOf(messageInfo.getSyntax()) != 1) {
                    extensions4 = ExtensionHandlers.full;
                    if (extensions4 == null) {
                        Failures.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    extensions4 = null;
                }
                MapFieldHandler mapFields2 = MapFieldHandlers.full;
                if (!(messageInfo instanceof MessageInfoTable)) {
                    int[] emptyArray2 = ReflectiveSchemaHandler.emptyIntArray;
                    SchemaErrors.unsupportedMessageInfo();
                    return null;
                }
                schema = ReflectiveSchemaHandler.create(messageInfo, instanceFactory2, listFields2, unknownFields4, extensions4, mapFields2);
            }
            // If another thread stored a handler first, that one is returned and this one is
            // dropped, so all callers share one handler per class.
            SchemaHandler existing = (SchemaHandler) concurrentHashMap.putIfAbsent(cls, schema);
            return existing != null ? existing : schema;
        }
        return schema;
    }
}
