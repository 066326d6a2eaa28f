/*
 * Declares no members; it only extends BaseViewContract.
 */
package unnamed;

public interface ViewContract38 extends BaseViewContract {}
