/*
 * Declares no members of its own and only extends BasePresenterContract.
 */
package unnamed;

public interface PresenterContract47 extends BasePresenterContract {}
