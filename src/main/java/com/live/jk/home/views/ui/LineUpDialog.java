package com.live.jk.home.views.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.adapter.LineUpAdapter;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.net.ApiFactory;

import unnamed.BaseDialogFragment;

/**
 * Queue for the seats of a speed-dating room. The host (isShow) sees who waits; an audience member
 * waiting in it can cancel the application. The listener hears the queue length (-1 when empty)
 * and a cancel.
 */
public class LineUpDialog extends BaseDialogFragment {
    private final Context context;
    private String roomId;
    private boolean isShow;
    private LineUpAdapter adapter;
    private TextView countView;
    private OnQueueListenerer onQueueListenerer;

    public LineUpDialog(Context context) {
        this.context = context;
    }

    public void setData(String roomId, boolean isShow) {
        this.roomId = roomId;
        this.isShow = isShow;
    }

    public void setOnQueueListenerer(OnQueueListenerer onQueueListenerer) {
        this.onQueueListenerer = onQueueListenerer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.giftDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_line_up, container);
        countView = view.findViewById(R.id.tv_queue_count);
        RecyclerView recyclerView = view.findViewById(R.id.rv_line_up);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LineUpAdapter(isShow);
        recyclerView.setAdapter(adapter);
        View cancelView = view.findViewById(R.id.tv_cancel_apply);
        cancelView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        cancelView.setOnClickListener(v -> cancelApply());
        applayList();
        return view;
    }

    /**
     * Reloads the queue; does nothing before the dialog's views exist.
     */
    public void applayList() {
        if (adapter == null) {
            return;
        }
        ApiFactory.getInstance().applayUpSeatList(roomId, 1, new BaseEntityObserver<UpSeatListBean>() {
            @Override
            protected void success(UpSeatListBean data) {
                adapter.setList(data.getList());
                countView.setText(String.valueOf(data.getCount()));
                if (onQueueListenerer != null) {
                    onQueueListenerer.queueCount(data.getCount() > 0 ? data.getCount() : -1);
                }
            }
        });
    }

    private void cancelApply() {
        ApiFactory.getInstance().cancelApply(roomId, new BaseEntityObserver() {
            @Override
            protected void success(Object o) {
                if (onQueueListenerer != null) {
                    onQueueListenerer.cancelApply();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface OnQueueListenerer {
        void queueCount(int queueCount);

        void cancelApply();
    }
}
