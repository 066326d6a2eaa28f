/*
 * Supplies tab titles for a CommonNavigator tied to a ViewPager. Each string gets a custom title
 * view, inflated from a layout with an icon and text. Selecting a tab shows its icon and enlarges
 * its text, and tapping a title switches the pager to that position. getIndicator supplies no
 * indicator.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RandomPagerAdapter extends CommonNavigatorAdapter {
    private List<String> titleList;
    private ViewPager viewPager;

    public RandomPagerAdapter(List<String> titleList,ViewPager viewPager) {
        this.titleList = titleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null title list yields zero tabs instead of failing.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so the root's XML layout params are not applied. setContentView
        // attaches the view afterwards.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.rand_pager_title_layout, null);
        final ImageView icon = customLayout.findViewById(R.id.iv_img);

        final TextView textView = customLayout.findViewById(R.id.tv_title);
        textView.setText(titleList.get(position));
        commonPagerTitleView.setContentView(customLayout);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Text stays white in both states; only the size (16 versus 12 sp) and the icon's
                // visibility mark the selected tab.
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(16);
                icon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when selection changes.
                icon.setVisibility(View.INVISIBLE);
                textView.setTextSize(12);
                textView.setTextColor(Color.WHITE);
            }

            // Enter and leave progress are ignored, so the style switches at selection instead of
            // following the swipe.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title view captures its own position, so the tap moves the pager directly
                // to that page.
                viewPager.setCurrentItem(position);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
