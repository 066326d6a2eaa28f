// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a sign-in service not served here:
// only the members the app calls.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
