/*
 * Declares no members; it only extends BasePresenterContract.
 */
package unnamed;

public interface PresenterContract53 extends BasePresenterContract {}
