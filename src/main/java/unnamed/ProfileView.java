package unnamed;

/**
 * Adds no methods; implementers only need to satisfy BaseView.
 */
public interface ProfileView extends BaseView {
}
