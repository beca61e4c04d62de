/*
 * Immutable record that pairs an int kind and an offset and length span with a payload object of
 * any type.
 */
package unnamed;

public final class TaggedValue {
   public final int kind;
   public final int offset;
   public final int length;
   public final Object payload;

   public TaggedValue(int kind, int offset, int length, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.offset = offset;
      this.length = length;
   }
}
