/*
 * Base fragment of the MVP screens, wired together inside onCreateView: the layout is inflated and
 * bound, the presenter is created and checked, the subclass hooks run, and only then is the
 * presenter started. EventBus registration is optional and tied to the view's lifetime, being
 * undone in onDestroyView along with the view bindings. Loading indicators are forwarded to the
 * host activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.live.jk.baselibrary.baseUI.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragment counterpart of BaseActivity: inflates setLayoutRes(), binds the views, creates the
 * presenter with initPresenter(), calls createView(view), init() and initData(), then starts the
 * presenter.
 * Loading dialogs are the host activity's.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BasePermissionView<P> {
    public P presenter;
    protected BaseActivity activity;
    private Unbinder unbinder;

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host activity must be a BaseActivity, or this cast fails.
        activity = (BaseActivity) getActivity();
        presenter = (P) initPresenter();
        if (presenter == null) {
            // A subclass whose initPresenter() returns null stops here, before any hook runs.
            throw new NullPointerException(getClass().getSimpleName() + "需要在initPresenter()进行presenter对象创建");
        }
        createView(view);
        init();
        initData();
        // The presenter starts after initData(), so its start() sees views and data already set
        // up.
        presenter.start();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        return view;
    }

    protected void createView(View view) {
    }

    protected void init() {
    }

    protected void initData() {
    }

    /**
     * onDestroyView checks this again, so an override must give the same answer both times, or
     * registration and unregistration will not match.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(MessageEvent event) {
    }

    protected void receiveStickyEvent(MessageEvent event) {
        // By default a sticky event is consumed as soon as it is received.
        event.consume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MessageEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    public void showLoading() {
        // activity stays null until onCreateView has run, and in that case this does nothing.
        if (activity != null) {
            activity.showLoading();
        }
    }

    public void dismissLoading() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    public void launchActivity(Class<?> activityClazz) {
        startActivity(new Intent(getActivity(), activityClazz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
