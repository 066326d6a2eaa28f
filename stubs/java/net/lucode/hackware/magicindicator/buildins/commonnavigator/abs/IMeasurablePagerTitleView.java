// Small replacement for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that tells where its content (the text) sits, for indicators that fit the content. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
