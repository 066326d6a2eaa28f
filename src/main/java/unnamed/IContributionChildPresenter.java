/*
 * Declares no members of its own; its whole contract comes from BaseView.
 */
package unnamed;

public interface IContributionChildPresenter extends BaseView {
}
