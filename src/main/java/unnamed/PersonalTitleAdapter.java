/*
 * Builds the tab strip for a pager-indicator navigator. It makes one scaling title view per entry
 * in titles and one line indicator for the selected tab. Tapping a title moves the linked
 * ViewPager to that title's position. The constructor itself resets the pager to page 0. Title
 * order and count come from the titles list, so that list should line up with the pager's pages.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.live.jk.baselibrary.widget.PersonPagerIndicator;
import com.live.jk.utils.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PersonalTitleAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;


    public PersonalTitleAdapter(List<String> titles,ViewPager viewPager){
        super();
        this.titles = titles;
        this.viewPager = viewPager;
        // This runs during construction, so creating the adapter moves the pager to its first
        // page. A null pager throws here.
        this.viewPager.setCurrentItem(0);

    }

    @Override
    public int getCount() {
        return titles == null ? 0:titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setNormalColor(Color.parseColor("#444444"));
        // The normal and selected colours are identical, so selection is not marked by a colour
        // change.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#444444"));

        simplePagerTitleView.setText(titles.get(position));



        // The listener captures the final position, so each title moves the pager to its own
        // index.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
            }
        });

        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PersonPagerIndicator indicator = new PersonPagerIndicator(context);
        // Mode 2 and the y offset are passed to PersonPagerIndicator unchanged. The 15dp width and
        // 3dp radius are converted to pixels for this context.
        indicator.setMode(2);
        indicator.setYOffset(20);
        indicator.setLineWidth( UIUtil.dip2px(context, 15));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }
}
