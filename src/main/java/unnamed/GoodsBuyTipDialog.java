/*
 * Centred confirmation dialog with two buttons: close dismisses it, and confirm opens PayActivity
 * from the dialog's context and then dismisses. The layout is set and the buttons are wired in the
 * constructor, and onCreate later centres the window and blocks dismissal by outside taps.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.jk.R;
import com.live.jk.mine.views.activity.PayActivity;

public class GoodsBuyTipDialog extends Dialog implements
        View.OnClickListener {

    private TextView closeText;
    private TextView sureText;

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_buy_close:
                dismiss();
                break;
            case R.id.goods_buy_sure:
                goToPay();
                break;
        }
    }

    private void goToPay() {
        // The activity starts before the dialog is dismissed, using the context the dialog was
        // built with.
        getContext().startActivity(new Intent(getContext(), PayActivity.class));
        dismiss();
    }


    /**
     * Setting the layout here lets initView find both buttons immediately.
     */
    public GoodsBuyTipDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.goods_buy_tip_dialog);

        initView();
    }

    private void initView() {
        closeText = findViewById(R.id.goods_buy_close);
        sureText = findViewById(R.id.goods_buy_sure);
        closeText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }
}
