/*
 * Shows a music list loaded by the presenter with the argument "manual", and lets the user toggle
 * a song's status by tapping its add icon. Pull-to-refresh repeats the same request. The presenter
 * answers through autoMusicSuccess or autoMusicError, and each of these stops the refresh
 * animation. Load-more is switched off, so refresh is the only gesture that sends requests.
 */
package com.live.jk.home.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.AddMusicAdapter;
import com.live.jk.home.contract.activity.LoadContract;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.presenter.activity.LoadPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LoadMusicActivity extends BaseActivity<LoadPresenter> implements OnRefreshListener, LoadContract.View {
    @BindView(R.id.content)
    DefaultTitleLayout content;
    @BindView(R.id.recylist)
    RecyclerView recylist;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private AddMusicAdapter adapter;

    @Override
    public int setLayoutRes() {
        return R.layout.add_music_activity;
    }

    @Override
    public void init() {
        super.init();
        // The request is sent before the adapter exists; its answer arrives on the main thread
        // after init, when the adapter is set.
        presenter.autoMusicList("manual");
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
        adapter = new AddMusicAdapter();
        recylist.setLayoutManager(new LinearLayoutManager(this));
        recylist.setAdapter(adapter);
        // Only taps on the iv_add_item child view reach the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_add_item);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            MusicBean.DataBean itemData = (MusicBean.DataBean) baseQuickAdapter.getData().get(i);

            // Status flips between "1" and "0": any value other than "1", "0" included, becomes
            // "1". getStatus must not return null, or equals throws.
            if (itemData.getStatus().equals("1")) {
                itemData.setStatus("0");
            } else {
                itemData.setStatus("1");
            }

            // Only the tapped row is rebound so it redraws with its new status; the change lives
            // only in the local item and is not sent anywhere here.
            baseQuickAdapter.notifyItemChanged(i);
        });
    }

    @Override
    public LoadPresenter initPresenter() {
        return new LoadPresenter(this);
    }



    @Override
    public void autoMusicSuccess(MusicBean data) {
        // The answer's songs replace the list.
        adapter.setNewInstance(data.getData());
        refresh.finishRefresh();
    }

    @Override
    public void autoMusicError() {
        // The refresh is stopped on error too so the header stops spinning; the list keeps its
        // previous contents.
        refresh.finishRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends the same request as init, so a refresh reloads the whole list.
        presenter.autoMusicList("manual");
    }
}
