/*
 * Backs a ViewPager with a fixed list of fragments passed in at construction. getCount and getItem
 * both treat a null list as empty, and getItem returns null for any position outside the list.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;

public class ContentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	private List<BaseFragment> fragments;

	public ContentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int i) {

		if (fragments == null) {

			return null;
		}
		if (i >= 0 && i < fragments.size()) {
			return fragments.get(i);
		}
		return null;
	}

	@Override
	public int getCount() {
		if (fragments == null) {
			return 0;
		}
		return fragments.size();
	}
}
