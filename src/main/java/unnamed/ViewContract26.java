/*
 * Declares no members; it only extends BaseViewContract.
 */
package unnamed;

public interface ViewContract26 extends BaseViewContract {}
