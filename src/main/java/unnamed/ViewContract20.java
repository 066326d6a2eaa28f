/*
 * Declares no members of its own and only extends BaseViewContract.
 */
package unnamed;

public interface ViewContract20 extends BaseViewContract {}
