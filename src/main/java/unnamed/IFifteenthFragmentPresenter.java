/*
 * Adds no methods to BaseView; everything it requires is inherited.
 */
package unnamed;

public interface IFifteenthFragmentPresenter extends BaseView {
}
