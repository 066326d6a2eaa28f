/*
 * Serves fragments to a ViewPager from the list passed at construction, and takes both page count
 * and page content from that list. A null list reports zero pages, and a position outside the list
 * yields null instead of throwing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 应用的基础的FragmentPagerAdapter，支持传入子Fragment。
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the reference is stored, not a copy. Later edits to the caller's list change what
     * getItem and getCount return.
     */
    private List<? extends Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }

        // This covers negative positions and positions at or past the size. With three fragments,
        // position 3 returns null.
        if (position < 0 || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
