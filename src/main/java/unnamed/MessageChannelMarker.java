/*
 * Adds no members; it only extends BaseView as a separate type.
 */
package unnamed;

public interface MessageChannelMarker extends BaseView {
}
