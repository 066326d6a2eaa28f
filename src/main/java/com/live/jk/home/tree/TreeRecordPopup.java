package com.live.jk.home.tree;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.adapter.TreeWinRecordAdapter;
import com.live.jk.home.entity.ManureLogBean;
import com.live.jk.net.ApiFactory;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's planting record: each fertilising and the gifts it brought, first page only.
 */
public class TreeRecordPopup extends CenterPopupView {
    private TreeWinRecordAdapter adapter;

    public TreeRecordPopup(Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.tree_record_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recordList = findViewById(R.id.record_list);
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TreeWinRecordAdapter(new ArrayList<>());
        recordList.setAdapter(adapter);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        ApiFactory.getInstance().getManurelog(1, new BaseEntityListObserver<ManureLogBean.DataBean>() {
            @Override
            protected void success(List<ManureLogBean.DataBean> list, boolean hasMore) {
                adapter.setList(list);
            }
        });
    }
}
