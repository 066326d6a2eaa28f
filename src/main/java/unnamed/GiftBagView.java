/*
 * Adds nothing beyond BaseView, which it extends under this name.
 */
package unnamed;

public interface GiftBagView extends BaseView {
}
