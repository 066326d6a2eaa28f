package com.live.jk.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.MusicBean;

/**
 * Songs of the server's music list; the add icon is selected for a song whose status is "1".
 */
public class LoadMusicAdapter extends BaseQuickAdapter<MusicBean.DataBean, BaseViewHolder> {

    public LoadMusicAdapter() {
        super(R.layout.add_music_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicBean.DataBean item) {
        holder.setText(R.id.tv_song_name, item.getName());
        holder.setText(R.id.tv_singer, item.getSinger());
        holder.getView(R.id.iv_add_item).setSelected("1".equals(item.getStatus()));
    }
}
