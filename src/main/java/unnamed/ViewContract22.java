/*
 * Contains no methods; everything it has comes from BaseViewContract.
 */
package unnamed;

public interface ViewContract22 extends BaseViewContract {}
