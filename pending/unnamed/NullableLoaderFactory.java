/*
 * A loader factory whose kind 0 accepts no model and builds nothing, while any other kind accepts
 * every model.
 */
package unnamed;

public final class NullableLoaderFactory implements zx3 {
   public final int kind;

   public NullableLoaderFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final yx3 b(Object model, int width, int height, Constraints2 options) {
      switch(this.kind) {
      case 0:
         return null;
      default:
         // The model must be a RenderableBase here, and its renderer is paired with a new
         // InputStreamDecoder.
         return new yx3(((RenderableBase)model).getRenderer(), new InputStreamDecoder());
      }
   }

   @Override
   public final boolean a(Object model) {
      switch(this.kind) {
      case 0:
         return false;
      default:
         return true;
      }
   }
}
