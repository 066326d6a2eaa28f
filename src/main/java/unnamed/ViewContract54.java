/*
 * Adds nothing beyond what BaseViewContract declares; it is an empty interface.
 */
package unnamed;

public interface ViewContract54 extends BaseViewContract {}
