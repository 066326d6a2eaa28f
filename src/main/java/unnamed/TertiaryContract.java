/*
 * Contract extending raw BasePermissionView, declaring no members of its own.
 */
package unnamed;

public interface TertiaryContract extends BasePermissionView {}
