/*
 * Binds each SongBean to a music_item_list row with name, singer and a duration formatted by
 * LocalMusicLoader.formatDuration, and picks the play-status icon from the item's check flag.
 */
package com.live.jk.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.SongBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.LocalMusicLoader;

public class MusicAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {

    public MusicAdapter() {
        super(R.layout.music_item_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SongBean item) {
        holder.setText(R.id.tv_song_name, item.getName());
        holder.setText(R.id.tv_singer, item.getSinger());
        holder.setText(R.id.tv_time, LocalMusicLoader.formatDuration(item.getDuration()));
        // Both branches set the icon, so a recycled row never keeps the playing icon of an earlier
        // song.
        if (item.isCheck()) {
            holder.setImageDrawable(R.id.iv_play_status, getContext().getDrawable(R.mipmap.iv_item_playing_icon));
        } else {
            holder.setImageDrawable(R.id.iv_play_status, getContext().getDrawable(R.mipmap.iv_item_music_play));
        }

    }
}
