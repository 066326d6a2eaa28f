/*
 * Adds no members; it only extends BaseView under this name.
 */
package unnamed;

public interface WalletView extends BaseView {
}
