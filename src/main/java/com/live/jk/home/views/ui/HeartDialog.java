/*
 * Builds a bottom sheet entirely in code: a white vertical layout with a centered title and a
 * RecyclerView 320 units tall, fed by HeartAdapter. onCreateView creates the adapter and then
 * starts the request for the current room's seat gift list. The success callback of that request
 * replaces the adapter's items. onStart then stretches the dialog window to full width, wraps its
 * height and pins it to the bottom.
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

import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.home.adapter.HeartAdapter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.room.entity.RoomHeartBean;

import java.util.List;

import unnamed.DensityUtil;

/**
 * The heart values of the room's seats: the gifts each seat has received, loaded when shown.
 */
public class HeartDialog extends DialogFragment {
    /**
     * Set by the one-argument constructor, or filled from requireContext() in onCreateView when
     * the dialog was made with the empty constructor.
     */
    private Context context;
    private HeartAdapter adapter;

    /**
     * The system re-creates the dialog with this constructor; onCreateView then takes the host's
     * context.
     */
    public HeartDialog() {
    }

    public HeartDialog(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            context = requireContext();
        }
        int padding = DensityUtil.dp2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("心动值");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before loadHeart runs, because the success callback writes
        // straight into it.
        adapter = new HeartAdapter();
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(320)));
        loadHeart();
        return layout;
    }

    private void loadHeart() {
        // The room id is read from the RoomBaseNew singleton at request time, so the list matches
        // whatever room that singleton holds when the view is created.
        ApiFactory.getInstance().roomSeatGiftList(RoomBaseNew.getInstance().getRoomId(), new BaseLablebserver<RoomHeartBean>() {
            @Override
            protected void success(List<RoomHeartBean> data) {
                adapter.setNewInstance(data);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // looked up only through a non-null dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
