/*
 * Shows a centered popup with a notice whose tail is colored, and reports the user's choice
 * through an optional ItemOnclickGift callback. onCreate binds the views and styles the text. The
 * confirm button calls sendGift and the close button calls close, and both dismiss the popup
 * whether or not a callback was set.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.lxj.xpopup.core.CenterPopupView;

public class BigMoneyTipPupop extends CenterPopupView {
    private final Context mContext;
    @BindView(R.id.big_money_tiptxt)
    TextView big_money_tiptxt;
    private ItemOnclickGift mItemOnclickGift;


    public BigMoneyTipPupop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before big_money_tiptxt is used, because the field stays null until binding
        // fills it.
        ButterKnife.bind(this);
        String label = "点击【继续打赏】即表示已阅读风险提示";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(label);
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FE7576));
        // The indices count characters. The label has 18, so the range 9 to 18 colors the last
        // nine. 18 is the exclusive end, and setSpan throws if it exceeds the label length.
        spannableString.setSpan(span, 9, 18,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        big_money_tiptxt.setText(spannableString);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.big_money_pop;
    }

    @OnClick(R.id.big_money_sure_btn)
    public void onSureOnClick() {
        if (mItemOnclickGift != null) {
            mItemOnclickGift.sendGift();
        }
        dismiss();
    }

    @OnClick(R.id.big_money_close_btn)
    public void onCloseOnclick() {
        if (mItemOnclickGift != null) {
            mItemOnclickGift.close();
        }
        dismiss();
    }


    public void setItemOnclickGift(ItemOnclickGift itemOnclickGift) {
        mItemOnclickGift = itemOnclickGift;
    }

    public interface ItemOnclickGift {
        void sendGift();
        void close();
    }


}
