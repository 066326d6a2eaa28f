/*
 * Holds the logged-in session for the whole app as one lazily created instance. saveUser validates
 * a login response, then writes the token, ids, profile and login type both to fields and to
 * SPUtils under fixed keys. Further save methods add IM config, profile flags, phone, room id and
 * display settings, some of them to the store only. Getters return the cached field and fall back
 * to the store. clean ends the session: it leaves the room and stream, deletes most stored keys,
 * resets most cached fields and finishes the activity stack.
 */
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
import com.blankj.utilcode.util.SPUtils;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;

/**
 * Keeps the logged-in user's fields in memory, backed by SPUtils. Each getter reloads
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

    /**
     * 0 doubles as "not loaded" for getImAppId.
     */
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
        // A missing callback throws at once; every other failure is reported through the callback.
        if(saveUserCallback == null){
            throw new IllegalArgumentException("缺少持久化回调参数ISaveUserCallback");
        }

        // Each rejection path and the success path call their result method and then saveCompleted
        // exactly once, so callers can treat saveCompleted as the end of the login attempt.
        if(loginResponse == null){
            ToastUtil.logInfo(loginDataError);
            saveUserCallback.saveUserFailed();
            saveUserCallback.saveCompleted();
            return;
        }


        LoginUser user = loginResponse.getUser();
        String token = loginResponse.getToken();

        // Nothing is written to fields or storage, and OpenInstall is not reported, until the
        // token, user and user id checks all pass.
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

        OpenInstall.reportRegister();

        this.token = token;
        this.userNum = user.getUser_number();
        this.nickName = user.getUser_nickname();
        this.avatar = user.getUser_avatar();
        this.UniqueId = openID;
        this.loginType = loginType;

        SPUtils localKeyValueStore = SPUtils.getInstance();
        localKeyValueStore.put("0x00005", this.token);

        //如果是微信登陆或者qq登陆
        this.userId=user.getUser_id();
        // loginType must be non-null here or equals throws. For wx and qq logins an
        // unbind_phone_code of 0 (also the default when unset) stores the id under the usual key.
        // Any other value puts it in PreferenceStore instead, so only the in-memory userId set
        // above serves getUserId until a restart, after which its key holds nothing.
        if(loginType.equals("wx")||loginType.equals("qq")){
            int unbindPhoneCode = PreferenceStore.getInstance().getInt("unbind_phone_code",0);
            if(unbindPhoneCode==0){
                localKeyValueStore.put("0x00001",  userId);
            }else{
                PreferenceStore.getInstance().putString("user_id", userId);
            }
        }else{
            localKeyValueStore.put("0x00001",  userId);
        }

        localKeyValueStore.put("0x00002", this.userNum);
        localKeyValueStore.put("0x00003", this.nickName);
        localKeyValueStore.put("0x00004", this.avatar);
        localKeyValueStore.put("0x00006", this.UniqueId);
        localKeyValueStore.put("0x00007", this.loginType);

        saveUserCallback.saveUserSuccess();
        saveUserCallback.saveCompleted();
    }

    /**
     * 保存IM配置
     */
    public void saveImConfig(ImConfigResponse imConfigResponse){
        // Writes fields and store together, so the getters do not need to reload.
        this.imSig = imConfigResponse.getUser_sig();
        this.imAppId = imConfigResponse.getApp_id();

        SPUtils localKeyValueStore = SPUtils.getInstance();
        localKeyValueStore.put("0x00008", imConfigResponse.getUser_sig());
        localKeyValueStore.put("0x00009", imConfigResponse.getApp_id());

    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfoResponse userInfoResponse){
        // Only the exact flag "Y" marks an anchor. Both the boolean and the raw flag are stored,
        // and isAnchor reads the boolean.
        boolean isAnchor = userInfoResponse.getAnchor_certification_flg().equals("Y")?true:false;
        String level = String.valueOf(userInfoResponse.getLevel());

        SPUtils localKeyValueStore = SPUtils.getInstance();
        localKeyValueStore.put("0x000010", isAnchor);
        localKeyValueStore.put("0x000013", userInfoResponse.getAnchor_certification_flg());
        localKeyValueStore.put("0x000011", level);
        // Like savePhone, this writes only the store, so getUserPhone keeps an earlier non-empty
        // cached value until clean resets the field.
        localKeyValueStore.put("0x000012", userInfoResponse.getUser_phone());
    }

    public void savePhone(String  userPhone){
        SPUtils localKeyValueStore = SPUtils.getInstance();
        localKeyValueStore.put("0x000012", userPhone);
    }

    public void saveMsgUserId(String userId){
        SPUtils localKeyValueStore = SPUtils.getInstance();
        localKeyValueStore.put("0x000015",userId);
    }

    /**
     * 保存提现比例配置
     */
    public void saveConfig(WithdrawConfig config){
        // Stored only; getScaleDot caches the first non-empty value it reads, so a later save is
        // not seen while that cache holds.
        SPUtils.getInstance().put("0x000014",config.getMoney_scale_dot());
    }

    public String getScaleDot(){
        if(TextUtils.isEmpty(scaleDot)){
            scaleDot = SPUtils.getInstance().getString("0x000014");
        }
        return scaleDot;
    }

    public boolean isAnchor(){
        // Read from the store on every call with no cached field, so an absent key reads as false.
        return SPUtils.getInstance().getBoolean("0x000010");
    }

    public String getToken(){
        if(TextUtils.isEmpty(token)){
            token = SPUtils.getInstance().getString("0x00005");
        }

        return token;
    }

    public String getUserId(){
        if(TextUtils.isEmpty(userId)){
            userId = SPUtils.getInstance().getString("0x00001");
        }

        return userId;
    }

    public String getUserNum(){
        if(TextUtils.isEmpty(userNum)){
            userNum = SPUtils.getInstance().getString("0x00002");
        }

        return userNum;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
        SPUtils.getInstance().put("0x00003", nickName);
    }

    public String getNickName(){
        if(TextUtils.isEmpty(nickName)){
            nickName = SPUtils.getInstance().getString("0x00003");
        }

        return nickName;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
        SPUtils.getInstance().put("0x00004", avatar);
    }

    public String getAvatar(){
        if(TextUtils.isEmpty(avatar)){
            avatar = SPUtils.getInstance().getString("0x00004");
        }

        return avatar;
    }

    public String getLoginType(){
        if(TextUtils.isEmpty(loginType)){
            loginType = SPUtils.getInstance().getString("0x00007");
        }

        return loginType;
    }

    public String getUniqueId(){
        if(TextUtils.isEmpty(UniqueId)){
            UniqueId = SPUtils.getInstance().getString("0x00006");
        }

        return UniqueId;
    }


    public String getImSig(){
        if(TextUtils.isEmpty(imSig)){
            imSig = SPUtils.getInstance().getString("0x00008");
        }

        return imSig;
    }

    public String getUserPhone(){
        if(TextUtils.isEmpty(userPhone)){
            userPhone = SPUtils.getInstance().getString("0x000012");
        }

        return  userPhone;
    }

    public String getMsgUserId(){
        if(TextUtils.isEmpty(msgUserId)){
            msgUserId = SPUtils.getInstance().getString("0x000015");
        }
        return msgUserId;
    }

    public int getImAppId(){
        // A stored app id of 0 counts as not loaded and is read again on every call.
        if(imAppId == 0){
            imAppId = SPUtils.getInstance().getInt("0x00009");
        }

        return imAppId;
    }

    public void clean(){
        RoomServiceManager.getInstance().unBinderService();
        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        RoomBaseNew.getInstance().setRoomId();

        // The second argument commits each removal synchronously. The IM sig and app id, level,
        // raw anchor flag, scale dot, message user id, room id and display-setting keys stay
        // stored, so getImSig and getImAppId reload the old values after clean.
        SPUtils.getInstance().remove("0x00003", true);
        SPUtils.getInstance().remove("0x00005", true);
        SPUtils.getInstance().remove("0x00001", true);
        SPUtils.getInstance().remove("0x00002", true);

        SPUtils.getInstance().remove("0x00004", true);
        SPUtils.getInstance().remove("0x00006", true);
        SPUtils.getInstance().remove("0x00007", true);

        SPUtils.getInstance().remove("0x000012", true);

        SPUtils.getInstance().remove("0x000010", true);

        // scaleDot, msgUserId, roomId, miuin_name and effect_use keep their cached values.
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

        // Finishes every activity other than LoginActivity, then LoginActivity instances too.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
    }

    public void saveRoomId(String roomId){
        // Writes only the store. getRoomId keeps returning a cached non-empty id, and removeRoomId
        // does not reset that field either.
        SPUtils.getInstance().put("room_id", roomId);
    }

    public void removeRoomId(){
        SPUtils.getInstance().remove("room_id", true);
    }

    public String getRoomId(){
        if(TextUtils.isEmpty(roomId)){
            roomId = SPUtils.getInstance().getString("room_id");
        }
        return roomId;
    }

    public void saveCommonConfig(String commonConfig){
        // Store-only like saveEffectImage; each getter re-reads its key only while its field is
        // empty.
        SPUtils.getInstance().put("miuinname",commonConfig);
    }

    public  String getCommonConfig(){
        if(TextUtils.isEmpty(miuin_name)){
            miuin_name = SPUtils.getInstance().getString("miuinname");
        }
        return miuin_name;
    }

    public void saveEffectImage(String commonConfig){
        SPUtils.getInstance().put("EFFECT_USE",commonConfig);
    }

    public  String getEffectImage(){
        if(TextUtils.isEmpty(effect_use)){
            effect_use = SPUtils.getInstance().getString("EFFECT_USE");
        }
        return effect_use;
    }

}
