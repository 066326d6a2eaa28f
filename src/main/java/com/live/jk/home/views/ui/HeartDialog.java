package com.live.jk.home.views.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.home.adapter.HeartAdapter;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.room.entity.RoomHeartBean;

import java.util.List;

import unnamed.BaseDialogFragment;

/**
 * Heart values of the current room: the gifts each seat has received, loaded each time the
 * dialog opens.
 */
public class HeartDialog extends BaseDialogFragment {
    private final Context context;
    private HeartAdapter adapter;

    public HeartDialog(Context context) {
        this.context = context;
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
        View view = inflater.inflate(R.layout.dialog_heart, container);
        RecyclerView recyclerView = view.findViewById(R.id.rv_heart);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HeartAdapter();
        recyclerView.setAdapter(adapter);
        ApiFactory.getInstance().roomSeatGiftList(RoomBaseNew.getInstance().getRoomId(), new BaseLablebserver<RoomHeartBean>() {
            @Override
            public void success(List<RoomHeartBean> list) {
                adapter.setList(list);
            }
        });
        return view;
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
}
