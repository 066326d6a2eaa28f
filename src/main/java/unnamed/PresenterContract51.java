/*
 * An empty BasePresenterContract subtype that declares no members and carries the ContractMarker
 * annotation.
 */
package unnamed;

@ContractMarker
public interface PresenterContract51 extends BasePresenterContract {}
