/*
 * Shows a centered verification prompt. Its confirm button opens the name authentication screen
 * with a stored flag, and its close button only dismisses the prompt.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.live.jk.net.response.UserInfoResponse;
import com.lxj.xpopup.core.CenterPopupView;

public class VerifiedInfoPupop extends CenterPopupView{

    private  final Context mContext;
    /**
     * Stays null until a setter runs. Whichever setter is called last wins, and the value is sent
     * as the AUTH_TAG extra.
     */
    private String  authFlag;

    public VerifiedInfoPupop(Context context) {
        super(context);
        mContext = context;
    }


    public void setUserInfo(UserInfoResponse info){
        // A null info throws a NullPointerException here.
        authFlag = info.getAnchor_certification_flg();
    }

    public void setUserInfostates(String authFlags){
        authFlag = authFlags;
    }




    @Override
    public int getImplLayoutId() {
        return R.layout.real_verified_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Wires the two @OnClick handlers. Both lookups are required, so they need the layout from
        // getImplLayoutId to be present.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.verfied_sure_btn)
    public void onSureOnClick() {
         mContext.startActivity(new Intent(mContext, NameAuthActivity.class).putExtra("AUTH_TAG", authFlag));
         dismiss();
    }
    @OnClick(R.id.verfied_close_btn)
    public void onCloseOnclick() {
        dismiss();
    }
}
