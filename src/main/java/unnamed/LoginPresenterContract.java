/*
 * Login contract extending BaseView and declaring no members of its own.
 */
package unnamed;

public interface LoginPresenterContract extends BaseView {

}
