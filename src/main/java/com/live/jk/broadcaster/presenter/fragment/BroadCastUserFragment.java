/*
 * Shows users matching a search key in a list with pull-to-refresh and load-more. init binds the
 * list and adapter, starts a refresh, registers the fragment as both listeners and hands the key
 * to BroadCastUserPresenter. The refresh and load-more callbacks forward to the presenter, which
 * answers through onUsersRefreshed or onUsersLoaded. Tapping a row opens PersonalActivity for that
 * user.
 */
package com.live.jk.broadcaster.presenter.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.net.response.SearchUserResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.SearchUserAdapter;
import unnamed.BroadCastUserView;
import unnamed.BroadCastUserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class BroadCastUserFragment extends BaseFragment implements BroadCastUserView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchUserAdapter adapter;
    private String searchKey;

    /**
     * The key reaches the presenter only in init. The no-argument constructor leaves it null, and
     * null is then what the presenter gets.
     */
    public BroadCastUserFragment(String searchKey) {
        this.searchKey = searchKey;
    }

    public BroadCastUserFragment() {
    }

    @Override
    public void init() {
        super.init();
        adapter = new SearchUserAdapter(new ArrayList<>());
        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        userList.setAdapter(adapter);

        // autoRefresh starts a refresh as if the user had pulled; the refresh listener set next is
        // what turns it into an onRefresh call.
        refreshLayout.autoRefresh();
        // This fragment implements both interfaces; setOnRefreshListener and setOnLoadMoreListener
        // register it as each.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        ((BroadCastUserPresenter) presenter).setSearchKey(searchKey);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // BroadCastUserFragment.this.adapter picks the field, because the listener's own
                // adapter parameter shadows it. The user id goes out under "0x001", the same key
                // that CloseAllListActivity and CloseListActivity read a user id from.
                startActivity(new Intent(activity, PersonalActivity.class).putExtra("0x001", BroadCastUserFragment.this.adapter.getData().get(position).getUser_id()));


            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_broadcast_user;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BroadCastUserPresenter createPresenter() {
        return new BroadCastUserPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((BroadCastUserPresenter) presenter).refreshUsers();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((BroadCastUserPresenter) presenter).loadMoreUsers();
    }

    /**
     * Appends a further page after the current rows and closes the load-more footer.
     */
    public void onUsersLoaded(List<SearchUserResponse> users, boolean hasMore) {
        adapter.addData(users);
        refreshLayout.finishLoadMore();
    }

    /**
     * Replaces all rows with the first page and closes the refresh header, so a refresh does not
     * duplicate rows already shown.
     */
    public void onUsersRefreshed(List<SearchUserResponse> users) {
        adapter.setNewInstance(users);
        refreshLayout.finishRefresh();
    }
}
