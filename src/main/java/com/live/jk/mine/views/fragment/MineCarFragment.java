/*
 * Shows the user's owned cars in a three-column pull-to-refresh grid and lets them equip or
 * unequip one. The presenter from initPresenter loads the list through loadCar and returns it
 * through showCarList, which fills the CarAdapter and highlights the row whose name equals
 * carName. Choosing a car in the adapter's select listener highlights it and stores its id in
 * selectedCarId. It then asks the presenter to apply it and posts event 2224 with the car. The
 * close button cancels whatever id selectedCarId holds. Plain item taps only post events and never
 * call the presenter.
 */
package com.live.jk.mine.views.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.home.views.ui.GridAddHeadItemDecoration;
import com.live.jk.mine.entity.UserCarBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BasePresenter;
import unnamed.CarAdapter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.MineCarPresenter;
import unnamed.MineCarView;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineCarFragment extends BaseFragment implements OnItemClickListener, MineCarView, OnRefreshLoadMoreListener {


    /**
     * Both pull-down refresh and pull-up load-more on this layout reload the full list, which
     * showCarList then replaces.
     */
    @BindView(R.id.car_freshLayout)
    SmartRefreshLayout car_freshLayout;
    /**
     * Every later cast of presenter to MineCarPresenter depends on this returning that type.
     */
    @Override
    public Object initPresenter() {
        return createPresenter();
    }
    /**
     * Both overloads cast and forward to bindPresenter, which does nothing; any other presenter
     * type throws ClassCastException here.
     */
    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((MineCarPresenter)presenter);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((MineCarPresenter) presenter);
    }
    private CarAdapter adapter;
    @BindView(R.id.mine_car_recycleview)
    RecyclerView mine_car_recycleview;
    /**
     * Name that showCarList compares with each record's getName() to preselect a row; null or
     * empty skips preselection.
     */
    private final String carName;
    /**
     * Read only in init, and only for emptiness, to decide the close button's starting visibility.
     */
    private final String equippedCarId;
    /**
     * Chains with nulls, so nothing is preselected and the close button starts hidden.
     */
    public MineCarFragment() {
        this(null, null);
    }

    public MineCarFragment(String carName, String equippedCarId){

        this.carName = carName;
        this.equippedCarId = equippedCarId;
    }

    public MineCarPresenter createPresenter() {
        return new MineCarPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The adapter exists only after init, so showCarList and hideCloseButton must not run
        // before it.
        adapter = new CarAdapter(R.layout.dress_up_item);
        setupGrid();
        mine_car_recycleview.setAdapter(adapter);
        car_freshLayout.setOnRefreshLoadMoreListener(this);
        car_freshLayout.setOnRefreshListener((OnRefreshListener) this);

        adapter.setOnCarSelectListener(new CarAdapter.CarSelectListener() {
            @Override
            public void onCarSelected(UserCarBean.ListBean car,int position) {
                // Redrawing every row, not just this one, clears the highlight on the previously
                // selected position.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // Kept so that BuyCloseGoods later cancels this same car.
                selectedCarId = String.valueOf(car.getId());

                ((MineCarPresenter)presenter).useGoods(String.valueOf(car.getId()),"car","apply");
                //发布消息
                MessageEvent<UserCarBean.ListBean>messageEvent = new MessageEvent<>(2224);
                // Event 2224 carries the chosen car as its payload.
                messageEvent.setData(car);
                EventBusUtil.post(messageEvent);

            }
        });

        adapter.setOnItemClickListener(this);

        // TextUtils.isEmpty treats null and "" alike, so either value hides the button.
        if (!TextUtils.isEmpty(equippedCarId)){
            buy_btn_closegoods.setVisibility(View.VISIBLE);
        }else {
            buy_btn_closegoods.setVisibility(View.GONE);
        }

        // The empty-state layout stays hidden until showCarList knows whether any cars came back.
        no_data_layout.setVisibility(View.GONE);


    }

    private void setupGrid() {
        // The decoration receives the same column count of 3 and a 2dp value converted to pixels.
        GridLayoutManager manager = new GridLayoutManager(activity,3);
        mine_car_recycleview.setLayoutManager(manager);
        mine_car_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, SizeUtils.dp2px(2.0F), true,3));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MineCarPresenter)presenter).loadCar();
        // The indicator is ended as soon as the request is issued, not when showCarList runs.
        car_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MineCarPresenter)presenter).loadCar();
        car_freshLayout.finishRefresh();
    }



    @Override
    public int setLayoutRes() {
        return R.layout.fragment_mine_car;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter parameter shadows the field; the row comes from the list the click came
        // from.
        UserCarBean.ListBean car = (UserCarBean.ListBean)adapter.getData().get(position);
        // Rows with an svga always post 2224 with data. Otherwise, position 0 posts 2223 with no
        // payload and other positions post 2224. Example: tapping row 0 with an empty svga posts
        // only 2223, but tapping row 2 with an empty svga posts 2224.
        if (!TextUtils.isEmpty(car.getSvga()) ){
            //发布消息
            MessageEvent<UserCarBean.ListBean>messageEvent = new MessageEvent<>(2224);
            messageEvent.setData(car);
            EventBusUtil.post(messageEvent);

        }else {
            if (position == 0) {
                //发布消息
                MessageEvent carImageMessageEvent = new MessageEvent(2223);
                EventBusUtil.post(carImageMessageEvent);

            } else {

                //发布消息
                MessageEvent<UserCarBean.ListBean>messageEvent = new MessageEvent<>(2224);
                messageEvent.setData(car);
                EventBusUtil.post(messageEvent);

            }
        }
    }
    public void showCarList(UserCarBean data) {

        // A new list on each call makes setList replace the grid contents instead of appending to
        // them.
        List<UserCarBean.ListBean> records = new ArrayList<>();
        List<UserCarBean.ListBean> carList = data.getList();

        mine_car_recycleview.setVisibility(View.VISIBLE);
        // data and its getList() must both be non-null here.
        if (carList.size() > 0){
            no_data_layout.setVisibility(View.GONE);

            records.addAll(carList);
        }else {
            no_data_layout.setVisibility(View.VISIBLE);
        }

        // With no cars this sets an empty list, which clears any rows from an earlier load.
        adapter.setList(records);

        if (!TextUtils.isEmpty(carName)){

            // The loop never breaks, so with duplicate names the last match sets both the
            // highlight and selectedCarId; every record's getName() must be non-null.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getName().equals(carName)){
                    selectedCarId = String.valueOf(records.get(i).getId());
                    adapter.setSelectedPosition(i);
                    adapter.notifyDataSetChanged();

                }

            }

        }


    }

    @BindView(R.id.buy_btn_closegoods)
    ImageView buy_btn_closegoods;

    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;

    /**
     * Changes only visibility; the selection and selectedCarId are left as they are.
     */
    public void showCloseButton() {

        buy_btn_closegoods.setVisibility(View.VISIBLE);


    }

    /**
     * Position -1 clears the highlight, and event 2223 is posted with no payload; selectedCarId
     * keeps its last value.
     */
    public void hideCloseButton() {

        buy_btn_closegoods.setVisibility(View.GONE);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        EventBusUtil.post(new MessageEvent(2223));
    }
    /**
     * Null until a car is selected or preselected, and passed unchanged to the cancel request.
     */
    private String selectedCarId;
    /**
     * The click reaches this method through the debounced listener that the view binding installs.
     */
    @OnClick(R.id.buy_btn_closegoods)
    public void BuyCloseGoods(){
        ((MineCarPresenter)presenter).useGoods(selectedCarId,"car","cancel");
    }

    // Nothing to bind; the presenter comes from initPresenter().
    public void bindPresenter(MineCarPresenter presenter) {
    }

}
