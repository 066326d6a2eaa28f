// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/** The tip to the left of the view, level with its top. */
public class OnLeftPosCallback extends OnBaseCallback {
    public OnLeftPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
