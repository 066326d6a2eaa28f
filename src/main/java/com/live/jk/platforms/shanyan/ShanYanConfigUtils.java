/*
 * Builds the UI configuration for the one-key login authorization page. getShanYanConfig inflates
 * a hidden full-screen dialog layout and a custom view, loads the privacy checkbox images, then
 * sets the title, logo, number, login button and privacy text in one builder chain. Clicking the
 * custom view posts an app event and closes the auth page, so subscribers elsewhere learn that the
 * user left. ShanYanLoginManager.login passes the result to setAuthThemeConfig before it opens the
 * page.
 */
package com.live.jk.platforms.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.live.jk.R;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import androidx.core.content.ContextCompat;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

public class ShanYanConfigUtils {


    /**
     * Inflates fresh views on every call, so each returned config owns its own view instances; the
     * context must resolve these layouts and drawables.
     */
    public static ShanYanUIConfig getShanYanConfig(final Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the MATCH_PARENT params have to be set by hand on the next
        // line; it starts GONE and is handed to setDialogView at the end.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.dialog_layout, null);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setVisibility(View.GONE);

        Drawable uncheckedDrawable = context.getResources().getDrawable(R.drawable.sysdk_dialog_uncheck);
        Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.sysdk_dialog_check);

        //自定义控件布局
        RelativeLayout customRly = (RelativeLayout) inflater.inflate(R.layout.shanyan_custom_layout,null);

        return new ShanYanUIConfig.Builder()
                .setBackgroundColor(Color.parseColor("#ffffff"))
                .addCustomView(customRly,false,0,0,0,340,new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        //发送关闭事件并关闭授权页
                        EventBusUtil.post(new MessageEvent(1113333));
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                })
                .setTitleText("免密登录")
                .setTitleTextColor(0xff080808)
                .setTitleHidden(true)
                .setLogo(ContextCompat.getDrawable(context,R.mipmap.ic_launcher))
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(50)
                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setNumberHidden(true)
                .setNumberOffsetY(140)
                .setNumberSize(18)
                .setLoginButtonText("登录")
                .setLoginButtonTextColor(Color.WHITE)
                .setLoginButtonBackground(ContextCompat.getDrawable(context,R.drawable.bg_button_confirm))
                .setLoginButtonOffsetY(250)
                .setLoginButtonTextSize(14)
                .setLoginButtonWidth(200)
                .setLoginButtonHeight(35)
                .setHighlightColors(0xff797894,0xff0085d0)
                .setPrivacyOffsetX(-100)
                .setUncheckedImage(uncheckedDrawable)
                .setCheckedImage(checkedDrawable)
                .setPrivacyChecked(true)
                .setCheckBoxSize(24)
                .setPrivacyTextCentered(true)
                .setPrivacyTextColor(0xff999999)
                .setPrivacyOffsetY(195)
                .setDialogView(relativeLayout)
                .build();

    }
}
