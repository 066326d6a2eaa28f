/*
 * Adds session, client and device headers to each outgoing request, then reads the whole response
 * body to check the envelope code before passing the response on. A code of "-9999" shows an error
 * toast and fails the call with an IOException; any other response goes on with a rebuilt body.
 */
package com.live.jk.net.interceptor;

import android.text.TextUtils;

import com.live.jk.App;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.manager.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.DeviceInfoHelper;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.MessageToaster;

public class HeadInterceptor implements Interceptor {

    private final String clientKey = "my-client-type";
    private final String clientValue = "and";
    private final String tokenKey = "my-token";

    public final String marketKey = "my-marketing";//渠道
    public final String versionKey = "my-version";//version
    public final String app_id = "my-appid";
    public final String os_id = "my-os-id";
    public final String randomKey = "r";
    public final String tokenSign = "token";
    public final String currentTime_id = "t";
    public final String sign_key = "sign_key";
    public final String api_url = "api_url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        String token = UserManager.getInstance().getToken();
        // The token header is set only when a non-empty token is stored, so requests made before
        // login go out without it.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header(tokenKey, token);
        }
        requestBuilder.header(clientKey, clientValue);
        requestBuilder.header(marketKey, "huawei");
        requestBuilder.header(versionKey, "1.9.10");
        requestBuilder.header(app_id, "2");
        requestBuilder.header(os_id, DeviceInfoHelper.getInstance(App.getAppContext()).getDeviceId().toString());
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        MediaType mediaType = response.body().contentType();
        // string() consumes the body stream, which is why the response is returned below with a
        // new body built from the same text and content type.
        String resultStr = response.body().string();
        // The body is parsed as a BaseResponse only to read its code, so this check covers any
        // endpoint whose body fits that envelope.
        if ("-9999".equals(GsonUtils.fromJson(resultStr, BaseResponse.class).getCode())) {
            MessageToaster.showError("获取服务器数据出现异常！");
            throw new IOException("server returned code -9999");
        } else {
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, resultStr))
                    .build();
        }
    }


}
