/*
 * Receives WeChat Pay results: onCreate and onNewIntent both hand the intent to an IWXAPI built
 * here, whose handleIntent calls back into onReq or onResp. Only pay-type responses are acted on,
 * each ending in a toast and finish.
 */
package com.live.jk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.live.jk.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI wxApi;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_results);
		// Built in onCreate, so it already exists when onNewIntent reuses it.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.handleIntent(getIntent(), this);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Makes later getIntent calls return this newer intent.
		this.setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	
	}
	
	@Override
	public void onResp(BaseResp resp) {
		Log.e("WXPayEntryActivity", "payerrCode " + resp.errCode);
		Log.e("WXPayEntryActivity", "payonResp:type " + resp.getType());
		
		
		// errCode 0 is success and -2 is cancel; any other value counts as an error, so each pay
		// response gets exactly one toast and one finish. Non-pay responses leave the pay_results
		// layout showing.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			
			if (resp.errCode == 0) {
				ToastUtil.logInfo("支付成功");
				finish();
			}
			
			if (resp.errCode == -2) {
				ToastUtil.logInfo("您取消了支付");
				finish();
			}
			
			if (resp.errCode != 0 && resp.errCode != -2) {
				ToastUtil.logInfo("支付错误");
				finish();
			}
		
		}
	}
	
}
