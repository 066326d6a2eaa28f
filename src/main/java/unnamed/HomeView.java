/*
 * Annotated with HomeViewMarker; otherwise it is an empty extension of BaseView.
 */
package unnamed;

@HomeViewMarker
public interface HomeView extends BaseView {

}
