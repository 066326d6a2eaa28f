/*
 * A tile that inflates its own layout, exposes its TextureView through getPreview so a caller can
 * render into it, and switches from its empty look to its occupied look when applyLayoutState is
 * called.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.jk.R;

import unnamed.ViewVisibilityUtil;

public class MultiBroadcasterLayout extends RelativeLayout {

    private TextureView previewView;
    private View emptyBackgroundView;
    private TextView indexView;
    private LinearLayout giftLayout;
    private TextView giftValueView;
    private RelativeLayout userLabelLayout;
    private TextView nameView;
    private LinearLayout emptyLayout;
    private View contentView;

    public MultiBroadcasterLayout(Context context) {
        this(context, null);
    }

    public MultiBroadcasterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so initViews runs once for each instance.
     */
    public MultiBroadcasterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be stored before initViews, because the inflater is built from it.
        this.context = context;
        initViews();
    }

    private Context context;

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_multi_broadcaster,this);
        previewView = contentView.findViewById(R.id.preview);
        emptyBackgroundView = contentView.findViewById(R.id.view_empty_background);
        indexView = contentView.findViewById(R.id.tv_index_multi_broadcaster);
        giftLayout = contentView.findViewById(R.id.ll_gift_multi_broadcaster);
        giftValueView = contentView.findViewById(R.id.tv_gift_value_multi_broadcaster);
        userLabelLayout = contentView.findViewById(R.id.rl_user_label_multi_broadcaster);
        nameView = contentView.findViewById(R.id.tv_name_multi_broadcaster);
        emptyLayout = contentView.findViewById(R.id.ll_empty_multi_broadcaster);
    }

    public TextureView getPreview() {
        return previewView;
    }

    /**
     * Shows the preview, gift, name and label views and hides the empty background and empty
     * placeholder; this class has no call that switches back.
     */
    public void applyLayoutState() {
        ViewVisibilityUtil.setVisible(previewView,giftLayout,giftValueView,userLabelLayout,nameView);
        ViewVisibilityUtil.setGone(emptyBackgroundView,emptyLayout);

    }

}
