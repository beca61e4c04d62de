package unnamed;

/**
 * Base of the custom views (EmptyCustomView).
 */
public abstract class CustomViewBase {
}
