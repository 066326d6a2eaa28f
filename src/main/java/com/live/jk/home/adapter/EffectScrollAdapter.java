/*
 * Feeds a scrolling strip of arrival effects: each row builds a bubble through BubbleHelper from
 * the sender's effect image, nickname, a fixed arrival text, rich badge image and avatar. setData
 * replaces the data wholesale, and getData returns the message at the position most recently
 * bound.
 */
package com.live.jk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.im.ChatMultiMessage;

import java.util.List;

import unnamed.BubbleHelper;

public class EffectScrollAdapter extends RecyclerView.Adapter<EffectScrollAdapter.ItemViewHolder> {

    private List<ChatMultiMessage> mData;

    private final Context mContext;


    public EffectScrollAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to the caller's list itself and redraws every row.
     */
    public void setData(List<ChatMultiMessage> dataList) {
        mData = dataList;
        notifyDataSetChanged();
    }

    /**
     * Updated in onBindViewHolder to the bound holder's position, so it follows the last row
     * bound.
     */
    int mPosition = 0;

    public ChatMultiMessage getData() {
        return mData.get(mPosition);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_scroll_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int i) {
        final ChatMultiMessage gift = mData.get(i);
        // The rich and effect images default to empty strings when the sender has no such object,
        // so the bubble is still built.
        String rich_start = "";
        if (gift.getData().getFrom_account().getRich() != null) {
            rich_start = gift.getData().getFrom_account().getRich().getImage();
        }
        String nickName = gift.getData().getFrom_account().getUser_nickname();
        String avatar = gift.getData().getFrom_account().getUser_avatar();
        String effect = "";
        if(gift.getData().getFrom_account().getEffect() != null){
            effect = gift.getData().getFrom_account().getEffect().getImage();
        }
        BubbleHelper.showDualAvatarBubble(mContext, viewHolder.effect_scroll_layout,effect , nickName , "来了~~", rich_start ,avatar  );
        mPosition = viewHolder.getPosition();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout effect_scroll_layout;
        private final LinearLayout test_linl;

        public ItemViewHolder(View itemView) {
            super(itemView);
            effect_scroll_layout = itemView.findViewById(R.id.effect_scroll_layout);
            test_linl = itemView.findViewById(R.id.test_linl);
        }
    }
}
