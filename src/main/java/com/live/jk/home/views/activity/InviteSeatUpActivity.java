/*
 * Lists the users online in the current room in a pull-to-refresh list. When one is tapped, it
 * asks the presenter to invite that user onto the seat passed in the intent. Pages of users come
 * straight from ApiFactory.getOnline, and the page field is shared by the first load, refresh and
 * load-more. The screen closes when the presenter reports back through getInviteUpChange.
 */
package com.live.jk.home.views.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.adapter.OnLineAdapter;
import com.live.jk.home.contract.activity.InviteSeatUpContract;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.presenter.activity.InviteSeatUpPresenter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InviteSeatUpActivity extends BaseActivity<InviteSeatUpPresenter>
        implements OnLoadMoreListener, OnRefreshListener, InviteSeatUpContract.View {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.online_list)
    RecyclerView onlineList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private OnLineAdapter mAdapter;

    /**
     * Comes from the intent extra "room_id" and is used only to gate and build the invite request.
     */
    private String room_id;
    /**
     * Seat number from the intent extra "seat_index"; it defaults to 0 when the extra is absent.
     */
    private int index;
    /**
     * 1-based number of the last requested page of online users; load-more increments it and
     * refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_invite_seat_up;
    }

    @Override
    public InviteSeatUpPresenter initPresenter() {
        return new InviteSeatUpPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        room_id = getIntent().getStringExtra("room_id");
        index = getIntent().getIntExtra("seat_index", 0);
        refresh.setOnRefreshListener((OnRefreshListener) this);
        refresh.setOnLoadMoreListener((OnLoadMoreListener) this);

        onlineList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and the first page later replaces its contents through
        // setNewInstance.
        mAdapter = new OnLineAdapter(new ArrayList<>());
        // The response callback writes into mAdapter, which already exists at this point, so it
        // does not matter that setAdapter runs after the request is sent.
        getOnlineList();
        onlineList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OnlineBean item = (OnlineBean) adapter.getItem(position);
                Log.d("onItemClick()", index + "=index");
                int user_id = item.getUser_id();
                // The invite is sent only when the intent carried a room id; user id and seat go
                // to the presenter as strings, so user 42 on seat 3 becomes "42", room_id, "3".
                if (!TextUtils.isEmpty(String.valueOf(user_id)) && !TextUtils.isEmpty(room_id)) {
                    presenter.setInviteUp(String.valueOf(user_id), room_id, String.valueOf(index));
                }
            }
        });
    }

    /**
     * Requests the current page (1 on first use) for the room held by RoomBaseNew and replaces the
     * whole list with the result.
     */
    private void getOnlineList() {
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(),
                page, new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    public void success(List<OnlineBean> data, boolean hasMore) {
                        mAdapter.setNewInstance(data);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; on error it is stepped back, so if page 2 fails
        // the field returns to 1 and the next load-more asks for page 2 again.
        page++;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(),
                page, new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    public void success(List<OnlineBean> data, boolean hasMore) {
                        // Both branches stop the load-more footer, so it does not keep spinning.
                        if (hasMore) {
                            mAdapter.addData(data);
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void error() {
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts paging from the first page, and its result replaces the whole list.
        page = 1;
        ApiFactory.getInstance().getOnline(RoomBaseNew.getInstance().getRoomId(),
                page, new BaseEntityListObserver<OnlineBean>() {
                    @Override
                    public void success(List<OnlineBean> data, boolean hasMore) {
                        mAdapter.setNewInstance(data);
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @Override
    public void getInviteUpChange() {
        // Called through the contract by the presenter after the invite request; it only closes
        // this screen.
        finish();
    }
}
