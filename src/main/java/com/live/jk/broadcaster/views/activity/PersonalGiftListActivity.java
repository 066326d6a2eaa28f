/*
 * Shows a received list of gifts in a four-column grid with a back button. init() builds the
 * adapter and grid, then reads two intent extras: a serializable list becomes the adapter's data,
 * and an int is written into the total-count text. The presenter is created through
 * initPresenter() and bound to this activity as its view.
 */
package com.live.jk.broadcaster.views.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.GiftWallAdapter;
import unnamed.PersonalGiftListPresenter;
import unnamed.PersonalGiftListView;

public class PersonalGiftListActivity extends BaseActivity implements PersonalGiftListView {
    @BindView(R.id.srl_personal_gift_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_personal_gift_list)
    RecyclerView recyclerView;
    @BindView(R.id.gift_total_count)
    TextView giftTotalCount;
    private GiftWallAdapter adapter;

    @Override
    public Object initPresenter() {
        // Hands the base class a presenter constructed with this activity as its view.
        return createPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_personal_gift_list;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    public PersonalGiftListPresenter createPresenter() {
        return new PersonalGiftListPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        createHeaderView();
        adapter = new GiftWallAdapter(R.layout.gift_wall_item, new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The span count given to the decoration matches the grid's 4 columns, so gaps of 10dp are
        // computed per column. The true flag also adds outer edge spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10.0F), true));
        recyclerView.setAdapter(adapter);
        // This is a raw, unchecked cast. The extra must be a List of items the adapter accepts,
        // otherwise a ClassCastException is thrown.
        List dataList = (List) getIntent().getSerializableExtra("0x002");
        // The value defaults to 0 when the extra is absent. The "" prefix turns the int into a
        // string, so the text view shows, for example, "0".
        int anchorId = getIntent().getIntExtra("0x004", 0);
        giftTotalCount.setText("" + anchorId);
        adapter.setNewData(dataList);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_head_personal_gift_list, null);
    }
}
