/*
 * Binds search results into user rows: avatar, gender badge, nickname, intro, level icon and text,
 * and an action button. Both the button's icon and its click depend on camera_enter_room_id: null
 * or empty opens a message session with the user, while a non-empty id asks the API for a video
 * connection to that user.
 */
package unnamed;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.single.entity.SingleConnect;

import java.util.List;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder> {

    public SearchUserAdapter(List<SearchUserResponse> data) {
        super(R.layout.broadcast_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserResponse item) {

        bindUser(helper, item);

    }

    protected void bindUser(BaseViewHolder helper, SearchUserResponse item) {

        ImageView userAvatar = helper.getView(R.id.user_avatar);
        ImageView userSex = helper.getView(R.id.user_sex);

        // 加载模块用户头像
        ImageLoader.loadCenterCropImage(getContext(), userAvatar, item.getUser_avatar());

        ImageView imgOpt = helper.getView(R.id.img_opt);
        ImageView imgLevel = helper.getView(R.id.img_level);
        FrameLayout frameLayout = helper.getView(R.id.fra_sex);

        // Only "female" picks the female badge; any other value gets the male badge.
        switch (item.getUser_gender()) {
            case "female":
                frameLayout.setBackground(getContext().getDrawable(R.drawable.bg_user_dot_female));
                userSex.setImageResource(R.drawable.ic_search_female);
                break;
            default:
                frameLayout.setBackground(getContext().getDrawable(R.drawable.bg_user_dot_male));
                userSex.setImageResource(R.drawable.ic_search_male);
        }

        helper.setText(R.id.user_name, item.getUser_nickname());
        helper.setText(R.id.user_intro, item.getUser_intro());

        // With a null level, the level icon and the text are cleared in this bind.
        if (item.getLevel() != null) {
            // The level must be numeric text; parseInt throws NumberFormatException for anything
            // else, and this bind does not catch it.
            int aLevel = Integer.parseInt(item.getLevel());
            // Levels map in bands of ten: 7 gives the 1–10 icon and 25 the 21–30 icon; any value
            // above 50 or below 0 falls through to the 51–60 icon.
            if (aLevel >= 0 && aLevel <= 10) {
                imgLevel.setImageResource(R.drawable.level_1_10_y);
            } else if (aLevel > 10 && aLevel <= 20) {
                imgLevel.setImageResource(R.drawable.level_11_20_y);
            } else if (aLevel > 20 && aLevel <= 30) {
                imgLevel.setImageResource(R.drawable.level_21_30_y);
            } else if (aLevel > 30 && aLevel <= 40) {
                imgLevel.setImageResource(R.drawable.level_31_40_y);
            } else if (aLevel > 40 && aLevel <= 50) {
                imgLevel.setImageResource(R.drawable.level_41_50_y);
            } else {
                imgLevel.setImageResource(R.drawable.level_51_60_y);
            }
            helper.setText(R.id.tv_level, "Lv." + item.getLevel());
        } else {
            imgLevel.setImageDrawable(null);
            helper.setText(R.id.tv_level, "");
        }

        // The icon chosen here matches the branch the click listener takes, so the message icon
        // goes with opening a session and the video icon with the video request.
        if (item.getCamera_enter_room_id() != null) {
            if (item.getCamera_enter_room_id().isEmpty()) {
                imgOpt.setImageResource(R.drawable.ic_anchor_msg);
            } else {
                imgOpt.setImageResource(R.drawable.ic_anchor_video);
            }
        } else {
            imgOpt.setImageResource(R.drawable.ic_anchor_msg);
        }
        // The listener reads item when clicked, and each bind replaces the old listener, so a
        // recycled row acts on the item it now shows.
        imgOpt.setOnClickListener(view -> {
            if (item.getCamera_enter_room_id() != null) {
                if (item.getCamera_enter_room_id().isEmpty()) {
                    Intent intent = new Intent(getContext(), MessageSessionActivity.class);
                    // The session screen gets the user id, nickname and avatar as extras under
                    // these keys.
                    intent.putExtra("0x001", item.getUser_id());
                    intent.putExtra("0x023", item.getUser_nickname());
                    intent.putExtra("0x024", item.getUser_avatar());
                    getContext().startActivity(intent);
                } else {
                    String singleType = "video";
                    // The request asks for a "video" connection to the user; on success the result
                    // is cast to SingleConnect and passed to onSingleConnected.
                    ApiFactory.getInstance().videoToUser(singleType, item.getUser_id(), new BaseEntityObserver() {
                        @Override
                        public void success(Object t) {
                            onSingleConnected((SingleConnect) t);
                        }

                        protected void onSingleConnected(SingleConnect singleConnected) {
                        }

                    });
                }
            } else {
                Intent intent = new Intent(getContext(), MessageSessionActivity.class);
                intent.putExtra("0x001", item.getUser_id());
                intent.putExtra("0x023", item.getUser_nickname());
                intent.putExtra("0x024", item.getUser_avatar());
                getContext().startActivity(intent);
            }
        });

    }

}
