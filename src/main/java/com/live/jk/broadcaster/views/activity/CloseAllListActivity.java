/*
 * Shows a user's complete ranking, titled 亲密总榜, in one list. init reads the user id from the
 * Intent, sets the title, gives the id to CloseAllListPresenter and attaches an empty
 * CloseListAdapter. The presenter later calls showCloseList, which swaps the whole adapter
 * content. The back button ends the activity.
 */
package com.live.jk.broadcaster.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.net.response.CloseResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseListAdapter;
import unnamed.CloseAllListView;
import unnamed.CloseAllListPresenter;

public class CloseAllListActivity extends BaseActivity implements CloseAllListView {
    @BindView(R.id.content)
    DefaultTitleLayout titleLayout;
    @BindView(R.id.rv_close_all_list)
    RecyclerView recyclerView;

    private CloseListAdapter adapter;

    private String userId;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_close_all_list;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }


    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public CloseAllListPresenter createPresenter() {
        return new CloseAllListPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        // The user id comes from the "0x001" extra. It is null when the extra is absent and is
        // passed to the presenter as is; its start loads the list.
        userId = getIntent().getStringExtra("0x001");
        titleLayout.setTitle("亲密总榜");

        ((CloseAllListPresenter) presenter).setUserId(userId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and rows appear only through showCloseList.
        adapter = new CloseListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * replaceData drops the earlier rows, so each call shows exactly the given list rather than
     * adding to it.
     */
    public void showCloseList(List<CloseResponse> data) {
        adapter.replaceData(data);
    }
}
