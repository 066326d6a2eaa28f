/*
 * An empty interface whose only content is inherited from BasePresenterContract.
 */
package unnamed;

public interface PresenterContract33 extends BasePresenterContract {}
