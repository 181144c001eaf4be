package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * onAnimationEnd also fires after a cancel, so the callback runs then too.
 */
public final class AnimationEndCallback extends AnimatorListenerAdapter {
   public final k9.a_2<z8.j_2> callback;

   public AnimationEndCallback(k9.a_2<z8.j_2> callback) {
      this.callback = callback;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.callback.b();
   }
}
