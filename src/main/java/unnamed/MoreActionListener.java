package unnamed;

/**
 * The choices of PersonalBottomMenuDialog.
 */
public interface MoreActionListener {
    void onBlacklist();

    void onReport();
}
