package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.net.response.InteractionResponse;

import java.util.List;

import unnamed.InteractionAdapter;

/**
 * Grid of the room's interactions (four to a row) in the interaction dialog; tapping one hands it
 * to the listener.
 */
public class InteractionPagerLayout extends FrameLayout {
    private final RecyclerView recyclerView;

    public InteractionPagerLayout(Context context) {
        this(context, null);
    }

    public InteractionPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<InteractionResponse.DataBean> data, OnInteractionListener listener) {
        InteractionAdapter adapter = new InteractionAdapter(data);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener != null) {
                listener.roomLayoutGiftClickCallback(data.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public interface OnInteractionListener {
        void roomLayoutGiftClickCallback(InteractionResponse.DataBean bean);
    }

    /**
     * What the audio rooms implement.
     */
    public interface PagerListener extends OnInteractionListener {
    }

    /**
     * What the single video room implements.
     */
    public interface PagerCallback extends OnInteractionListener {
    }
}
