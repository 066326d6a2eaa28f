/*
 * Room blacklist management screen. init fetches the room's current blacklist, and a send or Enter
 * action in the input field runs a user search of type "black". Search results fill a fresh
 * adapter that marks users already on the blacklist. Tapping a row's action toggles that user's
 * selected flag and asks the presenter to add or remove them. A successful change triggers a new
 * blacklist fetch, and setBlackList pushes the result into the adapter. The room id always comes
 * from the RoomBaseNew singleton.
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
import com.live.jk.home.contract.fragment.RoomBlackManagerContract;
import com.live.jk.home.presenter.fragment.RoomBlackManagerPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.SearchUserResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ToastUtil;

public class RoomBlackManagerFragment extends BaseFragment<RoomBlackManagerPresenter> implements RoomBlackManagerContract.View {
    @BindView(R.id.admin_list)
    RecyclerView recyclerView;
    @BindView(R.id.edtInput)
    EditText edtInput;

    private int type;
    private AddAdminUserAdapter mBlackAdapter;
    /**
     * Starts empty and is replaced, not filled, by setBlackList; each adapter built in
     * searchSuccess receives whichever list is current at that moment.
     */
    private List<SearchUserResponse> blackResponses = new ArrayList<>();

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_manager_control;
    }

    @Override
    public RoomBlackManagerPresenter initPresenter() {
        return new RoomBlackManagerPresenter(this);
    }

    @Override
    public void createView(View view) {
        super.createView(view);
        EditText editText = view.findViewById(R.id.edtInput);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A send action delivered without a KeyEvent runs the search directly; any other
                // null event returns false.
                if (event == null) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        presenter.getAllUser(edtInput.getText().toString().trim(), "black");
                        return true;
                    }
                    return false;
                }
                // With a KeyEvent, send or Enter is consumed on both key down and key up, but the
                // search runs only on ACTION_UP, so one press of Enter searches exactly once.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(getActivity());
                        presenter.getAllUser(edtInput.getText().toString().trim(), "black");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void init() {
        super.init();
        // Loads the blacklist before any search, so the first result set can already mark
        // blacklisted users.
        presenter.getBlackList(RoomBaseNew.getInstance().getRoomId());
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void searchSuccess(List<SearchUserResponse> responses) {
        // A new adapter and layout manager are installed on every search, so any earlier adapter,
        // with its click listener, is replaced rather than updated.
        mBlackAdapter = new AddAdminUserAdapter(new ArrayList<>(), 1, blackResponses);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mBlackAdapter);
        mBlackAdapter.setNewData(responses);
        mBlackAdapter.addChildClickViewIds(R.id.tv_opt_name);
        // The toggle is decided by the row's local selector flag, which is flipped before the
        // request is sent: a selected user gets "del", an unselected one gets "add". For example,
        // tapping an unselected user sets the flag to true and sends "add" for that user_id.
        mBlackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchUserResponse response = mBlackAdapter.getData().get(position);
            if (response.isSelector()) {
                response.setSelector(false);
                presenter.blackAccount(response.getUser_id(), "del", RoomBaseNew.getInstance().getRoomId());
            } else {
                response.setSelector(true);
                presenter.blackAccount(response.getUser_id(), "add", RoomBaseNew.getInstance().getRoomId());
            }
        });
    }

    /**
     * Before the first search mBlackAdapter is null, so only the field changes and the next
     * searchSuccess hands the list to its new adapter.
     */
    @Override
    public void setBlackList(List<SearchUserResponse> responses) {
        this.blackResponses = responses;
        if (mBlackAdapter != null) {
            mBlackAdapter.setContains(responses);
        }
    }

    @Override
    public void optSuccess() {
        ToastUtil.logInfo("操作成功!");
        presenter.getBlackList(RoomBaseNew.getInstance().getRoomId());
    }


    /**
     * Returns to the host's first panel; the host must be a RoomDetailActivity, or the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.txtCancel)
    void cancel() {
        ((RoomDetailActivity) getActivity()).showFragment(0);
    }
}
