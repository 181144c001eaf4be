/*
 * Runs a stored no-argument callback each time an animation ends; other animator events keep the
 * adapter's empty defaults.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndCallback extends AnimatorListenerAdapter {
   public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

   public AnimationEndCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
      this.callback = callback;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // Android also calls onAnimationEnd after a cancel, so the callback runs then too.
      this.callback.invoke();
   }
}
