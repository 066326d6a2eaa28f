// Small replacement for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0 is fully selected, 1 fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 1 is fully selected. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
