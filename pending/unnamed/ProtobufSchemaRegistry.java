/*
 * Returns a MessageSchema for a message class, building it on the first request and caching it in
 * a ConcurrentHashMap keyed by class. A cache miss first rejects classes that extend neither
 * GeneratedMessage nor SchemaFactories.liteBaseClass. It then asks the MessageInfoFactory held by
 * schemaFactory for a MessageInfo and picks a construction path from its flags and from whether
 * the class extends GeneratedMessage. Failures are logged and return null without being cached, so
 * they repeat on every call.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

/**
 * Creates message schemas and caches them per message class.
 */
public final class ProtobufSchemaRegistry {
    /**
     * Shared instance; the cache lives on it, so schemas are reused only when callers go through
     * this same object.
     */
    public static final ProtobufSchemaRegistry instance = new ProtobufSchemaRegistry();
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    /**
     * Its delegate is cast to MessageInfoFactory on each cache miss; a delegate of another type
     * would throw ClassCastException there.
     */
    public final ComponentHolder schemaFactory = new ComponentHolder(2);

    public final MessageSchema getMessageInfo(Class messageType) {
        Preconditions.checkNotNull(messageType, "messageType");
        ConcurrentHashMap messageInfoCache = this.messageInfoCache;
        MessageSchema schema = (MessageSchema) messageInfoCache.get(messageType);
        if (schema == null) {
            ComponentHolder componentHolder = this.schemaFactory;
            componentHolder.getClass();
            Class liteBaseClass = SchemaFactories.liteBaseClass;
            // If liteBaseClass is null the inner rejection is skipped, so every class reaches
            // createMessageInfo.
            if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
                Class baseClass = SchemaFactories.liteBaseClass;
                if (baseClass != null && !baseClass.isAssignableFrom(messageType)) {
                    LogUtils.logError("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                    return null;
                }
            }
            MessageInfo messageInfo = ((MessageInfoFactory) componentHolder.delegate).createMessageInfo(messageType);
            MessageSchema newSchema2;
            // With flag bit 2 set, a GeneratedSchema is built from the default instance, using the
            // full or lite factory and extension schema according to the class type. Otherwise
            // MessageSchemaBuilder gets structure, layout, factory and flag sources, and bit 1
            // decides whether an extension schema is passed. For example, a GeneratedMessage
            // subclass with flags 1 gets fullExtensions, and with flags 0 gets null.
            if ((messageInfo.flags & 2) == 2) {
                if (GeneratedMessage.class.isAssignableFrom(messageType)) {
                    ObjectFactory objectFactory = SchemaFactories.fullFactory;
                    ExtensionSchema extensionSchema = ExtensionSchemas.fullExtensions;
                    GeneratedMessage generatedMessage = messageInfo.defaultInstance;
                    newSchema2 = new GeneratedSchema(objectFactory, extensionSchema, generatedMessage);
                } else {
                    ObjectFactory objectFactory2 = SchemaFactories.liteFactory;
                    ExtensionSchema extensionSchema2 = ExtensionSchemas.liteExtensions;
                    // Lite paths need ExtensionSchemas.liteExtensions; when it is null the method
                    // logs a warning and returns null instead of building a schema.
                    if (extensionSchema2 == null) {
                        LogUtils.logWarning("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    GeneratedMessage generatedMessage2 = messageInfo.defaultInstance;
                    newSchema2 = new GeneratedSchema(objectFactory2, extensionSchema2, generatedMessage2);
                }
            } else if (GeneratedMessage.class.isAssignableFrom(messageType)) {
                if ((messageInfo.flags & 1) == 1) {
                    newSchema2 = MessageSchemaBuilder.newSchema(messageInfo, StructureSources.liteStructure, LayoutSources.liteLayout, SchemaFactories.fullFactory, ExtensionSchemas.fullExtensions, FlagSources.fullFlags);
                } else {
                    newSchema2 = MessageSchemaBuilder.newSchema(messageInfo, StructureSources.liteStructure, LayoutSources.liteLayout, SchemaFactories.fullFactory, null, FlagSources.fullFlags);
                }
            } else if ((messageInfo.flags & 1) == 1) {
                StructureSource structureSource = StructureSources.fullStructure;
                LayoutSource layoutSource = LayoutSources.fullLayout;
                ObjectFactory objectFactory3 = SchemaFactories.liteFactory;
                ExtensionSchema extensionSchema3 = ExtensionSchemas.liteExtensions;
                if (extensionSchema3 == null) {
                    LogUtils.logWarning("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                newSchema2 = MessageSchemaBuilder.newSchema(messageInfo, structureSource, layoutSource, objectFactory3, extensionSchema3, FlagSources.liteFlags);
            } else {
                // A class that is not a GeneratedMessage and has bit 1 clear uses fallbackFactory
                // and no extension schema.
                newSchema2 = MessageSchemaBuilder.newSchema(messageInfo, StructureSources.fullStructure, LayoutSources.fullLayout, SchemaFactories.fallbackFactory, null, FlagSources.liteFlags);
            }
            // Concurrent misses may each build a schema; putIfAbsent keeps whichever was stored
            // first, and every caller returns that one, discarding its own.
            MessageSchema existing = (MessageSchema) messageInfoCache.putIfAbsent(messageType, newSchema2);
            if (existing != null) {
                return existing;
            }
            return newSchema2;
        }
        return schema;
    }
}
