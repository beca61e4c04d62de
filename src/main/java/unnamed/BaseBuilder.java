package unnamed;

/**
 * The message builder (MessageBuilder) under the name the first-commit builders extend.
 */
public class BaseBuilder extends MessageBuilder {
    public BaseBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
