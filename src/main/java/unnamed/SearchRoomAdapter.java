/*
 * Binds each room response to one row of search results, filling the cover image and two text
 * fields from that item.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.List;

/**
 * Rows of the room search: cover, room name and the owner's nickname.
 */
public class SearchRoomAdapter extends BaseQuickAdapter<HomeRoomResponse, BaseViewHolder> {

    /**
     * The row layout is passed in, so it must contain the cover view and both text views with the
     * ids that convert looks up.
     */
    public SearchRoomAdapter(int layoutResId, List<HomeRoomResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomResponse item) {
        ImageLoader.loadCenterCropImage(getContext(), (ImageView) helper.getView(R.id.iv_search_room_cover), item.getRoom_cover());
        helper.setText(R.id.tv_search_room_name, item.getRoom_name());
        helper.setText(R.id.tv_search_room_nickname, item.getUser_nickname());
    }
}
