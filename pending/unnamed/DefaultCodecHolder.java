/*
 * Provides one shared instance through DEFAULT and declares no other members.
 */
package unnamed;

public final class DefaultCodecHolder extends ResourceConstants {
    public static final DefaultCodecHolder DEFAULT = new DefaultCodecHolder();
}
