/*
 * Clears the owner's loading state when an animation ends, including after a cancel, since
 * Animator then also calls onAnimationEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

  public final AnimationHost owner;

  public AnimationEndListener(AnimationHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    owner.loadingState.setLoading(false);
  }
}
