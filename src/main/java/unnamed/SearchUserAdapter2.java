/*
 * Binds search-result rows with the avatar, nickname, an ID line, a gender badge and one of three
 * relationship buttons. The raw gender and status values are first mapped to enums, and the
 * branches pick views from those enums. The adapter is typed to SearchUserResponse, so convert
 * hands items on without a cast.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.manager.user.EContactType;
import com.live.jk.manager.user.EUserSexType;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchUserAdapter2 extends BaseQuickAdapter<SearchUserResponse, BaseViewHolder>{

    public SearchUserAdapter2(List<SearchUserResponse> data) {
        super(R.layout.layout_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchUserResponse searchUserResponse) {
        bindUser(baseViewHolder,searchUserResponse);
    }

    protected void bindUser(BaseViewHolder baseViewHolder, SearchUserResponse searchUserResponse) {
        // A null item returns before anything is set, so the recycled row keeps showing the views
        // of the item it held before.
        if(searchUserResponse == null) {
            return;
        }
        ImageLoader.loadImage(getContext(),baseViewHolder.getView(R.id.iv_avatar_item_search),searchUserResponse.getUser_avatar());
        // The ID line is "ID:" followed directly by the user number. Number 1024 reads "ID:1024".
        baseViewHolder.setText(R.id.tv_name_search,searchUserResponse.getUser_nickname())
                .setText(R.id.user_id,"ID:"+searchUserResponse.getUser_number());

        FrameLayout fra_sex = baseViewHolder.getView(R.id.fra_sex);
        // The raw gender is mapped by EUserSexType.getUserSex. The branches below test the result
        // against the male and female constants only.
        EUserSexType type = EUserSexType.getUserSex(searchUserResponse.getUser_gender());

        ImageView genderView = baseViewHolder.getView(R.id.iv_gender_search);
        if (type == EUserSexType.USER_SEX_MALE) {
            ViewVisibilityUtil.setVisible(baseViewHolder.getView(R.id.fra_sex));
            fra_sex.setBackground(getContext().getDrawable(R.drawable.bg_sex_dot_male));
            ImageLoader.loadResourceImage(getContext(), genderView, R.drawable.ic_search_male);
        } else if (type == EUserSexType.USER_SEX_FEMALE) {
            ViewVisibilityUtil.setVisible(baseViewHolder.getView(R.id.fra_sex));

            fra_sex.setBackground(getContext().getDrawable(R.drawable.bg_sex_dot_female));

            ImageLoader.loadResourceImage(getContext(), genderView, R.drawable.ic_search_female);
        } else {
            // Any other gender result is drawn like male, with the male background and male icon
            // and the badge visible.
            fra_sex.setBackground(getContext().getDrawable(R.drawable.bg_sex_dot_male));

            ViewVisibilityUtil.setVisible(baseViewHolder.getView(R.id.fra_sex));
            ImageLoader.loadResourceImage(getContext(), genderView, R.drawable.ic_search_male);
        }


        // The status value is mapped to a contact type, which decides which of the three buttons
        // below stays visible.
        final EContactType contactType = EContactType.getContactType(searchUserResponse.getStatus());
        LinearLayout ll_friend_search = baseViewHolder.getView(R.id.ll_friend_search);
        LinearLayout ll_attention_search = baseViewHolder.getView(R.id.ll_attention_search);
        LinearLayout ll_no_attention_search = baseViewHolder.getView(R.id.ll_no_attention_search);

        // Each branch shows one layout and hides the other two, so exactly one button is visible
        // whatever the recycled holder showed before.
        if (contactType ==EContactType.CONTACT_FRIEND_TYPE){
            //显示好友
            ViewVisibilityUtil.setVisible(ll_friend_search);
            ViewVisibilityUtil.setGone(ll_attention_search,ll_no_attention_search);
        }else if (contactType == EContactType.CONTACT_ATTENTION_TYPE){
            //显示已关注
            ViewVisibilityUtil.setVisible(ll_attention_search);
            ViewVisibilityUtil.setGone(ll_friend_search,ll_no_attention_search);
        }else {
            //显示添加关注
            ViewVisibilityUtil.setVisible(ll_no_attention_search);
            ViewVisibilityUtil.setGone(ll_friend_search,ll_attention_search);
        }

    }
}
