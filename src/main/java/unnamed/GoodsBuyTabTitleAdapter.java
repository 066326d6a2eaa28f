/*
 * Supplies the title views for a tab navigator, one per entry in titles. Each title swaps its
 * background when it is selected or deselected and forwards these changes to an optional listener.
 * A tap moves viewPager to that page, and the adapter supplies no indicator.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Builds one title view per string in titles; tapping a title switches viewPager to that page.
 */
public class GoodsBuyTabTitleAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;
    /**
     * The listener is optional, and every callback checks it for null. It can be set after the
     * titles are built, because it is read when each callback runs.
     */
    private GoodsBuyTabTitleAdapter.OnTabSelectListener tabListener;
    public GoodsBuyTabTitleAdapter(List<String> titles, final ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null titles list yields zero tabs instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    /**
     * Builds a new title view for each call; titleText and position are captured by the listeners
     * below, which tie them to this single tab.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        //加载标题布局
        View customLayout = LayoutInflater.from(context).inflate(R.layout.goods_buy_pager_title_layout, null);
        final TextView titleText = customLayout.findViewById(R.id.tv_title);
        titleText.setText(titles.get(position));
        commonPagerTitleView.setContentView(customLayout);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // The selected tab gets the checked background and reports its index to
                // onTabSelected.
                titleText.setBackground(context.getResources().getDrawable(R.drawable.goods_title_btn_check));
                if (tabListener != null) {
                    tabListener.onTabSelected(index);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // The tab that loses selection gets its normal background back, and its index is
                // passed to onTabReselected.
                titleText.setBackground(context.getResources().getDrawable(R.drawable.goods_title_btn_normal));
                if (tabListener != null) {
                    tabListener.onTabReselected(index);
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });

        // Clicks go to the whole title view, not just the text.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap switches the page and then always calls onTabReselected for this position,
                // whether or not the page changed.
                viewPager.setCurrentItem(position);
                if (tabListener != null) {
                    tabListener.onTabReselected(position);
                }
            }
        });
        return commonPagerTitleView;
    }
    /**
     * Can be called at any time; titles that already exist pick up the new listener on their next
     * callback.
     */
    public void setOnItemSelectListener(GoodsBuyTabTitleAdapter.OnTabSelectListener listener){
        this.tabListener=listener;
    }
    /**
     * 指示器( 暂时不进行设置 )
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns null, so no indicator object is supplied.
        return null;
    }

    /**
     * A tab being left and any tap on a tab both arrive through onTabReselected; only a change of
     * selection calls onTabSelected.
     */
    public interface OnTabSelectListener {

        void onTabSelected(int position);

        void onTabReselected(int position);
    }


}
