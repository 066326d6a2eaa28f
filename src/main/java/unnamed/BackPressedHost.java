/*
 * Host contract exposing the activity's back-press dispatcher on top of LifecycleBackHost.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * 支持执行宿主Activity的OnBackPressDispatcher.
 */
public interface BackPressedHost extends LifecycleBackHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
