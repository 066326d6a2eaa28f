/*
 * Marks a BaseView contract with ContractMarker and declares nothing else.
 */
package unnamed;

@ContractMarker
public interface AnnotatedContract extends BaseView {}
