/*
 * Plays a delayed two-phase animation on an ImageView: a rotation wiggle through 0, 10, -10 and 0
 * degrees, then a uniform shrink from full size to zero. Both entry points build a fresh
 * AnimatorSet and store it in one static field, and stopDismissAnimation cancels whichever set
 * that field holds. playDismissAndRemove also detaches the view from the given RelativeLayout when
 * its set ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DismissAnimator {

    /**
     * Holds the set started most recently. The end listeners compare against it, so a finished
     * older set does not clear a newer one.
     */
    private static AnimatorSet animatorSet;

    public static void playDismissAnimation(final ImageView imageView, String dateTimeReceived) {

        // Shake the image, then shrink it away
        ValueAnimator wiggle = ValueAnimator.ofFloat(0f, 10f, -10f, 0f);
        // Linear timing moves the angle at constant speed between the keyframes 0, 10, -10 and 0.
        wiggle.setInterpolator(new LinearInterpolator());
        wiggle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rotation = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setRotation(rotation);
            }
        });
        // REVERSE with a repeat count of 3 gives four passes in all, alternately forward and
        // backward. At the default 300 ms per pass, the wiggle lasts about 1.2 s.
        wiggle.setRepeatMode(ValueAnimator.REVERSE);
        wiggle.setRepeatCount(3);

        // Dismiss animation (scaling down to nothing)
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                // The fraction falling from 1 to 0 is used as scale, not opacity. The same value
                // on both axes makes the image shrink evenly to nothing.
                imageView.setScaleX(alpha);
                imageView.setScaleY(alpha);
            }
        });

        animatorSet = new AnimatorSet();
        // fadeOut starts only after the wiggle has finished all of its repeats.
        animatorSet.playSequentially(wiggle, fadeOut);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the set still held in the field may clear it. If a newer call has replaced
                // the field, this ended set leaves it alone.
                if (animatorSet == animation) {
                    stopDismissAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The whole sequence waits 1000 ms after start() before the wiggle begins.
        animatorSet.setStartDelay(1000);
        animatorSet.start();
    }

    public static void playDismissAndRemove(final ImageView imageView, String dateTimeReceived, final RelativeLayout containerLayout) {

        // Shake the image, then shrink it away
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
        wiggle.setRepeatCount(3);

        // Dismiss animation (scaling down to nothing)
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setScaleX(alpha);
                imageView.setScaleY(alpha);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(wiggle, fadeOut);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Remove the image from its container once dismissed
                containerLayout.removeView(imageView);
                // The view is removed before the identity check, so it leaves its container
                // whenever this set ends. Cancelling also reaches onAnimationEnd, so a cancel from
                // stopDismissAnimation removes the view too.
                if (animatorSet == animation) {
                    stopDismissAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet.setStartDelay(1000);
        animatorSet.start();
    }

    /**
     * Cancels the held set and drops the reference. When the field is already null, nothing
     * happens.
     */
    public static void stopDismissAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
