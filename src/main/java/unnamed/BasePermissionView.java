package unnamed;

/**
 * The view side of the MVP pair: BaseActivity and BaseFragment implement it, and the screens'
 * View interfaces extend it.
 */
public interface BasePermissionView<P> {

    int setLayoutRes();

    Object initPresenter();

    void setPresenter(P presenter);
}
