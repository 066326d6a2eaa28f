package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Holds the view it presents. context is the view itself for an activity, the fragment's
 * activity for a fragment. page is the paging counter of list presenters.
 */
public abstract class BasePresenter<V> implements BaseView {
    protected V view;
    protected Context context;
    protected int page = 1;

    public BasePresenter(V view) {
        this.view = view;
        if (view instanceof Context) {
            context = (Context) view;
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getActivity();
        }
    }

    /**
     * Called by BaseActivity/BaseFragment once the screen is set up.
     */
    public void start() {
    }
}
