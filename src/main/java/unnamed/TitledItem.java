/*
 * Passes type, resource id and title unchanged to LiveEffectItem.
 */
package unnamed;

public final class TitledItem extends LiveEffectItem {
   public TitledItem(int type, int resId, String title) {
      super(type, resId, title);
   }
}
