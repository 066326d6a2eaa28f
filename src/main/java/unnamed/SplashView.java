/*
 * Declares no members of its own and relies on BaseView alone.
 */
package unnamed;

public interface SplashView extends BaseView {
}
