/*
 * An empty interface whose only content is inherited from BaseViewContract.
 */
package unnamed;

public interface ViewContract18 extends BaseViewContract {}
