/*
 * Creates one HomeChildFragment per room label for a state-saving pager, passing the label at that
 * position. The page count is the label list's size, or zero when the list is null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.live.jk.home.views.fragment.HomeChildFragment;
import com.live.jk.room.entity.RoomLableBean;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class RoomLabelPagerAdapter extends FragmentStatePagerAdapter {

   private List<RoomLableBean> labels;

    public RoomLabelPagerAdapter(FragmentManager fm, List<RoomLableBean> labels) {
        super(fm);
        this.labels = labels;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return ((Fragment)o).getView() == view;
    }

    @Override
    public Fragment getItem(int position) {

    RoomLableBean bean = labels.get(position);
        // Both paths make the same call, so a null bean or an empty id still produces a fragment
        // built from that entry.
        if(bean != null &&!TextUtils.isEmpty(bean.getId())) {
            return HomeChildFragment.getInstance(labels.get(position));
        }
        return HomeChildFragment.getInstance(labels.get(position));
    }

    @Override
    public int getCount() {
        return  labels == null ? 0:labels.size();

    }
}
