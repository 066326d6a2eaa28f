/*
 * Fetches withdrawal records by page and passes each non-null result to WithdrawRecordActivity.
 * start loads page 1 right after the base start runs.
 */
package unnamed

import com.live.jk.baselibrary.net.observer.BaseEntityObserver
import com.live.jk.mine.entity.Data
import com.live.jk.mine.entity.WithdrawRecord
import com.live.jk.mine.views.activity.WithdrawRecordActivity
import com.live.jk.net.ApiFactory

class WithdrawRecordPresenter(view: WithdrawRecordActivity) : BasePresenter<WithdrawRecordActivity>(view),
                                                              WithdrawRecordContract {
    override fun start() {
        super.start()
        loadRecords(1)
    }

    override fun loadRecords(page: Int) {
        ApiFactory.getInstance().getWithdrawRecord(page, object : BaseEntityObserver<WithdrawRecord>() {
            override fun success(record: WithdrawRecord?) {
                handleRecord(record)
            }
        })
    }

    /**
     * A null record or null data list is dropped without calling the view; otherwise the list is
     * copied with toMutableList and passed to showRecords.
     */
    private fun handleRecord(record: WithdrawRecord?) {
        if (record != null) {
            val data = record.data
            if (data != null) {
                val withDrawRecords: List<Data> = data.toMutableList()
                view.showRecords(withDrawRecords)
            }
        }
    }

}
