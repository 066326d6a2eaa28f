/*
 * An empty interface whose only content is inherited from BasePresenterContract.
 */
package unnamed;

public interface PresenterContract57 extends BasePresenterContract {}
