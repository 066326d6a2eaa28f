/*
 * Wraps a Context so that it returns replacement Resources: a ThemeResources or a CompatResources
 * built over the base context's resources. In the ThemeResources case the wrapper also owns a
 * separate Theme copied from the base theme. wrap keeps one wrapper per base context in a static
 * list of weak references guarded by cacheLock, and it prunes cleared references on each cache
 * lookup. getTheme and setTheme use the wrapper's own theme when it has one and the base context's
 * theme otherwise. getAssets reads from the replacement resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {
    private static final Object cacheLock = new Object();
    /**
     * Created by the first wrap call that needs it. It holds only weak references, so a cached
     * wrapper can be garbage-collected once nothing else refers to it.
     */
    private static ArrayList<WeakReference<ThemeContextWrapper>> wrapperCache;
    private final Resources wrappedResources;
    private final Resources.Theme wrappedTheme;

    public static Context wrap(final Context context) {
        // A context that is already a wrapper, or whose resources are already replaced, comes back
        // unchanged, so a context is never wrapped twice.
        if (!shouldWrap(context)) {
            return context;
        }
        // Pruning, lookup and insertion all happen under one lock, so two threads wrapping the
        // same context cannot both miss and create two wrappers.
        synchronized (cacheLock) {
            // Check if we can find an existing wrapper.
            final ArrayList<WeakReference<ThemeContextWrapper>> wrappers;
            if (wrapperCache == null) {
                wrappers = wrapperCache = new ArrayList<>();
            } else {
                // Iterate in reverse so that we can remove elements
                for (int i = wrapperCache.size() - 1; i >= 0; --i) {
                    final WeakReference<ThemeContextWrapper> ref = wrapperCache.get(i);
                    if (ref == null || ref.get() == null) {
                        // For example, in a list of three entries with the middle one cleared, i=2
                        // is kept, i=1 is removed and i=0 is kept, leaving two entries.
                        wrapperCache.remove(i);
                    }
                }
                // The base context is compared by identity, so only the exact same Context object
                // reuses an existing wrapper.
                for (int i = wrapperCache.size() - 1; i >= 0; --i) {
                    final WeakReference<ThemeContextWrapper> ref = wrapperCache.get(i);
                    final ThemeContextWrapper wrapper = ref != null ? ref.get() : null;
                    if (wrapper != null && wrapper.getBaseContext() == context) {
                        return wrapper;
                    }
                }
                // If we reach here, no wrapper was found so we need to create one
                wrappers = wrapperCache;
            }

            // Reached both on the very first call and after a cache miss. The new wrapper is
            // registered before it is returned, so later calls with the same context find it.
            final ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
            wrappers.add(new WeakReference<>(wrapper));
            return wrapper;
        }
    }

    private static boolean shouldWrap(final Context context) {
        // Only wrap contexts that are not already wrapped and whose resources are not
        // already replaced, on API levels below 21 or when ThemeResources should be used.
        return !(context instanceof ThemeContextWrapper)
                && !(context.getResources() instanceof CompatResources)
                && !(context.getResources() instanceof ThemeResources)
                && (android.os.Build.VERSION.SDK_INT < 21 || ThemeResources.shouldUse());
    }

    private ThemeContextWrapper(final Context base) {
        super(base);
        // ThemeResources gets a Theme created from itself, and setTo copies the base theme so that
        // styles already applied to the base context carry over.
        if (ThemeResources.shouldUse()) {
            wrappedResources = new ThemeResources(this, base.getResources());
            wrappedTheme = wrappedResources.newTheme();
            wrappedTheme.setTo(base.getTheme());
        } else {
            // No own theme is kept with CompatResources, so getTheme and setTheme fall through to
            // the base context.
            wrappedResources = new CompatResources(this, base.getResources());
            wrappedTheme = null;
        }
    }

    @Override
    public Resources.Theme getTheme() {
        return wrappedTheme == null ? super.getTheme() : wrappedTheme;
    }

    @Override
    public void setTheme(final int resid) {
        if (wrappedTheme == null) {
            super.setTheme(resid);
        } else {
            // applyStyle with force set to true lets the new style overwrite attributes already
            // present in the wrapped theme, rather than replacing the theme outright.
            wrappedTheme.applyStyle(resid, true);
        }
    }

    @Override
    public Resources getResources() {
        return wrappedResources;
    }

    @Override
    public AssetManager getAssets() {
        // Assets come from the same replacement resources that getResources returns.
        return wrappedResources.getAssets();
    }
}
