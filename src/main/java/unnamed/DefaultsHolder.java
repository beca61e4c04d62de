/*
 * Builds one shared DefaultSpec at class load from 29 and the standard style and colour.
 */
package unnamed;

public abstract class DefaultsHolder {
   public static final DefaultSpec defaultSpec;

   static {
      DefaultStyle style = DefaultStyle.STANDARD;
      DefaultColor color = DefaultColor.STANDARD;
      defaultSpec = new DefaultSpec(29, style, color);
   }
}
