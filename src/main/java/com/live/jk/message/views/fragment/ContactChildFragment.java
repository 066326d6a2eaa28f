/*
 * Shows one paged list of contacts for a single contact type, and lets the user open a profile or
 * follow and unfollow from a button on each row. init passes the type to the presenter, connects
 * pull-to-refresh and load-more to presenter.refresh and presenter.loadMore, and starts an
 * automatic refresh. The presenter answers through showContacts and showMoreContacts. A tap on a
 * row's status icon asks the presenter to follow or unfollow, and followContact or unfollowContact
 * then move that row's status and redraw the list.
 */
package com.live.jk.message.views.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.net.response.ContactResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ContactChildPresenter;
import unnamed.ContactMessageAdapter;
import unnamed.NotificationTypeMarker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ContactChildFragment extends BaseFragment<ContactChildPresenter> implements OnItemChildClickListener, OnItemClickListener, NotificationTypeMarker, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.srl_contact_child)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_contact_child)
    RecyclerView recyclerView;
    private ContactMessageAdapter adapter;
    /**
     * Backing list given to the adapter at init; both click handlers read entries from it by
     * adapter position.
     */
    private List<ContactResponse> contacts = new ArrayList<>();
    private EContactType contactType;

    public ContactChildFragment(EContactType contactType) {
        this.contactType = contactType;
    }


    @Override
    public ContactChildPresenter initPresenter() {
        return new ContactChildPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_contact_child;
    }

    @Override
    public void init() {
        super.init();
        // Runs before autoRefresh below, so the presenter already holds the type when the first
        // load is triggered.
        presenter.setContactType(contactType);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        adapter = new ContactMessageAdapter(contacts);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Fires onRefresh straight away, so the first page loads without a pull gesture.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(this);
        // Only taps on this icon reach onItemChildClick; taps elsewhere on the row go to
        // onItemClick.
        adapter.addChildClickViewIds(R.id.iv_friend_status_contact_message);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    /**
     * A null list means the refresh failed: the header ends in its failure state and the current
     * rows stay. A non-null list replaces every row. refreshLayout is null-checked in case the
     * reply comes after the view binding's unbind has cleared it.
     */
    public void showContacts(List<ContactResponse> sessions) {
        if (sessions == null) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(false);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
            adapter.replaceData(sessions);
        }

    }

    /**
     * A null page ends load-more as failed and adds nothing. Otherwise the page is appended, and
     * when hasNext is false the footer switches to no-more-data, which stops further load-more
     * triggers.
     */
    public void showMoreContacts(List<ContactResponse> sessions, boolean hasNext) {
        if (sessions == null) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (refreshLayout != null && hasNext) {
                refreshLayout.finishLoadMore(true);
            } else if (refreshLayout != null) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.addData(sessions);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the row's user id to the profile screen under the "0x001" extra key.
        startActivity(new Intent(activity, PersonalActivity.class).putExtra("0x001", contacts.get(position).getUser_id()));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ContactResponse response = contacts.get(position);
        com.live.jk.manager.user.EContactType status = response.getStatus();
        // Followed contacts get unfollowed, all others get followed
        if (status == com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE || status == com.live.jk.manager.user.EContactType.CONTACT_ATTENTION_TYPE) {
            presenter.cancelAttentionUser(response, position);
        } else {
            presenter.attentionUser(response, position);
        }
    }

    /**
     * Called once a follow has succeeded. A contact with no relation becomes followed; any other
     * status, such as fan, becomes friend. The whole list is redrawn, not only the row at
     * position.
     */
    public void followContact(ContactResponse response, int position) {
        if (response.getStatus() == com.live.jk.manager.user.EContactType.CONTACT_NULL_TYPE) {
            response.setStatus(com.live.jk.manager.user.EContactType.CONTACT_ATTENTION_TYPE.getTypeKey());
        } else {
            response.setStatus(com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE.getTypeKey());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called once an unfollow has succeeded. A friend drops to fan; any other status, such as
     * followed, drops to no relation.
     */
    public void unfollowContact(ContactResponse response, int position) {
        if (response.getStatus() == com.live.jk.manager.user.EContactType.CONTACT_FRIEND_TYPE) {
            response.setStatus(com.live.jk.manager.user.EContactType.CONTACT_FANS_TYPE.getTypeKey());
        } else {
            response.setStatus(com.live.jk.manager.user.EContactType.CONTACT_NULL_TYPE.getTypeKey());
        }
        adapter.notifyDataSetChanged();
    }
}
