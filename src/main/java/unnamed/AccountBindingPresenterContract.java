/*
 * Declares no methods of its own; AccountBindingPresenter implements it alongside BasePresenter.
 */
package unnamed;

public interface AccountBindingPresenterContract extends BasePresenterContract {}
