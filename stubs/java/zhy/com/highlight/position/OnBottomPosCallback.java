// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/** The tip under the view, right-aligned with it. */
public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback() {
    }

    @Override
    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
