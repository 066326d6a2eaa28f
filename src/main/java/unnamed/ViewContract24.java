/*
 * An empty subtype of BaseViewContract that declares no members.
 */
package unnamed;

public interface ViewContract24 extends BaseViewContract {}
