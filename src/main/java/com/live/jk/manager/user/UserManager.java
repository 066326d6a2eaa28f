package com.live.jk.manager.user;

import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.RoomServiceManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.mine.entity.WithdrawConfig;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.LoginUser;
import com.live.jk.net.response.UserInfoResponse;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.LocalKeyValueStore;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;

/**
 * Keeps the logged-in user's fields in memory, backed by LocalKeyValueStore. Each getter reloads
 * its field from the store when the cached value is null or empty.
 */
public class UserManager {
    private String token;

    private String userNum;

    private String scaleDot;

    private String userId;

    private String UniqueId;

    private String nickName;

    private String avatar;

    private String loginType;

    private String imSig;

    private String userPhone;
    private String roomId;

    private String miuin_name;
    private String effect_use;

    private String msgUserId;


    private final String loginDataError = "登录出现异常，请稍后重试";

    private int imAppId;

    private UserManager(){

    }

    private static volatile UserManager instance;
    public static UserManager getInstance(){
        if(instance == null){
            synchronized (UserManager.class){
                if(instance == null){
                    instance = new UserManager();
                }
            }
        }

        return instance;
    }

    /**
     * 登录成功，存储登录用户信息
     */
    public void saveUser(LoginResponse loginResponse, String openID, String loginType, ISaveUserCallback saveUserCallback){
        if(saveUserCallback == null){
            throw new IllegalArgumentException("缺少持久化回调参数ISaveUserCallback");
        }

        if(loginResponse == null){
            ToastUtil.logInfo(loginDataError);
            saveUserCallback.saveUserFailed();
            saveUserCallback.saveCompleted();
            return;
        }


        LoginUser user = loginResponse.getUser();
        String token = loginResponse.getToken();

        if(TextUtils.isEmpty(loginResponse.getToken()) || user == null){
            ToastUtil.logInfo(loginDataError);
            saveUserCallback.saveUserFailed();
            saveUserCallback.saveCompleted();
            return;
        }

        if(TextUtils.isEmpty(user.getUser_id())){
            ToastUtil.logInfo(loginDataError);
            saveUserCallback.saveUserFailed();
            saveUserCallback.saveCompleted();
            return;
        }

        // Registration is reported only after the response passes validation.
        OpenInstall.reportRegister();

        this.token = token;
        this.userNum = user.getUser_number();
        this.nickName = user.getUser_nickname();
        this.avatar = user.getUser_avatar();
        this.UniqueId = openID;
        this.loginType = loginType;

        LocalKeyValueStore localKeyValueStore = LocalKeyValueStore.getInstance();
        localKeyValueStore.putString("0x00005", this.token);

        //如果是微信登陆或者qq登陆
        this.userId=user.getUser_id();
        if(loginType.equals("wx")||loginType.equals("qq")){
            int unbindPhoneCode = PreferenceStore.getInstance().getInt("unbind_phone_code",0);
            if(unbindPhoneCode==0){
                localKeyValueStore.putString("0x00001",  userId);
            }else{
                PreferenceStore.getInstance().putString("user_id", userId);
            }
        }else{
            localKeyValueStore.putString("0x00001",  userId);
        }

        localKeyValueStore.putString("0x00002", this.userNum);
        localKeyValueStore.putString("0x00003", this.nickName);
        localKeyValueStore.putString("0x00004", this.avatar);
        localKeyValueStore.putString("0x00006", this.UniqueId);
        localKeyValueStore.putString("0x00007", this.loginType);

        saveUserCallback.saveUserSuccess();
        saveUserCallback.saveCompleted();
    }

    /**
     * 保存IM配置
     */
    public void saveImConfig(ImConfigResponse imConfigResponse){
        this.imSig = imConfigResponse.getUser_sig();
        this.imAppId = imConfigResponse.getApp_id();

        LocalKeyValueStore localKeyValueStore = LocalKeyValueStore.getInstance();
        localKeyValueStore.putString("0x00008", imConfigResponse.getUser_sig());
        localKeyValueStore.putInt("0x00009", imConfigResponse.getApp_id());

    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoResponse userInfoResponse){
        // The user is an anchor only when the flag is exactly "Y"; a null flag throws
        // NullPointerException.
        boolean isAnchor = userInfoResponse.getAnchor_certification_flg().equals("Y")?true:false;
        String level = String.valueOf(userInfoResponse.getLevel());

        LocalKeyValueStore localKeyValueStore = LocalKeyValueStore.getInstance();
        localKeyValueStore.putBoolean("0x000010", isAnchor);
        localKeyValueStore.putString("0x000013", userInfoResponse.getAnchor_certification_flg());
        localKeyValueStore.putString("0x000011", level);
        localKeyValueStore.putString("0x000012", userInfoResponse.getUser_phone());
    }

    /**
     * Writes only to the store. A phone number already cached in memory is still what getUserPhone
     * returns.
     */
    public void savePhone(String  userPhone){
        LocalKeyValueStore localKeyValueStore = LocalKeyValueStore.getInstance();
        localKeyValueStore.putString("0x000012", userPhone);
    }

    /**
     * Writes only to the store, so a msgUserId already cached in memory stays in use.
     */
    public void saveMsgUserId(String userId){
        LocalKeyValueStore localKeyValueStore = LocalKeyValueStore.getInstance();
        localKeyValueStore.putString("0x000015",userId);
    }

