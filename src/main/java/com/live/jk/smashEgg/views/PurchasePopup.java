/*
 * Bottom sheet for choosing how many units to buy. It shows the unit price, keeps a quantity, and
 * recomputes the total as quantity times unit price whenever the text box, the plus button or the
 * minus button changes it. The buy button parses the text box itself and hands that number to the
 * PurchaseListener, which must be set beforehand. setCoin may be called before or after the views
 * exist, because initViews writes the stored balance once they do.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.widget.PurchaseHammerDialog;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.DensityUtil;

public class PurchasePopup extends BottomPopupView {

    /**
     * Copied from eggCoin once in initViews, so calling setmEggCoin after the popup is created no
     * longer changes the totals.
     */
    private int unitCoin;
    private int eggCoin;

    public PurchasePopup(Context context, int data) {
        super(context);
        eggCoin = data;
    }

    private TextView hammerCountText;
    private ImageView minusButton;
    private EditText numberInput;
    private ImageView plusButton;
    private TextView totalCoinText;
    private TextView userCoinText;
    private TextView purchaseButton;
    private ImageView closeButton;

    private PurchaseHammerDialog.PurchaseListener purchaseListener;
    /**
     * With a unit price of 20, the first total shown is 1 x 20 = 20.
     */
    private int quantity = 1; // default value 1.
    private int userCoin;

    public int getmEggCoin() {
        return eggCoin;
    }

    public void setmEggCoin(int mEggCoin) {
        this.eggCoin = mEggCoin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    public void setCoin(int coin) {
        userCoin = coin;
        // Before onCreate the views are still null, so the value is only stored here and shown
        // when initViews finishes.
        if (userCoinText != null) {
            userCoinText.setText("" + this.userCoin);
        }
    }

    public void setPurchaseListener(PurchaseHammerDialog.PurchaseListener listener) {
        purchaseListener = listener;
    }


    private void initViews() {

        hammerCountText = findViewById(R.id.hammerCount);
        plusButton = findViewById(R.id.img_plus);
        minusButton = findViewById(R.id.img_minus);
        numberInput = findViewById(R.id.edt_number);
        totalCoinText = findViewById(R.id.tv_total_coin);
        userCoinText = findViewById(R.id.tv_total_user_coin);

        unitCoin = eggCoin;

        final int totalCoin = unitCoin * quantity;
        hammerCountText.setText("" + unitCoin);
        totalCoinText.setText("" + totalCoin);


        closeButton = findViewById(R.id.ic_close);
        closeButton.setOnClickListener(this::onCloseClick);

        purchaseButton = findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(this::onPurchaseClick);


        plusButton.setOnClickListener(this::onPlusClick);

        minusButton.setOnClickListener(this::onMinusClick);


        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                try {
                    // An empty box counts as 0. Text that is not an int, such as "abc" or a number
                    // past Integer.MAX_VALUE, throws into the catch and leaves both quantity and
                    // the shown total unchanged.
                    if (!sequence.toString().equals("")) {
                        quantity = Integer.parseInt(sequence.toString());
                    } else {
                        quantity = 0;
                    }
                    final int totalCoin = quantity * unitCoin;

                    totalCoinText.setText("" + totalCoin);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        userCoinText.setText("" + userCoin);

    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPurchaseClick(View view) {
        // Reads the text box rather than quantity. An empty box does nothing, and a value of 0 is
        // still passed on to the listener.
        if (!numberInput.getText().toString().isEmpty()) {
            final int data;
            try {
                data = Integer.parseInt(numberInput.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            purchaseListener.purchase(data);
        }
    }

    private void onPlusClick(View view) {
        // Steps by 10, so from the default 1 the box shows 11 and, at 20 per unit, the total shows
        // 220. setText also fires onTextChanged, which sets the same values again.
        quantity += 10;
        numberInput.setText("" + quantity);
        final int totalCoin = quantity * unitCoin;
        totalCoinText.setText("" + totalCoin);
    }

    private void onMinusClick(View view) {
        quantity -= 10;
        // Clamped at 0: from 5, one tap gives -5, which is stored as 0.
        if (quantity < 0) {
            quantity = 0;
        }
        numberInput.setText("" + quantity);
        final int totalCoin = quantity * unitCoin;
        totalCoinText.setText("" + totalCoin);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.purchase_hammer_dialog;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 90% of the screen height, e.g. 1800 px on a 2000 px screen.
        return (int) (DensityUtil.getScreenHeight(getContext()) * 0.90f);
    }


}
