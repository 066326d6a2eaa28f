package unnamed;

/**
 * Adds nothing to BaseView; it names the presenter type its screen uses.
 */
public interface SettingContract extends BaseView {
}
