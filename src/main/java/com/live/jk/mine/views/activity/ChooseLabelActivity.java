/*
 * Lets the user pick at most two labels from a three-column grid and hands them to a presenter for
 * saving. Taps toggle the checked flag on entries of the labels list, and commit passes that same
 * list to ChooseLabelPresenter.submitLabels. showLabels and returnResult are the view-side
 * methods: one puts label data into the grid, the other finishes the screen with the saved ids.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.entity.ChooseLabelEntity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ToastUtil;
import unnamed.ChooseLabelAdapter;
import unnamed.ChooseLabelView;
import unnamed.ChooseLabelPresenter;

public class ChooseLabelActivity extends BaseActivity implements OnItemClickListener, ChooseLabelView {

    @BindView(R.id.rv_choose_label)
    RecyclerView recyclerView;

    private List<ChooseLabelEntity> labels = new ArrayList<>();

    ChooseLabelAdapter adapter;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * Returns a ChooseLabelPresenter, the type that commit casts the inherited presenter field to.
     */
    public ChooseLabelPresenter createPresenter() {
        return new ChooseLabelPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Three labels per row. The adapter is built on labels, so positions in onItemClick index
        // that list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ChooseLabelAdapter(labels);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_choose_label;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Submits the whole labels list, checked and unchecked alike; the checked flags carry the
     * user's choice.
     */
    @OnClick(R.id.btn_commit_choose_label)
    void commit() {
        ((ChooseLabelPresenter) presenter).submitLabels(labels);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unchecking is always allowed; checking first counts the entries already checked. For
        // example, with two checked, tapping a third only shows the limit notice, while tapping
        // one of the two unchecks it and frees a slot.
        ChooseLabelEntity label = labels.get(position);
        if (label.isChecked()) {
            label.setChecked(false);
            adapter.notifyDataSetChanged();
        } else {
            int count = 0;
            for (ChooseLabelEntity entity : labels) {
                if (entity.isChecked()) {
                    count++;
                }
            }
            if (count >= 2) {
                ToastUtil.logInfo("最多仅能选择两个标签");
            } else {
                label.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showLabels(List<ChooseLabelEntity> labels) {
        adapter.replaceData(labels);
    }

    /**
     * The caller must read EDIT_LABEL_RESULT_CODE and extra "0x009" to get the chosen label ids.
     */
    public void returnResult(String labelIds) {
        ToastUtil.logInfo("保存成功");
        Intent data = new Intent();
        data.putExtra("0x009", labelIds);
        setResult(ExtraConstant.EDIT_LABEL_RESULT_CODE, data);
        finish();
    }
}
