/*
 * Shows the protocol text: the layout is inflated, then the content is fetched through
 * ApiFactory.getProtocol and written into the protocol_content TextView when the request succeeds.
 */
package com.live.jk.login.views.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.Protocol;
import com.live.jk.net.ApiFactory;

public class ProtocolActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Declared final so the anonymous observer can capture it and write the text once the
        // response arrives.
        final TextView contentView = (TextView) findViewById(R.id.protocol_content);
        ApiFactory.getInstance().getProtocol(new BaseEntityObserver() {
            @Override
            public void success(Object object) {
                // The response object is cast to Protocol, so the request must deliver that type.
                showContent((Protocol) object);
            }

            protected void showContent(Protocol response) {
                contentView.setText(response.getContent());
            }
        });
    }
}
