// Small replacement for the HighLight guide overlay (zhy.com.highlight), not served here: the members the app uses.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {
    interface OnClickCallback {
        void onClick();
    }

    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }

    interface OnLayoutCallback {
        void onLayouted();
    }
}
