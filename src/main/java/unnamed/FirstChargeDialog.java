/*
 * Dialog fragment offering first-charge packages. onCreateView lists the items passed under the
 * "FIRST_CHARGE" argument through ComboListAdapter and wires two buttons: recharge, which closes
 * the dialog and opens PayActivity, and close. onStart then stretches the window to the full
 * screen width, keeps its current height, makes its background transparent and stops outside taps
 * from cancelling it. The fragment must be created with an arguments bundle, because onCreateView
 * reads from it without a null check.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.mine.views.activity.PayActivity;

import java.util.List;

public class FirstChargeDialog extends BaseDialogFragment {

    private ImageView closeImgBtn;
    private ImageView rechargeImgBtn;
    private ComboListAdapter chargeAdapter;
    private RecyclerView chargeRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from the default display's metrics, and the height is copied from the
        // window's current attributes, so only the width changes.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        getDialog().getWindow().setLayout(width, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外侧不消失
        getDialog().setCanceledOnTouchOutside(false);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before content is added to the window, which is why
        // this runs in onCreateView and not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.first_charge_dialog, container, false);

        // Read as a raw List; if the key is absent the result is null and the recycler view is
        // left without a layout manager or adapter.
        List chargeItems = (List) getArguments().getSerializable("FIRST_CHARGE");
        if (chargeItems != null) {
            chargeRecyclerView = (RecyclerView) view.findViewById(R.id.charge_item);
            chargeAdapter = new ComboListAdapter(chargeItems);
            chargeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            chargeRecyclerView.setAdapter(chargeAdapter);
        }

        closeImgBtn = (ImageView) view.findViewById(R.id.ic_dialog_close);
        rechargeImgBtn = (ImageView) view.findViewById(R.id.img_recharge);
        rechargeImgBtn.setOnClickListener((v) -> onRechargeClick(v));
        closeImgBtn.setOnClickListener((v) -> onCloseClick(v));
        return view;
    }


    /**
     * The dialog closes before the pay screen starts, so it is not left behind the new activity.
     */
    private void onRechargeClick(View view) {
        this.dismiss();
        startActivity(new Intent(getContext(), PayActivity.class));
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
