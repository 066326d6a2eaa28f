/*
 * Shows the rooms for one room label as a pull-to-refresh, load-more list, and handles tapping a
 * room and the first-visit guide overlay. `getInstance` stores the label in the arguments, and
 * `onCreate` reads it back. `init` then builds the layout and asks `HomeChildPresenter` for page
 * 1. The presenter reports back through the `finish*` callbacks, which fill whichever adapter
 * `setMainItemLayout` created and close the refresh or load-more state. A tap on a room either
 * joins it through `RoomBaseNew` or first confirms leaving the current room. After that
 * confirmation, `leaveRoomSuccess` completes the join using the stored `mRoomId`. The guide
 * overlay hands its deferred room join to `handleMsg` through a `WeakHandler` message.
 */
package com.live.jk.home.views.fragment;

import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.home.adapter.HomeChildAdapter;
import com.live.jk.home.contract.fragment.HomeChildContract;
import com.live.jk.home.presenter.fragment.HomeChildPresenter;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.home.views.adapter.HomeFavoritesAdater;
import com.live.jk.home.views.ui.GridAddHeadItemDecoration;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.room.entity.RoomLableBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import zhy.com.highlight.HighLight;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PreferenceStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.WeakHandler;

import zhy.com.highlight.view.HightLightView;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class HomeChildFragment extends BaseFragment<HomeChildPresenter> implements OnItemClickListener, WeakHandler.MessageListener, OnLoadMoreListener, OnRefreshListener, HomeChildContract.View {

    private static final String POSITION_CURRENT = "position_current";
    private static final String ID_CURRENT = "ID_CURRENT";
    @BindView(R.id.rv_home_child)
    RecyclerView recyclerView;
    @BindView(R.id.srl_home_main)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_contain)
    RelativeLayout llContain;
    @BindView(R.id.child_no_data_layout)
    RelativeLayout child_no_data_layout;

    /**
     * Label this tab shows, read from the arguments in `onCreate`. `init`, `setMainItemLayout` and
     * both paging callbacks dereference it, so the fragment must be created through `getInstance`
     * with a label.
     */
    private RoomLableBean benas;
    /**
     * Delivers messages back to `handleMsg` on this fragment; the guide button uses it to postpone
     * joining the lead room.
     */
    private WeakHandler weakHandler;
    /**
     * Room id of the last tapped item, kept so `leaveRoomSuccess` knows which room to join once
     * the presenter has left the current one.
     */
    private String mRoomId;

    /**
     * Puts the label into the fragment arguments under "RoomLableBean", the same key `onCreate`
     * reads. Arguments are kept by Android when the fragment is recreated.
     */
    public static BaseFragment getInstance(RoomLableBean bean) {
        HomeChildFragment homeChildFragment = new HomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RoomLableBean", bean);
        homeChildFragment.setArguments(bundle);
        return homeChildFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            benas = bundle.getParcelable("RoomLableBean");
        }

        weakHandler = new WeakHandler(this);
    }

    /**
     * One-based page index sent with every request. `onRefresh` resets it to 1 and `onLoadMore`
     * increments it before asking. Example: a refresh followed by two load-mores requests page 3.
     */
    private int page = 1;

    public HomeChildFragment() {

    }

    private HomeChildAdapter adapter;
    private HomeFavoritesAdater homeFavoritesAdater;

    /**
     * Backing list handed to whichever adapter `setMainItemLayout` creates.
     */
    private List<HomeRoomResponse> list = new ArrayList<>();
    private int mPosition;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The cast assumes both adapters hold `HomeRoomResponse` items, which is how they are
        // built in `setMainItemLayout`.
        HomeRoomResponse homeRoomResponse = (HomeRoomResponse) baseQuickAdapter.getItem(i);
        mRoomId = (homeRoomResponse.getRoom_id());
        String roomuid = String.valueOf(homeRoomResponse.getRoom_id());
        // Id of the room the user is currently in according to `RoomBaseNew`; an empty value means
        // no room is joined.
        String id = RoomBaseNew.getInstance().getRoomId();

        // Only a different, non-empty current room triggers the dialog. Example: current "5",
        // tapped 7, so the dialog asks to leave; confirming calls the presenter, and
        // `leaveRoomSuccess` then joins 7. With no current room, or current "7", the code joins
        // "7" directly.
        if (!TextUtils.isEmpty(id) && !roomuid.equals(id)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setContent("是否立即退出当前房间\n并前往围观");
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    presenter.leeaveRoome(RoomBaseNew.getInstance().getRoomId());
                }
            });
            confirmDialog.show();
        } else {
            RoomBaseNew.getInstance().joinRoom(roomuid);
        }
    }

    @Override
    public int setLayoutRes() {

        return R.layout.fragment_home_child;
    }

    @Override
    public HomeChildPresenter initPresenter() {
        return new HomeChildPresenter(this);
    }


    @Override
    public void init() {
        super.init();
        setMainItemLayout();
        // Loads page 1 and records the label id in preferences under "type_id_index".
        presenter.getRoomList(page, benas.getId());
        PreferenceStore.getInstance().putString("type_id_index", benas.getId());
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);//加载
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);//刷新
    }

    private void setMainItemLayout() {
        // Labels whose name equals the collection or more string get a single-column list backed
        // by `homeFavoritesAdater`. Every other label gets a two-column grid backed by `adapter`.
        // Only one of the two adapter fields is created per fragment.
        if (benas.getName().equals(getString(R.string.collection_text)) || benas.getName().equals(getString(R.string.more_text))) {
            homeFavoritesAdater = new HomeFavoritesAdater(R.layout.home_child_favorite_more_item, list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(homeFavoritesAdater);
            homeFavoritesAdater.setOnItemClickListener(this);
        } else {
            adapter = new HomeChildAdapter(R.layout.rv_home_child, list);
            setTypeTwoLines();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    private void showYwGuideView(int yw_party_guide) {
    }

    private HighLight mHightLight;

    /**
     * Puts a rectangular highlight around the view with the given id and places
     * `child_item_view_guide` below it. `intercept(true)` makes the overlay take touches.
     * `autoRemove(false)` leaves it up until the guide button calls `remove()`.
     */
    public void showGuideView(int id) {
        RectLightShape po = new RectLightShape();
        OnBottomPosCallback to = new OnBottomPosCallback();

        mHightLight = new HighLight(getActivity())
                .autoRemove(false)

                .intercept(true)
                .addHighLight(id, R.layout.child_item_view_guide, to, po)
                .setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
                    @Override
                    public void onRemove() {


                    }
                })
                .setOnShowCallback(new HighLightInterface.OnShowCallback() {
                    @Override
                    public void onShow(final HightLightView hv) {
                    }
                })
                .setOnNextCallback(new HighLightInterface.OnNextCallback() {
                    @Override
                    public void onNext(HightLightView hv, View tipView, View highlightedView) {

                    }
                });

        mHightLight.show();

        // The button is looked up in the overlay view obtained after `show()`.
        ImageView btn_guid = mHightLight.getHightLightView().findViewById(R.id.btn_guid);
        btn_guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores in preferences that the home guide has been dismissed.
                PreferenceStore.getInstance().putString("is_new_user_home_guide", "0");

                PreferenceStore.getInstance().putInt("is_guide", 0);
                mHightLight.remove();
                String lead_id = PreferenceStore.getInstance().getString("lead_room_id", "0");
                // A lead room id is kept in preferences as text. A positive value is sent as
                // message 12 with the id under "roomID", and `handleMsg` joins that room. The
                // default "0" sends nothing. A non-numeric value makes `Integer.parseInt` throw
                // `NumberFormatException`.
                if (!TextUtils.isEmpty(lead_id) && Integer.parseInt(lead_id) > 0) {
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 12;
                    Bundle bundle = new Bundle();
                    bundle.putString("roomID", lead_id);
                    msg.setData(bundle);
                    // The one-millisecond delay runs the join on a later handler pass, after
                    // `remove()` has returned.
                    weakHandler.sendMessageDelayed(msg, 1);
                }

            }
        });
    }

    /**
     * Builds a white stroke paint 20 px wide. The dash array {20, 20} draws 20 px and skips 20 px
     * from phase 0, and a SOLID blur mask with radius 20 surrounds the stroke.
     */
    public static Paint getDashPaint() {
        Paint dashPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(20);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        dashPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        return dashPaint;
    }

    private void setTypeTwoLines() {
        // Two-column grid. Because `addItemDecoration` adds rather than replaces, this must run
        // once per `RecyclerView`, which `setMainItemLayout` ensures by calling it once from
        // `init`.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridAddHeadItemDecoration(
                2, DensityUtil.dp(2), true, 2));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void handleMsg(Message msg) {

        // Only what 12 is acted on; it comes from the guide button and carries the room id under
        // "roomID".
        switch (msg.what) {
            case 12:
                String roomID = msg.getData().getString("roomID");

                RoomBaseNew.getInstance().joinRoom(roomID);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request, so the presenter receives the next page number.
        page++;
        presenter.getRoomList(page, benas.getId());
        // Notifies `EventBus` subscribers with a code that differs from the one `onRefresh` posts.
        EventBusUtil.post(new MessageEvent(111259));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getRoomList(page, benas.getId());
        EventBusUtil.post(new MessageEvent(111258));

    }


    @Override
    public void finishLoadMore(List<HomeRoomResponse> body, boolean isMoreData) {
        // A null body ends load-more as failed. Otherwise the `isMoreData` flag decides between a
        // normal finish and the no-more-data state, which stops further load-more in
        // `SmartRefreshLayout`. The rows are then appended to the grid adapter.
        if (null == body) {
            refreshLayout.finishLoadMore(false);
        } else {
            if (isMoreData) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            adapter.addData(body);

        }
        // Runs on both paths, after the success or failure state has already been set above.
        refreshLayout.finishLoadMore();
    }

    /**
     * Replaces the grid rows. A null response returns before refreshLayout.finishRefresh() is called.
     */
    @Override
    public void finishRefresh(List<HomeRoomResponse> response) {
        if (response == null) {
            setEmptyView();
            return;
        }
        refreshLayout.finishRefresh();
        // An empty list sets the empty view only when the adapter holds no rows. Example: with 10
        // rows already shown, an empty refresh leaves those 10 rows visible.
        if (response.size() <= 0) {
            setEmptyView();
        } else {
            if (response != null && response.size() > 0) {
                child_no_data_layout.setVisibility(View.GONE);
                // `setList` replaces every row. Then `setPartyGuide` attaches the guide callback
                // for the newly bound rows.
                adapter.setList(response);
                setPartyGuide();
            } else {
                setEmptyView();
                adapter.setList(null);
            }
        }

    }

    private void setPartyGuide() {
        adapter.setOnItemGuideListener(new HomeChildAdapter.OnItemGuideListener() {
            @Override
            public void setHomeGuide(View view, int viewId, String roomId) {
                // `post` queues the work on the view's UI thread instead of running it inside the
                // adapter's bind call.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        String lead_party_room_id = PreferenceStore.getInstance().getString("lead_room_id", "0");
                        switch ("2") {
                            case "1":
                            case "2":
                                break;
                            default:
                                if (PreferenceStore.getInstance().getString("is_new_user_home_guide", "1").equals("1")) {//第一次进入
                                    showGuideView(viewId);
                                } else {
                                    if (PreferenceStore.getInstance().getInt("is_guide", 0) == 1) {
                                        if (!TextUtils.isEmpty(lead_party_room_id) && Integer.parseInt(lead_party_room_id) > 0) {
                                            PreferenceStore.getInstance().putString("lead_room_id", "0");
                                            RoomBaseNew.getInstance().joinRoom(lead_party_room_id);
                                        }
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Acts only on the grid adapter, does nothing when it is null, and shows the empty layout only
     * when that adapter has no rows. The layout is inflated without a parent.
     */
    private void setEmptyView() {
        if (adapter != null) {
            if (adapter.getData().size() == 0) {
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_layout, null);
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse) {
        // Opens `CreateRoomActivity` with the permission response attached under the extra key
        // "0x031".
        startActivity(new Intent(activity, CreateRoomActivity.class).putExtra("0x031", checkCreateResponse));
    }

    @Override
    public void finishFavotiteAndMoreRefresh(List<HomeRoomResponse> response) {
        // Closes the refresh state for the single-column list. An empty response clears the list
        // with `setNewInstance(null)` and shows the empty layout; any other response replaces the
        // rows.
        refreshLayout.finishRefresh();
        if (response.size() == 0) {
            homeFavoritesAdater.setNewInstance(null);
            if (homeFavoritesAdater != null) {
                if (response.size() == 0) {
                    View emptyView = getLayoutInflater().inflate(R.layout.common_empty_layout, null);
                    homeFavoritesAdater.setEmptyView(emptyView);
                }
            }
        } else {
            if (response != null && response.size() > 0) {
                homeFavoritesAdater.setList(response);
            } else {
                homeFavoritesAdater.setList(null);
            }
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishFavotiteAndMoreLoadMore(List<HomeRoomResponse> body, boolean isMoreData) {
        // A null body ends load-more as failed; otherwise rows are appended to the list adapter
        // after the more-data flag picks the finish state.
        if (null == body) {
            refreshLayout.finishLoadMore(false);
            setEmptyView();
        } else {
            if (isMoreData) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            homeFavoritesAdater.addData(body);

        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void leaveRoomSuccess() {
        // Second half of the confirm path in `onItemClick`: after the presenter reports leaving,
        // the room tapped earlier is joined.
        RoomBaseNew.getInstance().joinRoom(mRoomId);
    }

    @Override
    public void getHomeIndexRoomSuccess(List<HomeRoomResponse> data) {

    }
}
