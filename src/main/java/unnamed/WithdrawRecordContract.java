package unnamed;

/**
 * Presenter side of the withdrawal record list.
 */
public interface WithdrawRecordContract extends BaseView {

    void loadRecords(int page);
}
