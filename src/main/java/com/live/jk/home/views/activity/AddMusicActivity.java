/*
 * Lists songs found on the device and lets the user add or remove each one from the saved list
 * kept by SaveMusicHelper. init sets up the adapter and shows LocalMusicLoader's cached songs at
 * once. With no cache it starts a refresh, and onRefresh calls setLoadMusic. That loads the songs
 * on a background thread, caches them and posts message 15 through weakHandler to handleMsg, which
 * fills the adapter and hides the loading view. The title bar's right image opens
 * LoadMusicActivity.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.AddMusicAdapter;
import com.live.jk.home.contract.activity.AddMusicContract;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.SongBean;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;
import com.live.jk.home.presenter.activity.AddMusicPresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundExecutor;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.LocalMusicLoader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.WeakHandler;

/**
 * 添加音乐================================
 */
public class AddMusicActivity extends BaseActivity<AddMusicPresenter> implements
        WeakHandler.MessageListener, OnRefreshListener, AddMusicContract.View {

    @BindView(R.id.content)
    DefaultTitleLayout content;
    @BindView(R.id.recylist)
    RecyclerView recylist;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private List<SongBean> songBeanList = new ArrayList<>();
    private AddMusicAdapter adapter;
    private WeakHandler weakHandler;

    @Override
    public void init() {
        super.init();
        adapter = new AddMusicAdapter();
        recylist.setLayoutManager(new LinearLayoutManager(this));
        recylist.setAdapter(adapter);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
        // Only registered child ids reach the child-click listener set below, so the add icon must
        // be listed here.
        adapter.addChildClickViewIds(R.id.iv_add_item);
        LocalMusicLoader.getSongs();
        // A non-empty cache is shown straight away. An empty one triggers autoRefresh, which leads
        // to onRefresh and a full load.
        if (LocalMusicLoader.getCachedSongs().size() > 0) {
            adapter.setNewInstance(LocalMusicLoader.getCachedSongs());
        } else {
            refresh.autoRefresh();
        }
        ((SimpleItemAnimator) recylist.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            List<SongBean> saveList = SaveMusicHelper.getInstans().getList();
            SongBean songBean = (SongBean) baseQuickAdapter.getData().get(position);
            // The row toggles. A song already in the saved list, matched by SongBean equality, is
            // removed, and any other song is saved. Then only that row is redrawn to show its new
            // state.
            if (saveList.contains(songBean)) {
                SaveMusicHelper.getInstans().deleteMusic(songBean);
            } else {
                SaveMusicHelper.getInstans().setMusicPath(songBean);
            }
            baseQuickAdapter.notifyItemChanged(position);
        });
        content.setRightImg(R.drawable.ic_load_music);
        content.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddMusicActivity.this, LoadMusicActivity.class));
            }
        });
        weakHandler = new WeakHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The background task reads weakHandler, so that field must already be assigned when this
     * runs.
     */
    private void setLoadMusic() {
        RoomBaseNew.getInstance().showLoading();
        BackgroundExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                // Loading runs off the main thread. The result is cached so later refreshes take
                // the cached branch of onRefresh.
                List<SongBean> songBeanList = LocalMusicLoader.loadSongs(AddMusicActivity.this);
                Message message = weakHandler.obtainMessage();
                LocalMusicLoader.setCachedSongs(songBeanList);
                message.what = 15;
                Bundle bundle = new Bundle();
                // The cast holds only if loadSongs returns an ArrayList, and the bundle needs
                // SongBean to be Parcelable.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) songBeanList);
                message.setData(bundle);
                // The list goes back through weakHandler so that handleMsg, not the background
                // thread, updates the adapter.
                weakHandler.sendMessageDelayed(message, 1);
            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.add_music_activity;
    }

    @Override
    public AddMusicPresenter initPresenter() {
        return new AddMusicPresenter(this);
    }

    @Override
    public void autoMusicError() {
        refresh.finishRefresh();
    }

    @Override
    public void autoMusicSuccess(MusicBean bean) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        List<SongBean> songBeanList = LocalMusicLoader.getCachedSongs();
        if (songBeanList.size() > 0) {
            adapter.setNewInstance(LocalMusicLoader.getCachedSongs());
            refresh.finishRefresh();
        } else {
            setLoadMusic();
            // The pull-to-refresh header closes at once, while the loading view shown by
            // setLoadMusic covers the wait until handleMsg dismisses it.
            refresh.finishRefresh();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // 15: local songs loaded in the background
        if (msg.what == 15) {
            Bundle bd = msg.getData();
            ArrayList<SongBean> idList = bd.getParcelableArrayList("list");
            adapter.setNewInstance(idList);
            RoomBaseNew.getInstance().dismissLoading();
        }

    }
}
