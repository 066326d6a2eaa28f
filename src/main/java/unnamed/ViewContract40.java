/*
 * Adds nothing beyond what BaseViewContract declares; it is an empty interface.
 */
package unnamed;

public interface ViewContract40 extends BaseViewContract {}
