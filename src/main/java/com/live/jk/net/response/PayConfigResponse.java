/*
 * Holds four String settings with plain accessors and no parsing or defaults. The two is_app_show
 * values are text, not booleans, so callers must compare them as strings. A field that was never
 * set reads as null, so a comparison should be written so that a null value is not dereferenced.
 */
package com.live.jk.net.response;

public class PayConfigResponse {

    private String is_app_show_alipay_btn;
    private String is_app_show_wxpay_btn;
    private String ali_pay_os_type;
    private String wx_pay_os_type;

    public void setIs_app_show_alipay_btn(String is_app_show_alipay_btn) {
        this.is_app_show_alipay_btn = is_app_show_alipay_btn;
    }

    public String getIs_app_show_alipay_btn() {
        return is_app_show_alipay_btn;
    }

    public void setIs_app_show_wxpay_btn(String is_app_show_wxpay_btn) {
        this.is_app_show_wxpay_btn = is_app_show_wxpay_btn;
    }

    public String getIs_app_show_wxpay_btn() {
        return is_app_show_wxpay_btn;
    }

    public void setAli_pay_os_type(String ali_pay_os_type) {
        this.ali_pay_os_type = ali_pay_os_type;
    }

    public String getAli_pay_os_type() {
        return ali_pay_os_type;
    }

    public void setWx_pay_os_type(String wx_pay_os_type) {
        this.wx_pay_os_type = wx_pay_os_type;
    }

    public String getWx_pay_os_type() {
        return wx_pay_os_type;
    }

}
