/*
 * Contains no methods; everything it has comes from BaseViewContract.
 */
package unnamed;

public interface ViewContract34 extends BaseViewContract {}
