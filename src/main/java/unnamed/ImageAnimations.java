/*
 * Runs looping attention animations on an ImageView. startPulse chains a grow from 0.8 to 1.0
 * scale, a rotation wiggle and a shrink back, then restarts from its end listener while the static
 * field holds a set. stopPulse cancels that set and clears the field. startWobble uses a
 * view-level RotateAnimation that repeats indefinitely and is not kept in shared state, so
 * stopPulse does not touch it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ImageAnimations {

    /**
     * The pulse set shared by startPulse, its end listener and stopPulse.
     */
    private static AnimatorSet animatorSet;

    public static void startPulse(final ImageView imageView) {
        // Each call replaces the field. The end listener restarts whatever set the field holds at
        // that moment, which is not necessarily the set that just ended.
        animatorSet = new AnimatorSet();

        ValueAnimator scaleUp = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
        });

        ValueAnimator wiggle = ValueAnimator.ofFloat(0f, 10f, -10f, 0f);
        wiggle.setInterpolator(new LinearInterpolator());
        wiggle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setRotation(rotation);
            }
        });
        wiggle.setRepeatMode(ValueAnimator.REVERSE);
        // A repeat count of 5 with REVERSE gives six passes of the 0, 10, -10, 0 keyframes.
        wiggle.setRepeatCount(5);

        ValueAnimator scaleDown = ValueAnimator.ofFloat(1.0f, 0.8f);
        scaleDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
        });

        // Order per loop: grow to full size, wiggle, then shrink back to 0.8.
        animatorSet.playSequentially(scaleUp, wiggle, scaleDown);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restart the animation when it finishes
                if (animatorSet != null) {
                    // Restarting reapplies the 400 ms start delay, so consecutive pulses are
                    // separated by that pause.
                    animatorSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The delay applies to every start, including each restart from the end listener.
        animatorSet.setStartDelay(400);
        if (!animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public static void startWobble(final ImageView imageView) {
        // Create a rotate animation
        RotateAnimation wobble = new RotateAnimation(
                0, 20, // Rotate from 0 to 20 degrees
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // With CycleInterpolator(3) the fraction follows a sine with three periods, ranging from
        // -1 to 1. The angle therefore swings between -20 and +20 degrees three times per 3000 ms,
        // about one swing a second, around the view's centre (pivots 0.5 relative to itself).
        wobble.setInterpolator(new CycleInterpolator(3f)); // Number of oscillations
        // With an infinite repeat count, normal playback never reaches onAnimationEnd. The restart
        // listener only matters when the animation ends some other way.
        wobble.setRepeatCount(Animation.INFINITE); // Infinite repeat
        wobble.setRepeatMode(Animation.REVERSE); // Reverse the animation
        wobble.setDuration(3000); // Duration in milliseconds

        // Restart the animation whenever it ends
        wobble.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Guards against a null argument; the captured parameter never changes afterwards.
                if (imageView != null) {
                    imageView.startAnimation(wobble);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Start the animation
        if (imageView != null) {
            imageView.startAnimation(wobble);
        }
    }



    /**
     * Affects only the pulse set. A wobble started on a view keeps running.
     */
    public static void stopPulse() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
