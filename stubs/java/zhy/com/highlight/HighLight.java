// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
// A guide over the activity: a dark mask with the chosen views cut out of it, and a tip layout
// beside each. In next mode one view is shown at a time and next() moves on.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HighLight {

    public interface OnPosCallback {
        /** rightMargin and bottomMargin: from the view's right and top edges to the anchor's right and bottom. */
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public LightShape lightShape;
    }

    private final Context context;
    private final ViewGroup anchor;
    private final List<ViewPosInfo> viewRects = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean next;
    private boolean layouted;
    private static final int MASK_COLOR = 0xCC000000;
    private HightLightView hightLightView;
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnRemoveCallback removeCallback;
    private HighLightInterface.OnShowCallback showCallback;
    private HighLightInterface.OnNextCallback nextCallback;
    private HighLightInterface.OnLayoutCallback layoutCallback;

    public HighLight(Context context) {
        this.context = context;
        anchor = ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        next = true;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        View view = anchor.findViewById(viewId);
        if (view == null) {
            return this;
        }
        int[] anchorLocation = new int[2];
        int[] location = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        view.getLocationInWindow(location);
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.view = view;
        info.lightShape = lightShape;
        info.rectF = new RectF(location[0] - anchorLocation[0], location[1] - anchorLocation[1],
                location[0] - anchorLocation[0] + view.getWidth(), location[1] - anchorLocation[1] + view.getHeight());
        info.marginInfo = new MarginInfo();
        onPosCallback.getPos(anchor.getWidth() - info.rectF.right, anchor.getHeight() - info.rectF.top, info.rectF, info.marginInfo);
        viewRects.add(info);
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback showCallback) {
        this.showCallback = showCallback;
        return this;
    }

    public HighLight setOnNextCallback(HighLightInterface.OnNextCallback nextCallback) {
        this.nextCallback = nextCallback;
        return this;
    }

    /** Called once the anchor has been laid out, where the views to highlight can be measured. */
    public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback layoutCallback) {
        this.layoutCallback = layoutCallback;
        return this;
    }

    public HightLightView getHightLightView() {
        return hightLightView;
    }

    public HighLight show() {
        if (layoutCallback != null && !layouted) {
            if (anchor.getWidth() > 0) {
                layouted = true;
                layoutCallback.onLayouted();
            } else {
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        show();
                    }
                });
            }
            return this;
        }
        if (hightLightView != null) {
            return this;
        }
        hightLightView = new HightLightView(context, MASK_COLOR, viewRects, next);
        hightLightView.setClickable(intercept);
        // Setting a click listener makes an Android view clickable, so the mask takes every tap
        // even after intercept(false) made it unclickable on the line above. In the HighLight
        // library, intercept(false) lets taps pass through to the views under the mask.
        hightLightView.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onClick();
            }
            if (autoRemove) {
                remove();
            }
        });
        anchor.addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showCallback != null) {
            showCallback.onShow(hightLightView);
        }
        if (next && nextCallback != null && !viewRects.isEmpty()) {
            nextCallback.onNext(hightLightView, viewRects.get(0).view, hightLightView.getTipView());
        }
        return this;
    }

    /** In next mode shows the next view, or removes the guide after the last. */
    public HighLight next() {
        if (hightLightView == null) {
            return this;
        }
        if (!next || !hightLightView.showNext()) {
            remove();
            return this;
        }
        if (nextCallback != null) {
            nextCallback.onNext(hightLightView, hightLightView.getCurrent().view, hightLightView.getTipView());
        }
        return this;
    }

    public HighLight remove() {
        if (hightLightView == null) {
            return this;
        }
        anchor.removeView(hightLightView);
        hightLightView = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
        return this;
    }
}
