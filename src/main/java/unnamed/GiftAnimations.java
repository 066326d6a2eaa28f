package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.live.jk.R;

/**
 * Static loaders for the gift enter and exit animations.
 */
public class GiftAnimations {

    /**
     * Loads the gift-in animation.
     *
     * @param context the context used to load the animation resource
     *
     * @return the gift-in animation, a translate animation.
     */
    public static Animation loadGiftInAnimation(Context context) {
        // The cast throws if the root of gift_in is not a translate.
        return (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    /**
     * Loads the gift-out animation.
     *
     * @param context the context used to load the animation resource
     *
     * @return the gift-out animation set.
     */
    public static AnimationSet loadGiftOutAnimation(Context context) {
        // The cast throws if the root of gift_out is not a set.
        return (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.gift_out);
    }
}
