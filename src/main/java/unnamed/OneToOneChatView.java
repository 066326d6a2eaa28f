/*
 * Declares no members beyond BasePermissionView, typed with OneToOneChatPresenterImpl.
 */
package unnamed;

public interface OneToOneChatView extends BasePermissionView<OneToOneChatPresenterImpl> {
}
