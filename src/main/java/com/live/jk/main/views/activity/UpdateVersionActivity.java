/*
 * Shows an update prompt as a transparent-styled Dialog with HTML release notes, an optional
 * version label, an update button that hands the download URL to a VIEW intent, and a close
 * button. All views are looked up and wired in the constructor, right after setContentView, and
 * onCreate only makes the dialog non-cancelable. forceFlag decides whether the close button exists
 * at all, so a forced prompt has no dismiss path in this class.
 */
package com.live.jk.main.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.jk.R;

import org.xml.sax.XMLReader;

public class UpdateVersionActivity extends Dialog {
    TextView contentView;
    ImageView updateBtn;
    ProgressBar progressBar;
    private TextView versionView;
    private ImageView closeView;
    private String url;
    private String content;
    private final Context context;
    private final String forceFlag;
    private final String versionText;

    /**
     * forceFlag must be non-null because initViews calls equals on it, and url and content are
     * used as given when the dialog is built and when the button is tapped.
     */
    public UpdateVersionActivity(Context context, String forceFlag, String url, String content, String versionCode) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.url = url;
        this.content = content;
        this.forceFlag = forceFlag;
        this.versionText = versionCode;
        setContentView(R.layout.activity_update_version);
        // The views are found here rather than in onCreate, which works because setContentView has
        // already attached the layout.
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel turned off, back and outside taps do nothing, so the close button, when
        // shown, is the only dismiss path here.
        setCancelable(false);

    }

    private void initViews() {
        contentView = findViewById(R.id.update_content);
        updateBtn = findViewById(R.id.update_btn);
        progressBar = findViewById(R.id.progressBar_update_version);
        versionView = findViewById(R.id.tv_version_code);
        closeView = findViewById(R.id.iv_close);

        // a forced update cannot be closed
        if (forceFlag.equals("Y")) {
            // Only the exact string "Y" hides the button, and any other value, such as "N" or "y",
            // leaves it visible.
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is GONE, but a GONE view receives no taps,
        // so it only matters in the non-forced case.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null or empty versionText leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(versionText)) {
            versionView.setText(versionText);
        }

        // fromHtml calls the tag handler only for tags it does not support, and because this
        // handler does nothing, those tags are dropped while their inner text stays.
        contentView.setText(Html.fromHtml(content, null, new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            }
        }));

        // Tapping update does not dismiss the dialog, so it stays up after the VIEW intent is
        // sent.
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The string is the value of Intent.ACTION_VIEW, so the system chooses an app that
                // can open the parsed URL.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            }
        });
    }
}
