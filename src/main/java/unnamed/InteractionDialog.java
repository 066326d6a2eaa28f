/*
 * Bottom-anchored dialog fragment that shows a paged grid of interaction items in
 * InteractionPagerLayout. setData and setPagerListener only store values; onCreateView passes them
 * to the pager once, so both must be called before the dialog is shown, and later calls do not
 * refresh a view that already exists. onStart makes the window full width, wrap-content height and
 * undimmed, with its own animation.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.live.jk.R;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.widget.InteractionPagerLayout;

import java.util.List;

public class InteractionDialog extends BaseDialogFragment {

    private List<InteractionResponse.DataBean> data;
    private InteractionPagerLayout pagerView;
    private InteractionPagerLayout.PagerListener pagerListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL
        int style = 0;
        int theme = R.style.giftDialog;
        // The style has to be set in onCreate, before the dialog is created, for the theme to
        // apply to it.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view;
        view = inflater.inflate(R.layout.layout_interaction_dialog, container);
        pagerView = view.findViewById(R.id.grid_pager);
        // With no data the pager is left empty, and the listener is never passed on.
        if (data != null && data.size() > 0) {
            pagerView.setData(data, pagerListener);
        }
        return view;
    }

    public void setPagerListener(InteractionPagerLayout.PagerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    /**
     * Null or empty input is ignored, so whatever list was stored before is kept.
     */
    public void setData(List<InteractionResponse.DataBean> data) {
        if (data != null && data.size() > 0) {
            this.data = data;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dim amount of zero keeps the screen behind the dialog at full brightness.
        params.dimAmount = 0.0F;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
