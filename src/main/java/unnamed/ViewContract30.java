/*
 * An empty interface whose only content is inherited from BaseViewContract.
 */
package unnamed;

public interface ViewContract30 extends BaseViewContract {}
