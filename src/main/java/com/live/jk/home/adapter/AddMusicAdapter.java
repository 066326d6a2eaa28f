package com.live.jk.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.SongBean;
import com.live.jk.home.music.controller.helper.SaveMusicHelper;

/**
 * Songs of the device that can be added to the room's play list; the add icon is selected for a
 * song already in the list.
 */
public class AddMusicAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {

    public AddMusicAdapter() {
        super(R.layout.add_music_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SongBean item) {
        holder.setText(R.id.tv_song_name, item.getName());
        holder.setText(R.id.tv_singer, item.getSinger());
        holder.getView(R.id.iv_add_item).setSelected(SaveMusicHelper.getInstans().getList().contains(item));
    }
}
