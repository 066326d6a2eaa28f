/*
 * Builds the queue dialog in code and loads the queue from the server each time its view is
 * created. setData must run before the dialog is shown, because onCreateView reads roomId and
 * isShow from the arguments; isShow is passed to the adapter and decides whether the cancel button
 * exists. applayList can be called again from outside to refresh the list once the view exists.
 * Both network results reach the host only through the OnQueueListenerer. onStart makes the window
 * a full-width bottom sheet.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.adapter.LineUpAdapter;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.net.ApiFactory;

import unnamed.DensityUtil;

/**
 * The speed-dating room's queue for the seats. The host sees the queue; anyone else can also
 * leave it. The queue length and a cancelled application go to the OnQueueListenerer.
 */
public class LineUpDialog extends DialogFragment {
    private Context context;
    private String roomId;
    private boolean isShow;
    private LineUpAdapter adapter;
    /**
     * Optional; every callback checks it for null, so without a listener the list still loads but
     * the count and the cancel go unreported.
     */
    private OnQueueListenerer listener;

    public interface OnQueueListenerer {
        void queueCount(int queueCount);

        void cancelApply();
    }

    /**
     * The system re-creates the dialog with this constructor; onCreateView then takes the host's
     * context.
     */
    public LineUpDialog() {
    }

    public LineUpDialog(Context context) {
        this.context = context;
    }

    /**
     * roomId and isShow are kept in the arguments, so a dialog the system re-creates gets them
     * back in onCreateView.
     */
    public void setData(String roomId, boolean isShow) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putBoolean("isShow", isShow);
        setArguments(bundle);
    }

    public void setOnQueueListenerer(OnQueueListenerer listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = requireContext();
        }
        // Requires setData to have run; its bundle always holds both keys, so both values come
        // back exactly as they were set.
        roomId = getArguments().getString("roomId");
        isShow = getArguments().getBoolean("isShow");
        int padding = DensityUtil.dp2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("排麦列表");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LineUpAdapter(isShow);
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(320)));
        // Only when isShow is false is the cancel button added, below the list.
        if (!isShow) {
            TextView cancel = new TextView(context);
            cancel.setText("取消排麦");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.parseColor("#FF5E8B"));
            cancel.setPadding(0, padding, 0, 0);
            cancel.setOnClickListener(v -> cancelLineUp());
            layout.addView(cancel);
        }
        applayList();
        return layout;
    }

    /**
     * Loads the queue again.
     */
    public void applayList() {
        // Before onCreateView the adapter is null, so an early call from the host does nothing
        // instead of sending a request whose result would have nowhere to go.
        if (adapter == null) {
            return;
        }
        // Only page 1 is requested; later pages of the queue are never fetched here.
        ApiFactory.getInstance().applayUpSeatList(roomId, 1, new BaseEntityObserver<UpSeatListBean>() {
            @Override
            protected void success(UpSeatListBean data) {
                adapter.setNewInstance(data.getList());
                if (listener != null) {
                    // The count reported is data.getCount() from the server, not the size of the
                    // list put into the adapter.
                    listener.queueCount(data.getCount());
                }
            }
        });
    }

    /**
     * On success only the listener is told; the dialog neither closes nor reloads the list itself,
     * so the host decides what happens next.
     */
    private void cancelLineUp() {
        ApiFactory.getInstance().cancelApply(roomId, new BaseEntityObserver() {
            @Override
            protected void success(Object data) {
                if (listener != null) {
                    listener.cancelApply();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
