/*
 * Declares two Glide load options for GIF resources: a decode format that defaults to
 * DecodeFormat.DEFAULT, and an animation-disable flag that defaults to false.
 */
package unnamed;

public abstract class GifOptions {

    public static final Option decodeFormat = Option.of(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    public static final Option disableAnimation = Option.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
