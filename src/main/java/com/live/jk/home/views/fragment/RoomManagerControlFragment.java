/*
 * Lets the user search for users by typed text and add or remove each result as an admin of the
 * current room. init loads the room's current admins, and setAdminSuccess stores that list and
 * passes it to the results adapter. Pressing send or Enter in the input runs a search, and
 * searchSuccess shows the results. Tapping a row's option button asks the presenter to add or
 * remove that user, and optSuccess then reloads the admin list so the open adapter gets the new
 * one.
 */
package com.live.jk.home.views.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.home.adapter.AddAdminUserAdapter;
import com.live.jk.home.contract.fragment.RoomManagerControlContract;
import com.live.jk.home.presenter.fragment.RoomManagerControlPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.BaseFragment;
import unnamed.ToastUtil;

public class RoomManagerControlFragment extends BaseFragment<RoomManagerControlPresenter> implements RoomManagerControlContract.View {
    @BindView(R.id.admin_list)
    RecyclerView recyclerView;
    @BindView(R.id.edtInput)
    EditText edtInput;


    private AddAdminUserAdapter mAdminAdapter;
    public static int CONTROL_BLACK = 1;
    public static int CONTROL_ADMIN = 2;
    private int type;
    private String value;
    /**
     * Starts empty, so a search that finishes before the admin list arrives still passes a
     * non-null list. setAdminSuccess replaces this list instead of merging into it.
     */
    private List<SearchUserResponse> adminResponses = new ArrayList<>();

    @Override
    public RoomManagerControlPresenter initPresenter() {
        return new RoomManagerControlPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_manager_control;
    }

    @Override
    public void init() {
        super.init();
        // Only the admin list is requested here; search results arrive after the user submits
        // text.
        presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
    }

    @Override
    public void createView(View view) {
        super.createView(view);
        ((EditText) view.findViewById(R.id.edtInput)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An action raised by the soft keyboard itself may come without a key event. Of
                // those, only the send action starts a search.
                if (event == null && actionId != EditorInfo.IME_ACTION_SEND) {
                    return false;
                }
                // A hardware Enter sends ACTION_DOWN and then ACTION_UP. Both return true so
                // neither is passed on, but only the up event searches, so one press runs one
                // search. A send action with no event searches at once.
                if (actionId == EditorInfo.IME_ACTION_SEND || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        //答应键盘所做的动作
                        KeyboardUtils.hideSoftInput(getActivity());
                        // The trimmed text is sent with the fixed "admin" argument; an empty input
                        // is not filtered out here.
                        value = edtInput.getText().toString().trim();
                        presenter.getAllUser(value, "admin");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void searchSuccess(List<SearchUserResponse> list) {
        // Each search builds a fresh adapter and layout manager, which drops earlier results and
        // listeners. The adapter gets the admin list known at that moment.
        mAdminAdapter = new AddAdminUserAdapter(new ArrayList<>(), 2, adminResponses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdminAdapter);
        mAdminAdapter.setNewData(list);
        mAdminAdapter.addChildClickViewIds(R.id.tv_opt_name);
        mAdminAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchUserResponse response = mAdminAdapter.getData().get(position);
            // The tapped row's isSelector decides the operation: a selected row sends del, and any
            // other row sends add.
            if (mAdminAdapter.getData().get(position).isSelector()) {
                presenter.optAdmin(response.getUser_id(), "del");
            } else {
                presenter.optAdmin(response.getUser_id(), "add");
            }
        });
    }

    @Override
    public void setAdminSuccess(List<SearchUserResponse> adminResponses) {
        // The null check covers an admin list that arrives before any search has created the
        // adapter; the next searchSuccess then uses the stored list.
        this.adminResponses = adminResponses;
        if (mAdminAdapter != null)
            mAdminAdapter.setContains(adminResponses);
    }

    @Override
    public void optSuccess() {
        ToastUtil.logInfo("操作成功!");
        // Reloading ends in setAdminSuccess, which pushes the updated admin list into the open
        // adapter.
        presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
    }

    @OnClick(R.id.txtCancel)
    void cancel() {
        // Returns the host activity to its fragment index 0. The cast requires the host to be
        // RoomDetailActivity.
        RoomDetailActivity activity = (RoomDetailActivity) getActivity();
        activity.showFragment(0);
    }
}
