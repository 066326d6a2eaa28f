package com.live.jk.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.SongBean;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;

import unnamed.LocalMusicLoader;

/**
 * Songs that can be added to the room's play list: local songs (SongBean, added when saved in
 * SaveMusicHelper) or the server's (MusicBean.DataBean, added when status is "1"). The add icon
 * shows which.
 */
public class AddMusicAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public AddMusicAdapter() {
        super(R.layout.add_music_item_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        boolean added;
        if (item instanceof SongBean) {
            SongBean song = (SongBean) item;
            holder.setText(R.id.tv_song_name, song.getName());
            holder.setText(R.id.tv_singer, song.getSinger());
            holder.setText(R.id.tv_time, LocalMusicLoader.formatDuration(song.getDuration()));
            added = SaveMusicHelper.getInstans().getList().contains(song);
        } else {
            MusicBean.DataBean music = (MusicBean.DataBean) item;
            holder.setText(R.id.tv_song_name, music.getName());
            holder.setText(R.id.tv_singer, music.getSinger());
            added = "1".equals(music.getStatus());
        }
        holder.setImageResource(R.id.iv_add_item, added ? R.mipmap.iv_music_added : R.mipmap.iv_music_add);
    }
}
