/*
 * Supplies plain text tabs for a CommonNavigator tied to a ViewPager. It uses
 * ScaleTransitionPagerTitleView titles that change between a grey normal color and a darker
 * selected color, plus a WyLinePagerIndicator line. Tapping a title sets the pager's current item
 * to that position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.live.jk.baselibrary.widget.WyLinePagerIndicator;
import com.live.jk.utils.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TabTitleAdapter extends CommonNavigatorAdapter {
    private List<String> titleList;
    private ViewPager viewPager;

    public TabTitleAdapter(List<String> titleList,ViewPager viewPager) {
        this.titleList = titleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Text size is in sp, so it follows the user's font scale.
        simplePagerTitleView.setTextSize(16);
        simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
        // Normal and selected colors are parsed from #RRGGBB strings; the selected tab is drawn
        // darker.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#444444"));
        simplePagerTitleView.setText(titleList.get(position));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title captures its own final position, so taps select the matching page.
                viewPager.setCurrentItem(position);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        WyLinePagerIndicator indicator = new WyLinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setYOffset(20);
        // The width and corner radius are given in dp and converted to pixels. For example, 15 dp
        // becomes about 45 px on a screen with a density of 3.
        indicator.setLineWidth(UIUtil.dip2px(context, 15));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // Separate start and end interpolators make the line's two ends move at different rates
        // while sliding between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));

        return indicator;
    }
}
