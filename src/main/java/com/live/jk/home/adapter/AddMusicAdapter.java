package com.live.jk.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.SongBean;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;

/**
 * Songs that can be added to the room's play list: songs of the device (SongBean), the add icon
 * selected for a song already in the list, or songs of the server's list (MusicBean.DataBean),
 * selected for a song whose status is "1".
 */
public class AddMusicAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AddMusicAdapter() {
        super(R.layout.add_music_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        if (item instanceof SongBean) {
            SongBean song = (SongBean) item;
            holder.setText(R.id.tv_song_name, song.getName());
            holder.setText(R.id.tv_singer, song.getSinger());
            holder.getView(R.id.iv_add_item).setSelected(SaveMusicHelper.getInstans().getList().contains(song));
        } else {
            MusicBean.DataBean song = (MusicBean.DataBean) item;
            holder.setText(R.id.tv_song_name, song.getName());
            holder.setText(R.id.tv_singer, song.getSinger());
            holder.getView(R.id.iv_add_item).setSelected("1".equals(song.getStatus()));
        }
    }
}
