package unnamed;

/**
 * Common base of the named and numbered presenter contracts (PresenterContractNN); adds nothing
 * to BaseView.
 */
public interface BasePresenterContract extends BaseView {
}
