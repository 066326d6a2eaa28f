/*
 * An empty interface whose only content is inherited from BaseViewContract.
 */
package unnamed;

public interface ViewContract42 extends BaseViewContract {}
