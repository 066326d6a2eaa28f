package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends AppFragmentPagerBase {
    private List<BaseFragment> fragments;

    public FragmentListPagerAdapter(FragmentManagerWrapper fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Returns null for a null list or an out-of-range position instead of throwing.
     */
    @Override
    public Fragment getItem(int position) {
        if (fragments == null) return null;
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
