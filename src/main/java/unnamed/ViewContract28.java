/*
 * Adds nothing beyond what BaseViewContract declares; it is an empty interface.
 */
package unnamed;

public interface ViewContract28 extends BaseViewContract {}
