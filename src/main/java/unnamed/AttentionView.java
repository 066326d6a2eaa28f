/*
 * Declares nothing of its own and simply extends the BaseView contract.
 */
package unnamed;

public interface AttentionView extends BaseView {
}
