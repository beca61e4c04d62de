/*
 * Defines a change operation with no int arguments, one object argument and code 1. Applying it
 * queues the object argument, a Function0, on the collector's side effects instead of calling it.
 * EFFECT is the shared instance, and getParamName labels slot 0 as effect.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EffectOpFactory extends ChangeOperation {
   public static final EffectOpFactory EFFECT = new EffectOpFactory(0, 1, 1);

   @Override
   public final void applyEffect(OperationArgs instance, NodeApplier scope, SlotTableWriter slots, EffectCollector builder) {
      Function0 effect = (Function0)instance.getObject(0);
      builder.sideEffects.add(effect);
   }

   @Override
   public final String getParamName(int param) {
      return param == 0 ? "effect" : super.getParamName(param);
   }

   public EffectOpFactory(int intArgs, int objectArgs, int opCode) {
      super(intArgs, objectArgs, opCode);
   }
}
