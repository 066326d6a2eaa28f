/*
 * Adds nothing beyond what BasePresenterContract declares; it is an empty interface.
 */
package unnamed;

public interface PresenterContract31 extends BasePresenterContract {}
