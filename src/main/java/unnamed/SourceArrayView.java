/*
 * ElementView over an ElementSource that serves items from the array source.elements() returns at
 * each call.
 */
package unnamed;

public final class SourceArrayView extends ElementView {
   public final ElementSource source;

   public SourceArrayView(ElementSource source) {
      super(source);
      this.source = source;
   }

   @Override
   public final Object getItem(int index) {
      // An index outside that array throws ArrayIndexOutOfBoundsException.
      return this.source.elements()[index];
   }
}
