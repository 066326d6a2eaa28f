/*
 * Contract extending BaseView and declaring no members of its own.
 */
package unnamed;

public interface SecondaryContract extends BaseView {}
