/*
 * An empty subtype of BasePresenterContract that declares no members.
 */
package unnamed;

public interface PresenterContract27 extends BasePresenterContract {}
