/*
 * Bottom-sheet dialog fragment for buying a quantity at a per-unit coin price read from the
 * arguments. The quantity lives both in the quantity field and in the text input. The plus and
 * minus buttons change the field and write it into the input, and the text watcher parses the
 * input back into the field. Every path recomputes the shown total as quantity times eggCoin. The
 * purchase button reads the input text rather than the field and passes the parsed number to the
 * listener.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.widget.PurchaseHammerDialog;

public class HammerPurchaseFragment extends BaseDialogFragment {

    /**
     * setListener must be called before the purchase button is tapped, because onPurchaseClick
     * calls this listener without a null check.
     */
    private PurchaseHammerDialog.PurchaseListener listener;
    private ImageView plusView;
    private ImageView minusView;
    private ImageView closeView;
    // 购买
    private TextView purchaseButton;
    // 捣蛋锤数输入框
    private EditText numberInput;
    // 总共需要花费的金币数
    private TextView totalCoinText;
    // 购买默认个数
    private int quantity = 1;
    // 金币数
    private int eggCoin;
    private TextView hammerCountText;

    public void setListener(PurchaseHammerDialog.PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is changed.
        setStyle(0, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        // Stretches the dialog window to full width and content height, anchored to the bottom of
        // the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow()
                .setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchase_hammer_dialog, container, false);
        Bundle bundle = getArguments();
        // The arguments bundle must be present. A missing "eggCoin" key reads as 0, which makes
        // every total 0.
        eggCoin = bundle.getInt("eggCoin");
        hammerCountText = view.findViewById(R.id.hammerCount);
        plusView = view.findViewById(R.id.img_plus);
        minusView = view.findViewById(R.id.img_minus);
        numberInput = view.findViewById(R.id.edt_number);
        totalCoinText = view.findViewById(R.id.tv_total_coin);
        // Initial total: with quantity 1 and eggCoin 20 this shows 20.
        int totalCoin = quantity * eggCoin;
        hammerCountText.setText(eggCoin + "");
        totalCoinText.setText(totalCoin + "");
        closeView = view.findViewById(R.id.ic_close);
        closeView.setOnClickListener(this::onCloseClick);
        purchaseButton = view.findViewById(R.id.btn_purchase);
        purchaseButton.setOnClickListener(this::onPurchaseClick);
        plusView.setOnClickListener(this::onPlusClick);
        minusView.setOnClickListener(this::onMinusClick);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!s.toString()
                            .equals("")) {
                        // Typed text replaces the quantity. A non-numeric or out-of-range string
                        // throws, is caught below, and leaves quantity and the shown total at
                        // their previous values.
                        quantity = Integer.parseInt(s.toString());
                    } else quantity = 0;
                    int totalCoin = quantity * eggCoin;
                    totalCoinText.setText(totalCoin + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPurchaseClick(View view) {
        // Empty input does nothing, and text that fails to parse is only logged, so no purchase is
        // sent.
        if (!numberInput.getText()
                .toString()
                .isEmpty()) {
            int number;
            try {
                number = Integer.parseInt(numberInput.getText()
                        .toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            listener.purchase(number);
        }
    }

    private void onPlusClick(View view) {
        // Steps by 10, and the setText below also fires the text watcher, which re-parses the same
        // value. From 1 this gives 11 and a total of 11 × eggCoin.
        quantity += 10;
        numberInput.setText(quantity + "");
        int totalCoin = quantity * eggCoin;
        totalCoinText.setText(totalCoin + "");
    }

    private void onMinusClick(View view) {
        quantity -= 10;
        // Clamped at zero: from 5, minus gives -5, which becomes 0.
        if (quantity < 0) {
            quantity = 0;
        }
        numberInput.setText(quantity + "");
        int totalCoin = quantity * eggCoin;
        totalCoinText.setText(totalCoin + "");
    }
}
