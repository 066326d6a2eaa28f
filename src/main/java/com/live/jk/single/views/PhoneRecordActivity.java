/*
 * Screen listing call records, with pull-to-refresh, single and bulk deletion behind confirmation
 * dialogs, and a call-back action for each record. onCreate sets up the list with an empty adapter
 * and fetches the records once. After that, every change goes through loadRecords, which replaces
 * the adapter's data and ends the refresh animation. Deletions ask for confirmation with a
 * CommonDialog, and the list is reloaded only when the server reports success.
 */
package com.live.jk.single.views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.single.entity.SingleConnect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CommonDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PhoneRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PhoneRecordActivity extends AppCompatActivity implements OnLoadMoreListener,OnRefreshListener {

    RecyclerView recordList;
    SmartRefreshLayout refreshLayout;
    private PhoneRecordAdapter recordAdapter;
    private DefaultTitleLayout titleLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_record);
        recordList = findViewById(R.id.phone_record_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        titleLayout = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        // Starts empty so the list can be shown before the first fetch returns; setNewInstance
        // later swaps in the fetched list.
        recordAdapter = new PhoneRecordAdapter(new ArrayList<>());
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(recordAdapter);
        // First load, made without a refresh gesture, so unlike loadRecords it does not call
        // finishRefresh.
        ApiFactory.getInstance().getPhoneRecordList(new BaseEntityListObserver<PhoneRecordBean>() {
            @Override
            public void success(List<PhoneRecordBean> pics,boolean hasMore) {
                // hasMore is not used; every fetch replaces the whole list.
                recordAdapter.setNewInstance(pics);
            }
        });
        // This activity implements both listener types and is registered as each.
        refreshLayout.setOnRefreshListener((OnRefreshListener)this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);
        // Paging is switched off, so only pull-to-refresh triggers a reload, and the whole list
        // comes in one request.
        refreshLayout.setEnableLoadMore(false);

        // Adapter callbacks: deleting a record asks for confirmation first, and calling a user
        // sends a video call request straight away.
        recordAdapter.setRecordListener(new PhoneRecordAdapter.RecordListener() {
            @Override
            public void onRecordDeleted(int recordId) {
                CommonDialog dialog = new CommonDialog(PhoneRecordActivity.this);
                dialog.setContent("确定删除记录？");
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // recordId is sent as a string; the list reloads only after the server
                        // confirms, so a failed delete leaves the row on screen.
                        ApiFactory.getInstance().deleteCall(""+recordId, new BaseObserver() {
                            @Override
                            public void success() {
                                loadRecords();
                            }
                        });
                    }
                });
                dialog.show();
            }

            @Override
            public void onCallUser(String userId) {
                // Sends a video call request to the record's user; the returned model is cast to
                // SingleConnect, so any other model type would throw ClassCastException.
                ApiFactory.getInstance().videoToUser("video",userId,new BaseEntityObserver() {
                    protected void handleConnect(SingleConnect connect) {

                    }

                    @Override
                    public void success(Object model) {
                        SingleConnect connect = (SingleConnect) model;
                        handleConnect(connect);
                    }
                });
            }
        });
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        titleLayout.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialog dialog = new CommonDialog(PhoneRecordActivity.this);
                dialog.setContent("确定删除全部记录？");
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Same delete endpoint with an empty ID string, sent from the delete-all
                        // prompt; the list reloads on success.
                        ApiFactory.getInstance().deleteCall("", new BaseObserver() {
                            @Override
                            public void success() {
                                loadRecords();
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Replaces all rows with a fresh fetch and then ends the refresh indicator; called on
     * pull-to-refresh and after each successful delete.
     */
    public void loadRecords(){
        ApiFactory.getInstance().getPhoneRecordList(new BaseEntityListObserver<PhoneRecordBean>() {
            @Override
            public void success(List<PhoneRecordBean> pics,boolean hasMore) {
                recordAdapter.setNewInstance(pics);
                refreshLayout.finishRefresh();
            }
        });
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRecords();
    }
}
