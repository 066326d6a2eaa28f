/*
 * Shows a paged list of the users online in the current room, with pull-to-refresh and load-more.
 * The first page is fetched when the view is created and replaces the list. Load-more asks for the
 * next page and appends it, while refresh goes back to page 1 and replaces everything. The room id
 * always comes from the RoomBaseNew singleton. Tapping a row opens nothing here; the row's
 * OnlineBean goes to the host's OnUserCardListenr, if one is set.
 */
package com.live.jk.home.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.adapter.SingleLiveOnlineAdapter;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.presenter.fragment.SingleLivePresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.EventBusUtil;
import unnamed.PersonalDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SingleLiveOnlineFragment extends BaseFragment<SingleLivePresenter> implements OnLoadMoreListener, OnRefreshListener {

    private EnterRoomResponse enterRoomResponse;
    private RecyclerView onlineList;
    private SmartRefreshLayout refreshLayout;
    private SingleLiveOnlineAdapter mAdapter;
    private ImageView imgBg;
    private OnUserCardListenr listenr;
    private PersonalDialog userInfodialog;
    /**
     * The 1-based page of the last request. For example, after the first load and two load-mores
     * it is 3, and a refresh sets it back to 1.
     */
    private int page = 1;
    private String roomType;

    public void setData(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;

    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Whether this fragment registers on EventBus depends on the base class's
        // isRegisterEventBus.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here from the same layout that setLayoutRes returns, and the list
        // and refresh layout are set up before it is returned.
        View view = inflater.inflate(R.layout.single_live_online_framgment, container, false);
        onlineList = view.findViewById(R.id.online_list);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        onlineList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before getOnlineList because that request's success callback
        // writes into mAdapter.
        mAdapter = new SingleLiveOnlineAdapter(new ArrayList<>());

        getOnlineList();
        imgBg = view.findViewById(R.id.img_bg);

        onlineList.setAdapter(mAdapter);
        // register this fragment as refresh and as load-more listener
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OnlineBean bean = (OnlineBean) adapter.getItem(position);

                // With no listener set, the tap is ignored.
                if (listenr != null) {
                    listenr.setDialog(bean);
                }
            }
        });
        return view;
    }

    private void getOnlineList() {
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page, new BaseEntityListObserver<OnlineBean>() {
            @Override
            public void success(List<OnlineBean> responses, boolean isMore) {
                // setNewInstance replaces the adapter's rows with the first page instead of
                // appending to them.
                mAdapter.setNewInstance(responses);
            }
        });
    }

    @Override
    public SingleLivePresenter initPresenter() {
        return new SingleLivePresenter(SingleLiveOnlineFragment.this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.single_live_online_framgment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so load-more asks for the page after the last one
        // fetched.
        page += 1;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page, new BaseEntityListObserver<OnlineBean>() {
            @Override
            public void success(List<OnlineBean> responses, boolean isMore) {
                // A null list ends the load-more as failed and keeps the current rows. Otherwise
                // isMore decides whether the footer allows another load, and the rows are appended
                // in both cases.
                if (responses == null) {
                    refreshLayout.finishLoadMore(false);
                } else {
                    if (isMore) {
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mAdapter.addData(responses);
                }

            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(), page, new BaseEntityListObserver<OnlineBean>() {
            @Override
            public void success(List<OnlineBean> responses, boolean isMore) {
                // Page 1 replaces all rows, which drops any pages appended before, and then the
                // refresh header is closed.
                mAdapter.setNewInstance(responses);
                refreshLayout.finishRefresh();
            }
        });
    }

    public void setOnUserCardListenr(OnUserCardListenr listenr) {
        this.listenr = listenr;
    }

    /**
     * The host implements this to decide what a tap on an online user does; it receives the tapped
     * row's OnlineBean.
     */
    public interface OnUserCardListenr {
        void setDialog(OnlineBean bean);
    }
}
