/*
 * Composite factory that delegates to the first entry of factories that supports a message type,
 * so array order decides the winner when several do. factories must be set before either method
 * runs. A type no factory supports logs a warning and yields null.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactory {

	public MessageFactory[] factories;

	@Override
	public final MessageSchemaInfo createMessage(Class messageType) {
		for (MessageFactory factory : this.factories) {
			if (factory.isSupported(messageType)) {
				return factory.createMessage(messageType);
			}
		}
		WarningLogger.warn("No factory is available for message type: " + messageType.getName());
		return null;
	}

	@Override
	public final boolean isSupported(Class messageType) {
		for (MessageFactory factory : this.factories) {
			if (factory.isSupported(messageType)) {
				return true;
			}
		}
		return false;
	}
}
