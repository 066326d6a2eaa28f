/*
 * Declares no members; it only extends BasePresenterContract.
 */
package unnamed;

public interface PresenterContract41 extends BasePresenterContract {}