    /**
     * 保存提现比例配置
     */
    public void saveConfig(WithdrawConfig config){
        LocalKeyValueStore.getInstance().putString("0x000014",config.getMoney_scale_dot());
    }

    public String getScaleDot(){
        if(TextUtils.isEmpty(scaleDot)){
            scaleDot = LocalKeyValueStore.getInstance().getString("0x000014");
        }
        return scaleDot;
    }

    public boolean isAnchor(){
        return LocalKeyValueStore.getInstance().getBoolean("0x000010");
    }

    public String getToken(){
        if(TextUtils.isEmpty(token)){
            token = LocalKeyValueStore.getInstance().getString("0x00005");
        }

        return token;
    }

    public String getUserId(){
        if(TextUtils.isEmpty(userId)){
            userId = LocalKeyValueStore.getInstance().getString("0x00001");
        }

        return userId;
    }

    public String getUserNum(){
        if(TextUtils.isEmpty(userNum)){
            userNum = LocalKeyValueStore.getInstance().getString("0x00002");
        }

        return userNum;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
        LocalKeyValueStore.getInstance().putString("0x00003", nickName);
    }

    public String getNickName(){
        if(TextUtils.isEmpty(nickName)){
            nickName = LocalKeyValueStore.getInstance().getString("0x00003");
        }

        return nickName;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
        LocalKeyValueStore.getInstance().putString("0x00004", avatar);
    }

    public String getAvatar(){
        if(TextUtils.isEmpty(avatar)){
            avatar = LocalKeyValueStore.getInstance().getString("0x00004");
        }

        return avatar;
    }

    public String getLoginType(){
        if(TextUtils.isEmpty(loginType)){
            loginType = LocalKeyValueStore.getInstance().getString("0x00007");
        }

        return loginType;
    }

    public String getUniqueId(){
        if(TextUtils.isEmpty(UniqueId)){
            UniqueId = LocalKeyValueStore.getInstance().getString("0x00006");
        }

        return UniqueId;
    }


    public String getImSig(){
        if(TextUtils.isEmpty(imSig)){
            imSig = LocalKeyValueStore.getInstance().getString("0x00008");
        }

        return imSig;
    }

    public String getUserPhone(){
        if(TextUtils.isEmpty(userPhone)){
            userPhone = LocalKeyValueStore.getInstance().getString("0x000012");
        }

        return  userPhone;
    }

    public String getMsgUserId(){
        if(TextUtils.isEmpty(msgUserId)){
            msgUserId = LocalKeyValueStore.getInstance().getString("0x000015");
        }
        return msgUserId;
    }

    public int getImAppId(){
        // 0 means not loaded, so a stored 0 is read again on every call.
        if(imAppId == 0){
            imAppId = LocalKeyValueStore.getInstance().getInt("0x00009");
        }

        return imAppId;
    }

    /**
     * Leaves the voice service and the streaming room before clearing credentials. Only the listed
     * keys are removed. The IM keys, 0x000013, 0x000014, 0x000015 and room_id stay in the store,
     * so their getters can still return stored values.
     */
    public void clean(){
        RoomServiceManager.getInstance().unBinderService();
        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        RoomBaseNew.getInstance().setRoomId();

        LocalKeyValueStore.getInstance().removeKey("0x00003", true);
        LocalKeyValueStore.getInstance().removeKey("0x00005", true);
        LocalKeyValueStore.getInstance().removeKey("0x00001", true);
        LocalKeyValueStore.getInstance().removeKey("0x00002", true);

        LocalKeyValueStore.getInstance().removeKey("0x00004", true);
        LocalKeyValueStore.getInstance().removeKey("0x00006", true);
        LocalKeyValueStore.getInstance().removeKey("0x00007", true);

        LocalKeyValueStore.getInstance().removeKey("0x000012", true);

        LocalKeyValueStore.getInstance().removeKey("0x000010", true);

        token = null;
        userId = null;
        userNum = null;
        nickName = null;
        avatar = null;
        loginType = null;
        UniqueId = null;
        imSig = null;
        imAppId = 0;
        userPhone = null;

        // Ends with every activity finished, LoginActivity included.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    /**
     * Writes only to the store. getRoomId keeps returning any id it already cached, and
     * removeRoomId leaves that cache as it is.
     */
    public void saveRoomId(String roomId){
        LocalKeyValueStore.getInstance().putString("room_id", roomId);
    }

    public void removeRoomId(){
        LocalKeyValueStore.getInstance().removeKey("room_id", true);
    }

    public String getRoomId(){
        if(TextUtils.isEmpty(roomId)){
            roomId = LocalKeyValueStore.getInstance().getString("room_id");
        }
        return roomId;
    }

    /**
     * Writes only to the store. getCommonConfig keeps a value it already cached, and
     * saveEffectImage behaves the same way.
     */
    public void saveCommonConfig(String commonConfig){
        LocalKeyValueStore.getInstance().putString("miuinname",commonConfig);
    }

    public  String getCommonConfig(){
        if(TextUtils.isEmpty(miuin_name)){
            miuin_name = LocalKeyValueStore.getInstance().getString("miuinname");
        }
        return miuin_name;
    }

    public void saveEffectImage(String commonConfig){
        LocalKeyValueStore.getInstance().putString("EFFECT_USE",commonConfig);
    }

    public  String getEffectImage(){
        if(TextUtils.isEmpty(effect_use)){
            effect_use = LocalKeyValueStore.getInstance().getString("EFFECT_USE");
        }
        return effect_use;
    }

}
