/*
 * Supplies two profile tabs to a state-saving fragment pager. Position 0 builds a DataFragment and
 * position 1 builds a SkillFragment, each given the title at its position. The page count follows
 * the titles list and is zero when that list is null.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.live.jk.broadcaster.views.PersonViewpager;
import com.live.jk.broadcaster.views.fragment.DataFragment;
import com.live.jk.broadcaster.views.fragment.SkillFragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PersonalPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private PersonViewpager viewPager;

    public PersonalPagerAdapter(FragmentManager fm, List<String> titles, PersonViewpager viewPager) {
        super(fm);
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A view belongs to a page only when it is the exact root view of that page's fragment.
        return ((Fragment)o).getView() == view;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Only positions 0 and 1 match a case. Any other position leaves fragment null and returns
        // it.
        switch (position){
            case 0:
                fragment = DataFragment.newInstance(titles.get(position));
              break;
            case  1:
                fragment = SkillFragment.newInstance(titles.get(position));
              break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles == null ? 0: titles.size();
    }



}
