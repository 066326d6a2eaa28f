/*
 * Serves a fixed list of BaseFragment pages to a view pager through the given FragmentManager. A
 * null list counts as zero pages, and an index outside the list yields null instead of throwing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        if (fragments == null) {
            return null;
        }
        if (i < 0 || i >= fragments.size()) {
            return null;
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
