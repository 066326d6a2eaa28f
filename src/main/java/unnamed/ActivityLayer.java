/*
 * Uses the Activity window's decor view as the root FrameLayout handed to FrameLayer, and keeps
 * the Activity for later calls. The single-letter overrides send the base class's holder factory
 * and getter calls to this class's typed methods. The holder types here subclass FrameLayer's, and
 * ContentHolder records the standard content frame found under the root it receives.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import per.goweii.anylayer.FrameLayer;

public class ActivityLayer extends FrameLayer implements ComponentCallbacks {
    private final Activity activity;

    // Overrides of the base layer's factory and accessor methods with this layer's holder types
    @Override
    public FrameLayer.b i() {
        return newContentHolder();
    }

    @Override
    public FrameLayer.a j() {
        return getAnimatorHolder();
    }

    @Override
    public FrameLayer.a k() {
        return newAnimatorHolder();
    }

    @Override
    public FrameLayer.c l() {
        return getConfigHolder();
    }

    @Override
    public FrameLayer.c m() {
        return newConfigHolder();
    }

    /**
     * The dod-typed overrides n, o, p, q and r mirror i, m, k, j and l, calling the same factory
     * or getter, so either family of calls yields the same holder types.
     */
    @Override
    public dod.c n() {
        return newContentHolder();
    }

    @Override
    public dod.g o() {
        return newConfigHolder();
    }

    @Override
    public dod.b p() {
        return newAnimatorHolder();
    }

    @Override
    public dod.b q() {
        return getAnimatorHolder();
    }

    @Override
    public dod.g r() {
        return getConfigHolder();
    }

    public ActivityLayer(Activity activity) {
        // The decor view must be a FrameLayout, or the cast throws ClassCastException before
        // construction finishes; the activity field is set only after super returns.
        super((FrameLayout) activity.getWindow().getDecorView());
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    protected ContentHolder newConfigHolder() {
        return new ContentHolder();
    }

    public ContentHolder getConfigHolder() {
        // The cast succeeds only if super.l() returns a ContentHolder, such as one made by
        // newConfigHolder; any override of newConfigHolder still returns a ContentHolder because
        // of its declared type.
        return (ContentHolder) super.l();
    }

    protected AnimatorHolder newAnimatorHolder() {
        return new AnimatorHolder();
    }

    public AnimatorHolder getAnimatorHolder() {
        // Same rule as getConfigHolder: super.j() must return an AnimatorHolder for this cast to
        // hold.
        return (AnimatorHolder) super.j();
    }

    protected ConfigHolder newContentHolder() {
        return new ConfigHolder();
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void h() {
        getActivity().unregisterComponentCallbacks(this);
        super.h();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public static class ConfigHolder extends FrameLayer.b {
        protected ConfigHolder() {
            super();
        }
    }

    public static class AnimatorHolder extends FrameLayer.a {
        protected AnimatorHolder() {
            super();
        }
    }

    public static class ContentHolder extends FrameLayer.c {
        private FrameLayout contentView;

        @Override
        public void a(FrameLayout root) {
            // Super runs first, then the standard content frame android.R.id.content is looked up
            // under root; if root lacks it, contentView stays null, and getContentView also
            // returns null until a has been called.
            super.a(root);
            contentView = root.findViewById(android.R.id.content);
        }

        public FrameLayout getRootView() {
            return c();
        }

        public FrameLayout getContentView() {
            return contentView;
        }
    }
}
