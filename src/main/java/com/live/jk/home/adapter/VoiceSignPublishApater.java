/*
 * Shows voice-sign options as tags wrapped in hash marks, such as #title#, and highlights one
 * selected position with a different background. The selected index starts at 0, so the first tag
 * stays highlighted until clickPosition stores a new index. That call then rebinds every row,
 * which clears the old highlight.
 */
package com.live.jk.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.jk.R;
import com.live.jk.home.entity.VoiceSignGetOptionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 标签
 */
public class VoiceSignPublishApater extends BaseQuickAdapter<VoiceSignGetOptionBean, BaseViewHolder> {
    private static final int MARGIN = 2;


    private OnItemChangeItemColor mOnItemChangeItemColor;
    /**
     * Index of the highlighted tag, compared with each holder's position during binding.
     */
    private int mPosition = 0;

    public VoiceSignPublishApater(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, VoiceSignGetOptionBean item) {
        defaultDraw(helper, item);
    }

    private void defaultDraw(BaseViewHolder helper, VoiceSignGetOptionBean item) {
        helper.setText(R.id.find_voice_item_content,"#"+item.getTitle()+"#");

        // Only a holder whose position exactly equals mPosition gets the selector background.
        // Every other row gets the plain background, so exactly one row at most is highlighted.
        int position = helper.getPosition();
        if (mPosition == position) {
            helper.getView(R.id.find_voice_item_layout).setBackground(getContext().getResources().getDrawable(R.drawable.find_voice_item_selector_bg));
        } else {
            helper.getView(R.id.find_voice_item_layout).setBackground(getContext().getResources().getDrawable(R.drawable.find_voice_item_bg));
        }
    }

    /***
     * 点持不同的position
     * @param pos
     */
    public void clickPosition(int pos) {
        // Rebinding every row, rather than only the two affected ones, lets defaultDraw reset both
        // the old and the new highlight in one pass.
        mPosition = pos;
        notifyDataSetChanged();
    }

    public void setOnItemChangeItemColor(OnItemChangeItemColor onItemChangeItemColor) {
        mOnItemChangeItemColor = onItemChangeItemColor;
    }

    public interface OnItemChangeItemColor {
        void onChangeItemColor(VoiceSignGetOptionBean onItemChangeItemColor);
    }
}
