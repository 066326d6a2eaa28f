/*
 * Wraps another adapter and puts one header row before its items, holding the "all" entry.
 * Position 0 is the header and every later position is handed to the wrapped adapter shifted down
 * by one. For example, three inner items give a count of 4, and position 2 binds inner position 1.
 * Tapping the header calls the listener's getAll.
 */
package com.live.jk.home.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;

public class HomeHeadRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;// 头部视图类型
    private static final int TYPE_NORMAL = 1;// 正常视图类型
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int PRE_LOAD = 3;
    public static final int LOAD_STRAT = 4;
    /**
     * Records the last state given to setLoadState, starting as LOADING_COMPLETE.
     */
    private int loadState = LOADING_COMPLETE;
    private OnHomeHeadAllClick mOnHomeHeadAllClick;
    private RecyclerView.Adapter adapter;


    private void displayLoadingTip(int loadState) {
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        displayLoadingTip(this.loadState);
    }

    public HomeHeadRecycleAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_head_friend_all_item, parent, false);
            return new HomeHeadRecycleAdapter.HeadViewHolder(view);
        }
        // Every non-header row is created with TYPE_NORMAL, so the wrapped adapter always receives
        // view type 1 rather than its own types.
        return adapter.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeHeadRecycleAdapter.HeadViewHolder) {
            HomeHeadRecycleAdapter.HeadViewHolder headViewHolder = (HomeHeadRecycleAdapter.HeadViewHolder) holder;
            headViewHolder.setData();
            displayLoadingTip(loadState);
        } else {
            // The offset of one undoes the header, so inner positions run from 0 to the inner
            // count minus 1.
            adapter.onBindViewHolder(holder, position - 1);
        }

    }

    @Override
    public int getItemCount() {
        // Always one more than the inner count, so an empty inner adapter still shows the header.
        return adapter.getItemCount() + 1;
    }

    public void setOnHomeHeadAllClick(OnHomeHeadAllClick mOnHomeHeadAllClick) {
        this.mOnHomeHeadAllClick = mOnHomeHeadAllClick;
    }

    public interface OnHomeHeadAllClick {
        void getAll();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_NORMAL;
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout home_head_all_btn;

        public HeadViewHolder(View itemView) {
            super(itemView);
            home_head_all_btn = itemView.findViewById(R.id.home_head_all_btn);
        }

        public void setData() {
            // The listener is set on the whole header row, and the callback is read at tap time,
            // so one set after binding still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHomeHeadAllClick != null) {
                        mOnHomeHeadAllClick.getAll();
                    }

                }
            });
        }
    }
}
