/*
 * Declares no members; it only extends BaseView for the presenter.
 */
package unnamed;

public interface  NameAuthContract extends BaseView {

}
