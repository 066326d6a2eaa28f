/*
 * Shows the user's diamond and coin balances and a list of exchange combos with one selected at a
 * time. The selected combo id goes to DiamondToMoneyPresenter.convertDiamonds when the confirm
 * button in the list footer is pressed. Initial balances come from intent extras, while showCombos
 * and showBalance take later data. The selection is held both in the combos' check flags and in
 * selectedComboId; showCombos and onItemClick keep the two in step. The header's recharge text
 * opens PayActivity, and the title's right text opens the exchange record.
 */
package com.live.jk.mine.views.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.DiamondToMoneyAdapter;
import unnamed.DiamondToMoneyView;
import unnamed.DiamondToMoneyPresenter;

public class DiamondToMoneyActivity extends BaseActivity implements OnItemClickListener,
    DiamondToMoneyView {

  @BindView(R.id.rv_diamond_to_money)
  RecyclerView recyclerView;

  @BindView(R.id.content)
  DefaultTitleLayout defaultTitleLayout;

  @BindView(R.id.tv_diamond_head_diamond_to_money)
  TextView tvDiamond;

  @BindView(R.id.tv_money_head_diamond_to_money)
  TextView tvMoney;

  private List<ComboListResponse.Combo> combos = new ArrayList<>();
  private String selectedComboId;
  private DiamondToMoneyAdapter adapter;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  public DiamondToMoneyPresenter createPresenter() {
    return new DiamondToMoneyPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    defaultTitleLayout.setRightTextColor(getColor(R.color.color_444444));
    defaultTitleLayout.setRightTextSize(12);
    // Extra "0x002" feeds tvMoney and "0x003" feeds tvDiamond, the same pairing showBalance uses
    // with getCoin and getDot. A missing or empty extra shows a failure message instead.
    String coin = getIntent().getStringExtra("0x002");
    String dot = getIntent().getStringExtra("0x003");

    View head = createHeadView();
    View foot = createFootView();

    if (TextUtils.isEmpty(coin)) {
      tvMoney.setText("获取金币失败");
    } else {
      tvMoney.setText(coin);
    }

    if (TextUtils.isEmpty(dot)) {
      tvDiamond.setText("获取钻石失败");
    } else {
      tvDiamond.setText(dot);
    }

    head.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchActivity(PayActivity.class);
      }
    });

    // Reads selectedComboId at click time, so it sends the combo last chosen. Before any combo has
    // been shown or tapped, the value is null.
    foot.findViewById(R.id.iv_confirm_exchange).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((DiamondToMoneyPresenter) presenter).convertDiamonds(selectedComboId);
      }
    });

    adapter = new DiamondToMoneyAdapter(combos);
    adapter.setOnItemClickListener(this);
    // Header and footer are added as extra adapter rows around the combos.
    adapter.addHeaderView(head);
    adapter.addFooterView(foot);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public boolean isUseImmersion() {
    return true;
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_diamond_to_money;
  }

  public void showCombos(List<ComboListResponse.Combo> combos) {
    adapter.replaceData(combos);
    // Only index 0 is checked and recorded, so a fresh list starts with its first combo selected.
    // An empty list selects nothing and leaves selectedComboId as it was.
    for (int i = 0; i < combos.size(); i++) {
      ComboListResponse.Combo item = (ComboListResponse.Combo) adapter.getItem(i);
      if (i == 0) {
        selectedComboId = combos.get(i).getId();
        item.setCheck(true);
      }
    }
  }

  public void showBalance(DiamondToMoneyResponse response) {
    tvDiamond.setText(response.getDot());
    tvMoney.setText(response.getCoin());
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @OnClick(R.id.title_right)
  void clickDiamondToMoneyRecord() {
    launchActivity(DiamondToMoneyRecordActivity.class);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Clears every flag before checking the tapped one, so exactly one combo stays checked. For
    // example, tapping position 2 of four combos leaves only that item checked and stores
    // combos.get(2).getId().
    for (int i = 0; i < adapter.getData().size(); i++) {
      ComboListResponse.Combo item = (ComboListResponse.Combo) adapter.getItem(i);
      item.setCheck(false);
    }
    ComboListResponse.Combo item = (ComboListResponse.Combo) adapter.getItem(position);
    item.setCheck(true);
    adapter.notifyDataSetChanged();
    selectedComboId = combos.get(position).getId();
  }

  public View createHeadView() {
    return LayoutInflater.from(this).inflate(R.layout.layout_head_diamond_to_money, null);
  }

  public View createFootView() {
    return LayoutInflater.from(this).inflate(R.layout.layout_foot_diamond_to_money, null);
  }
}
