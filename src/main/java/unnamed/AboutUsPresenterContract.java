/*
 * Declares no methods of its own; AboutUsPresenter implements it alongside BasePresenter.
 */
package unnamed;

public interface AboutUsPresenterContract extends BasePresenterContract {}
