// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import zhy.com.highlight.HighLight;

/** The guide itself: the mask with the views cut out, and the tip layouts placed by their margins. */
public class HightLightView extends FrameLayout {
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> viewRects;
    private final boolean next;
    private int position;
    private View tipView;

    public HightLightView(Context context, int maskColor, List<HighLight.ViewPosInfo> viewRects, boolean next) {
        super(context);
        this.maskColor = maskColor;
        this.viewRects = viewRects;
        this.next = next;
        setWillNotDraw(false);
        addTips();
    }

    private void addTips() {
        removeAllViews();
        if (next) {
            if (position < viewRects.size()) {
                tipView = addTip(viewRects.get(position));
            }
        } else {
            for (HighLight.ViewPosInfo info : viewRects) {
                tipView = addTip(info);
            }
        }
        invalidate();
    }

    private View addTip(HighLight.ViewPosInfo info) {
        View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        HighLight.MarginInfo m = info.marginInfo;
        int horizontal = Gravity.LEFT;
        int vertical = Gravity.TOP;
        if (m.leftMargin != 0) {
            lp.leftMargin = (int) m.leftMargin;
        } else if (m.rightMargin != 0) {
            horizontal = Gravity.RIGHT;
            lp.rightMargin = (int) m.rightMargin;
        }
        if (m.topMargin != 0) {
            lp.topMargin = (int) m.topMargin;
        } else if (m.bottomMargin != 0) {
            vertical = Gravity.BOTTOM;
            lp.bottomMargin = (int) m.bottomMargin;
        }
        lp.gravity = horizontal | vertical;
        addView(tip, lp);
        return tip;
    }

    public View getTipView() {
        return tipView;
    }

    public HighLight.ViewPosInfo getCurrent() {
        return viewRects.get(position);
    }

    /** Moves to the next view; false when there is none. */
    public boolean showNext() {
        if (position + 1 >= viewRects.size()) {
            return false;
        }
        position++;
        addTips();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mask.eraseColor(maskColor);
        if (next) {
            if (position < viewRects.size()) {
                cut(mask, viewRects.get(position));
            }
        } else {
            for (HighLight.ViewPosInfo info : viewRects) {
                cut(mask, info);
            }
        }
        canvas.drawBitmap(mask, 0, 0, null);
        mask.recycle();
    }

    private void cut(Bitmap mask, HighLight.ViewPosInfo info) {
        if (info.lightShape != null) {
            info.lightShape.shape(mask, info);
        }
    }
}
