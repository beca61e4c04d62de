/*
 * Builder over a MessageValue that returns it as the TargetProvider target and clones through
 * cloneBuilder.
 */
package unnamed;

public final class WrappedCloneable extends BuilderBase implements TargetProvider {
   @Override
   public final MessageValue getTarget() {
      return this.target;
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   public WrappedCloneable(MessageValue target) {
      super(target);
   }
}
