/*
 * A RecyclerView is laid out as a vertical list and attached to an adapter the activity owns.
 * showRecords then replaces the adapter's contents with any list passed in.
 */
package com.live.jk.mine.views.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.jk.R
import com.live.jk.baselibrary.baseUI.BaseActivity
import com.live.jk.mine.entity.Data
import unnamed.WithdrawRecordAdapter
import unnamed.WithdrawRecordPresenter

/**
 * List of the user's withdrawal requests and their state. The title bar's back finishes it.
 */
class WithdrawRecordActivity : BaseActivity<WithdrawRecordPresenter>() {

    /**
     * The adapter is built with the activity, before init attaches it, so showRecords always works
     * on this same adapter.
     */
    private val adapter = WithdrawRecordAdapter(R.layout.layout_item_withdraw_record)

    override fun initPresenter(): WithdrawRecordPresenter = WithdrawRecordPresenter(this)

    override fun setLayoutRes(): Int = R.layout.activity_withdraw_record

    override fun isMarginStatusBar(): Boolean = true

    override fun init() {
        super.init()
        // The !! fails at once if the layout has no rv_withdraw_record, instead of failing later
        // at the first use of the view.
        val recyclerView = findViewById<RecyclerView>(R.id.rv_withdraw_record)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /**
     * setList replaces the rows rather than appending to them, so passing the same page twice
     * shows it once.
     */
    fun showRecords(records: List<Data>) {
        adapter.setList(records)
    }
}
