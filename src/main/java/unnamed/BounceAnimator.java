/*
 * Plays a pop effect on a view: X and Y scale fall together from 1.6 to 1.0 over 400 ms with an
 * overshoot. The running set is kept so that the next bounce stops it before a new one starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class BounceAnimator {
    private Animator animator = null;

    public BounceAnimator() {
    }

    public void bounce(View view) {
        // Listeners are cleared before end() so the old set's end callbacks do not fire, and end()
        // jumps the old animation to its final scale of 1.0.
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX",
                new float[]{1.6f, 1.0f});
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY",
                new float[]{1.6f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animator = animatorSet;
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(new Animator[]{objectAnimatorScaleX, objectAnimatorScaleY});
        animatorSet.start();
    }
}
