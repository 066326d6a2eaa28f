/*
 * Shows a list of affinity entries from a profile response as circular avatars. The constructor
 * fixes the row layout. Each row is bound through convert, which casts its item and passes it to
 * bindAffinity to load the avatar URL.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class AffinityAdapter extends BaseQuickAdapter {

    public AffinityAdapter(List<PersonalResponse.BelowDetailBean.Affinity> affinities) {
        super(R.layout.contribution_avatar_item,affinities);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object afffity) {
        // The base adapter is raw, so any item of another type fails here with a
        // ClassCastException.
        bindAffinity(baseViewHolder,(PersonalResponse.BelowDetailBean.Affinity) afffity);
    }

    protected void bindAffinity(BaseViewHolder baseViewHolder, PersonalResponse.BelowDetailBean.Affinity affinity) {
        ImageLoader.loadCircleImage(baseViewHolder.findView(R.id.home_avatar),affinity.getUser_avatar());

    }
}
