/*
 * Declares no members; it only extends BasePresenterContract.
 */
package unnamed;

public interface PresenterContract29 extends BasePresenterContract {}
