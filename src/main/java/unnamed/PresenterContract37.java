/*
 * Contains no methods; everything it has comes from BasePresenterContract.
 */
package unnamed;

public interface PresenterContract37 extends BasePresenterContract {}
