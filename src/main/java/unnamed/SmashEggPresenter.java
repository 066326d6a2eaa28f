/*
 * Declares no members of its own beyond BaseView.
 */
package unnamed;

public interface SmashEggPresenter extends BaseView{
}
