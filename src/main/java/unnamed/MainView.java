/*
 * Main screen's view contract; adds nothing beyond BaseView itself.
 */
package unnamed;

public interface MainView extends BaseView{

}
