/*
 * An empty subtype of BasePresenterContract that declares no members.
 */
package unnamed;

public interface PresenterContract39 extends BasePresenterContract {}
