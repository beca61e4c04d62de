/*
 * Runs the show side of an extended floating action button's animation. It names the show
 * motion-spec resource, and prepareShow makes the button visible at full alpha and scale 1.
 * onAnimationStart cancels any animator already held in the shared ComponentHolder, stores the new
 * one, makes the button visible and sets its t field to 2. onAnimationEnd clears the stored
 * animator and resets t to 0. isOrWillBeShown reads visibility together with t.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mi.launcher.cool.R;

public final class ExtendedFabShowHelper extends ExtendedFabAnimationBase {
   public final ExtendedFloatingActionButton button;

   public ExtendedFabShowHelper(ExtendedFloatingActionButton button, ComponentHolder holder) {
      super((ExtendedFloatingActionButton)button, (ComponentHolder)holder);
      this.button = button;
   }

   @Override
   public final int getShowMotionSpecRes() {
      return R.animator.mtrl_extended_fab_show_motion_spec;
   }

   @Override
   public final boolean isOrWillBeShown() {
      vf0 property = ExtendedFloatingActionButton.I;
      ExtendedFloatingActionButton fab = this.button;
      int visibility = this.button.getVisibility();
      boolean result = true;
      boolean hiding;
      int animState;
      // A visible button counts as shown unless t is 1; a hidden one counts as shown only while t
      // is 2, the value onAnimationStart sets.
      if(visibility == 0) {
         animState = fab.t;
         if(animState == 1) {
            hiding = result;
         } else {
            hiding = false;
         }
      } else {
         animState = fab.t;
         if(animState == 2) {
            hiding = false;
         } else {
            hiding = result;
         }
      }

      if(hiding) {
         result = false;
      }

      return result;
   }

   @Override
   public final void onAnimationEnd() {
      this.componentHolder.delegate = null;
      this.button.t = 0;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      ComponentHolder holder = this.componentHolder;
      Animator current = (Animator)holder.delegate;
      if(current != null) {
         current.cancel();
      }

      holder.delegate = animator;
      ExtendedFloatingActionButton fab = this.button;
      fab.setVisibility(0);
      fab.t = 2;
   }

   @Override
   public final void prepareShow() {
      View view = this.button;
      view.setVisibility(0);
      view.setAlpha(1.0F);
      view.setScaleY(1.0F);
      view.setScaleX(1.0F);
   }
}
