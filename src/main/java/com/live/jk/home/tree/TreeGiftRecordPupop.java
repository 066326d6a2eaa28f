/*
 * Centered popup that lists gift records in a RecyclerView and shows the sum of their
 * reward_gift_total values. onCreate hands the list given to the constructor to
 * TreeGiftRecordAdapter, and the close icon dismisses the popup.
 */
package com.live.jk.home.tree;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.adapter.TreeGiftRecordAdapter;
import com.live.jk.home.entity.SpreadManureBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class TreeGiftRecordPupop extends CenterPopupView {
    private List<SpreadManureBean.GiftBean> mDatas;
    private RecyclerView eggRecord;
    private TreeGiftRecordAdapter mAdapter;
    private ImageView imgClose;
    private TextView smash_record_title;
    private TextView send_allbag_count;

    public TreeGiftRecordPupop(Context context, List<SpreadManureBean.GiftBean> list) {
        super(context);
        mDatas = list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Views are looked up in onCreate because the layout from getImplLayoutId has been inflated by
     * then.
     */
    private void initView() {
        eggRecord = findViewById(R.id.egg_record);
        imgClose = (ImageView) findViewById(R.id.ic_close);
        smash_record_title = (TextView) findViewById(R.id.smash_record_title);
        send_allbag_count = (TextView) findViewById(R.id.send_allbag_count);

        mAdapter = new TreeGiftRecordAdapter();
        eggRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        eggRecord.setAdapter(mAdapter);
        imgClose.setOnClickListener(view -> {
            dismiss();
        });
        mAdapter.setNewInstance(mDatas);
        // The count text is rewritten inside the loop, so it ends at the full sum: totals of 3 and
        // 5 show 3, then 8. With an empty list the text is never set and keeps its layout value.
        int total = 0;
        for (SpreadManureBean.GiftBean explodeListBean : mDatas) {
            total = total + explodeListBean.getReward_gift_total();
            send_allbag_count.setText(String.valueOf(total));
        }

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.tree_gift_record_pupop;
    }
}
