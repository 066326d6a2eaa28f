/*
 * Dialog fragment that shows a web page inside a transparent window, with a close image that
 * dismisses it. onCreateView does all the work: it clears the window background, inflates the
 * layout, wires the close button and loads a fixed page whose query carries the page title.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.jk.R;

public class EggPlayDialog extends BaseDialogFragment {


    private ImageView closeImgBtn;
    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the window background leaves only the inflated layout visible, so its own
        // shapes and corners show instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.egg_play_introductor, container, false);

        closeImgBtn = (ImageView) view.findViewById(R.id.img_close);

        closeImgBtn.setOnClickListener((v) -> onCloseClick(v));

        webView = (WebView) view.findViewById(R.id.webview);
        webView.loadUrl("http://h5.example//index/index/agreement?title=砸蛋玩法");
        // Transparent, so the dialog background shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }


    /**
     * Closing only dismisses the fragment; the web view is not stopped or cleared here.
     */
    private void onCloseClick(View view) {
        this.dismiss();
    }

}
