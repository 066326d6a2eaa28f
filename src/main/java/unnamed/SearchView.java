/*
 * Declares no members and serves only as a BaseView extension.
 */
package unnamed;

public interface SearchView extends BaseView {

}
