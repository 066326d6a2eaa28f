/*
 * Full-style dialog fragment that shows a close button and a WebView with the rules page for egg
 * smashing. The page is loaded as soon as the view is inflated, with a title passed as a query
 * parameter. The close button only dismisses the dialog.
 */
package com.live.jk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.jk.R;

public class EggPlayIntroductorDialog extends DialogFragment {
    private ImageView imgClose;

    private WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom style replaces the default dialog look, and it has to be applied in onCreate,
        // before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.egg_play_introductor, container, false);
        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(v -> dismiss());
        webView = view.findViewById(R.id.webview);
        String path = "http://app.example//index/index/agreement";
        // The title value is appended to the URL already percent-encoded, so it must not be
        // encoded a second time.
        webView.loadUrl(path + "?title=" + "%E7%A0%B8%E8%9B%8B" + "%E7%8E%A9%E6%B3%95");
        return view;
    }
}
