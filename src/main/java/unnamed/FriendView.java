/*
 * An empty marker that extends BaseView without adding any members.
 */
package unnamed;

public interface FriendView extends BaseView {
}
