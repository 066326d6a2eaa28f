// Small replacement for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the members the app uses.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Drives the attached indicators by page index, for screens that switch pages without a ViewPager scroll. */
public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastSelectedIndex;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        for (MagicIndicator indicator : magicIndicators) {
            attachMagicIndicator(indicator);
        }
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (!indicators.contains(magicIndicator)) {
            indicators.add(magicIndicator);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
