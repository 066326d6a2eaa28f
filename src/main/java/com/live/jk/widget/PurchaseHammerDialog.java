/*
 * A quantity picker for buying items. The plus and minus buttons step count and write it into the
 * input field; any change to that text recomputes the total as quantity times price. The purchase
 * button reads the number from the input, not from count, and passes it to purchaseListener.
 */
package com.live.jk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;

import razerdp.basepopup.BasePopupWindow;

public class PurchaseHammerDialog extends BasePopupWindow {


    private TextView hammerCountView;

    private TextView totalCoinView;
    private ImageView closeButton;
    private TextView purchaseButton;

    private ImageView plusButton;

    private ImageView minusButton;
    private EditText numberInput;
    /**
     * Starts at 1 and is changed only by the plus and minus buttons, so a typed number does not
     * update it.
     */
    private int count = 1;
    /**
     * Per-unit price that is multiplied by the quantity to give the total label.
     */
    private int price;

    private PurchaseListener purchaseListener;

    public PurchaseHammerDialog(Context context) {
        super(context);
    }

    public interface PurchaseListener {
        void purchase(int count);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.purchase_hammer_dialog);
        hammerCountView = view.findViewById(R.id.hammerCount);
        plusButton = view.findViewById(R.id.img_plus);
        minusButton = view.findViewById(R.id.img_minus);
        numberInput = view.findViewById(R.id.edt_number);
        totalCoinView = view.findViewById(R.id.tv_total_coin);
        closeButton = view.findViewById(R.id.ic_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        purchaseButton = view.findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(v -> onPurchaseClick(v));
        plusButton.setOnClickListener(v -> onPlusClick(v));
        minusButton.setOnClickListener(v -> onMinusClick(v));
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field counts as 0, so clearing it shows a total of 0; typing 3 with a
                // price of 50 shows 150.
                int num = 0;
                if (!charSequence.toString().equals("")) {
                    num = Integer.parseInt(charSequence.toString());
                }
                int total = num * price;
                totalCoinView.setText(total + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return view;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onPurchaseClick(View v) {
        // The quantity comes from the input text, so a typed value is what gets purchased even if
        // it differs from count.
        int number = Integer.parseInt(numberInput.getText().toString());
        purchaseListener.purchase(number);
    }

    private void onPlusClick(View v) {
        // setText fires onTextChanged, which already computes the same total; the update below
        // gives the same figure, for example 100 for count 2 at price 50.
        count += 1;
        numberInput.setText(count + "");
        int total = count * price;
        totalCoinView.setText(total + "");

    }

    private void onMinusClick(View v) {
        count -= 1;
        numberInput.setText(count + "");
        int total = count * price;
        totalCoinView.setText(total + "");

    }

}
