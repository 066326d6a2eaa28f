/*
 * Declares no members beyond BaseViewContract and carries the ContractMarker annotation.
 */
package unnamed;

@ContractMarker
public interface ViewContract88 extends BaseViewContract {}
