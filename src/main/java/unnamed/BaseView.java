package unnamed;

/**
 * The presenter side of the MVP pair: every Contract.Presenter extends it and every
 * BasePresenter implements it, so screens can hand their presenter to ImManager as the key of
 * their message callbacks.
 */
public interface BaseView {
}
