/*
 * Builds the signed request fields that the app sends to its server, and holds the relative paths
 * of the server's endpoints. Each getParams* helper puts a random string, a seconds timestamp, the
 * current user's token and one more value into a key-sorted map. It then passes that map to
 * signForInspiry, which joins the non-empty entries as key=value pairs, appends a sign_key pair,
 * hashes the text with MD5 and returns the uppercase hex digest. The Map-taking overload first
 * copies caller fields through setRequest, which keeps only keys equal to a DataRequest constant.
 * The rest of the class is one shared instance whose getters return fixed "/api/..." path strings.
 */
package com.live.jk.net.service;

import com.live.jk.home.entity.DataRequest;
import com.live.jk.manager.user.UserManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import unnamed.AppInstallChecker;

/**
 * Two kinds of members live here: static signing helpers, which need no instance, and instance
 * getters that each return a fixed relative path. The getters are reached through getInstans.
 */
public class AppURL {

    /**
     * Returns the instance held by the nested AppURLFactory class. That instance is built when the
     * holder class is first initialized, so it is created on the first call here and not when
     * AppURL itself loads.
     */
    public static AppURL getInstans() {
        return AppURLFactory.INSTANS;
    }

    /**
     * rand_str  32位随机字符串
     */
    public static String getRandomParamsBody() {
        // Delegates to AppInstallChecker.randomString with a length of 32. The result is meant to
        // be passed as the randStr argument of the getParams* helpers, where it is signed under
        // key "r".
        return AppInstallChecker.randomString(32);
    }

    public static String getCurrentime() {
        // Integer division drops the milliseconds, so the value is whole seconds since the epoch.
        // For example, 1234567 ms gives "1234". The result is meant for the stime argument of the
        // getParams* helpers, where it is signed under key "t".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Signs a request that carries only the four common fields. The argument order here is
     * (api_url, stime, randStr), while the Map overload below takes (api_url, randStr, stime), so
     * callers must match the overload they use. Example: api_url "/api/index/version" gives the
     * signed text "api_url=/api/index/version&r=<rand>&t=<secs>&token=<tok>&sign_key=...".
     */
    public static String getParamsSerializeString(String api_url, String stime, String randStr) {
        // TreeMap keeps keys in ascending natural order, which fixes the order of pairs in the
        // signed text. For these four keys the order is api_url, r, t, token, whatever order the
        // puts run in.
        SortedMap<String, String> parameters = new TreeMap<>();
        parameters.put("r", randStr);
        parameters.put("t", stime);
        // The token is read from UserManager at signing time. If it is null or an empty string,
        // signForInspiry leaves the token pair out of the signed text.
        parameters.put("token", UserManager.getInstance().getToken());
        parameters.put("api_url", api_url);
        signForInspiry(parameters);
        return signForInspiry(parameters);
    }

    /**
     * Signs a request made of the caller's fields plus the four common ones. Caller fields pass
     * through setRequest, so only keys matching a DataRequest constant reach the signature. All
     * keys end up in one TreeMap, so every key must be mutually comparable with the String keys
     * added below; otherwise the put throws ClassCastException.
     */
    public static String getParamsSerializeString(String api_url, String randStr, String stime, Map<Object, Object> param) {
        SortedMap<Object, Object> parameters = new TreeMap<Object, Object>();
        // A null param throws NullPointerException here. An empty map skips the copy and leaves
        // only the four common fields.
        if (param.size() > 0) {
            parameters = setRequest(parameters, param);
        }
        // These four puts run after the caller's fields are copied, so on any key clash the common
        // values replace what param supplied.
        parameters.put("r", randStr);
        parameters.put("t", stime);
        parameters.put("token", UserManager.getInstance().getToken());
        parameters.put("api_url", api_url);
        signForInspiry(parameters);
        return signForInspiry(parameters);
    }

    /**
     * Signs a paged request. The publish_time argument is signed under key "api_url" and page
     * under key "page". The sorted pair order is api_url, page, r, t, token.
     */
    public static String getParamsSMesaage(int page, String publish_time, String stime, String randStr) {
        SortedMap<String, Object> parameters = new TreeMap<>();
        parameters.put("r", randStr);
        parameters.put("t", stime);
        parameters.put("token", UserManager.getInstance().getToken());
        parameters.put("api_url", publish_time);
        // The int is autoboxed to Integer. Since signForInspiry skips only null and "", a page of
        // 0 is still signed, as "page=0".
        parameters.put("page", page);
        signForInspiry(parameters);
        return signForInspiry(parameters);
    }

    /**
     * Same as getParamsSMesaage plus a room_label pair. In sorted order that pair falls between r
     * and t, for example "...&r=<rand>&room_label=<label>&t=<secs>&token=<tok>&...".
     */
    public static String getParamsRoomList(int page, String room_label, String publish_time, String stime, String randStr) {
        SortedMap<String, Object> parameters = new TreeMap<>();
        parameters.put("r", randStr);
        parameters.put("t", stime);
        parameters.put("token", UserManager.getInstance().getToken());
        parameters.put("api_url", publish_time);
        parameters.put("page", page);
        // A null or empty room_label is skipped when signing, so the same call with and without a
        // label can give different signatures.
        parameters.put("room_label", room_label);
        signForInspiry(parameters);
        return signForInspiry(parameters);
    }

    /**
     * sign=MD5(key1=data1&key2=data2&...&sign_key=key_code)，转为大写
     */
    public static String signForInspiry(Map params) {
        // Walks the entries in the map's own iteration order. The callers pass TreeMaps, so pairs
        // come out sorted by key; a HashMap passed here would give an unpredictable order and so
        // an unpredictable signature.
        String split = "&";
        StringBuffer buffer = new StringBuffer();
        // The raw cast means each key is cast to String in the loop. A non-String key throws
        // ClassCastException there, while values may be any type and are turned into text by
        // string concatenation.
        for (Map.Entry param : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) param.getKey();
            Object value = param.getValue();
            // Only null values and values equal to the empty String are dropped. Zero, false, or a
            // String of spaces are still signed, as "page=0" or "flag=false".
            if (value == null || "".equals(value)) {
                continue;
            }
            // Every kept pair ends with "&", so the sign_key pair can be appended directly. For a
            // map {a=1, b=null, c=x} the buffer becomes "a=1&c=x&" before the sign_key pair is
            // added.
            buffer.append(key + "=" + value + split);
        }
        // The sign_key pair always comes last, even though "sign_key" would sort before some of
        // the keys above. It is never taken from the map.
        buffer.append("sign_key=YOUR_SIGN_KEY");
        // MD5 returns lowercase hex. Uppercasing makes the final signature 32 characters drawn
        // from 0-9 and A-F.
        return MD5(buffer.toString()).toUpperCase();
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes of sSecret as 32 lowercase hex characters: 16
     * digest bytes at two characters each. A null sSecret throws NullPointerException at getBytes.
     */
    public static String MD5(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            // Encoding as UTF-8 makes non-ASCII values such as Chinese nicknames hash to the same
            // bytes on every device, whatever the default charset.
            bmd5.update(sSecret.getBytes("UTF-8"));
            byte[] data = bmd5.digest();
            // Sized for two hex characters per digest byte, so the builder does not need to grow.
            StringBuilder ret = new StringBuilder(data.length * 2);
            for (byte b : data) {
                // Java bytes are signed. Masking with 0xff maps them to 0..255, so byte -1 becomes
                // 255 ("ff"). Without the mask, toHexString would sign-extend and print
                // "ffffffff".
                int i = b & 0xff;
                if (i < 0x10) {
                    // 小于0x10前面补零
                    ret.append("0");
                }
                // toHexString drops leading zeros, which is why values below 0x10 are padded
                // above. Byte 0x0a gives i = 10, "0" plus "a" = "0a".
                ret.append(Integer.toHexString(i));
            }
            return ret.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are turned into RuntimeException with the cause kept, so
            // callers need no try/catch. The Java platform requires MD5 and UTF-8 to be present,
            // so these branches are not expected to run.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    /**
     * Copies from param into parameters only those entries whose key equals one of the DataRequest
     * constants checked below; a key matched by no block is left out and so is not signed. Values
     * are copied as they are, including null or "", which signForInspiry skips later. The map
     * passed in is changed in place and also returned.
     */
    public static SortedMap<Object, Object> setRequest(SortedMap<Object, Object> parameters, Map<Object, Object> param) {
        Set<Map.Entry<Object, Object>> set = param.entrySet();
        for (Iterator<Map.Entry<Object, Object>> it = set.iterator(); it.hasNext(); ) {
            Map.Entry<Object, Object> entry = it.next();
            // equals is called on the caller's key, so a null key in param throws
            // NullPointerException. Matching uses equals against each DataRequest constant in
            // turn, and the first match copies the entry and moves on to the next one.
            if (entry.getKey().equals(DataRequest.page)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_label)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            //----------分类ID
            if (entry.getKey().equals(DataRequest.category_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.p)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.type)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.num)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.invite_code)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.phone)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.keyword)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.nickName)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.avatar)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.user_nickname)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_avatar)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.unid)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.value)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.user_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.content)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_link)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.images)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            // The id key is matched exactly like the others. A caller key that only looks similar
            // to a constant, such as a different case, is not copied.
            if (entry.getKey().equals(DataRequest.id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_gender)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_birth)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_constellation)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_city)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_intro)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.anchor_label)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_province)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_weight)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_height)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.card)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.video)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.file_name)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.url)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.up)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.auto_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.follow)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.search_type)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_name)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_cover)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_category)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_notice_word)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_type)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_background)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_auth_key)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.is_send_im)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.source)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.bag_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.gift_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.msg)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.action)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_auth_flg)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.room_welcome_word)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.is_open_sweet)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.mode)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.module)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.egg_config)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.seat_num)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.user_ids)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.seat)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.time)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.to_user_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.camera_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.user_type)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            // The identity-certification fields (realname, id_card and the three file fields) are
            // copied the same way as every other whitelisted key.
            if (entry.getKey().equals(DataRequest.realname)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.id_card)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.after_file)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.top_file)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.hard_file)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.status)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.coin)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.tree)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.way)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.category)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.account)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.liveDot)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.code_value)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.inviteDot)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }

            if (entry.getKey().equals(DataRequest.dataid)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.redbag_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.step)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.limit)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.duration)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.sign_id)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.priceid)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.paytype)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            if (entry.getKey().equals(DataRequest.manureId)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
            // Both DataRequest.room_id and DataRequest.roomId are checked. Each is copied under
            // whatever key the caller used, so a request carrying both would sign both pairs.
            if (entry.getKey().equals(DataRequest.roomId)) {
                parameters.put(entry.getKey(), entry.getValue());
                continue;
            }
        }
        // Returns the same map object that came in, now holding the copied entries, which the Map
        // overload assigns back to its local variable.
        return parameters;
    }

    /**
     * Each getter from here on returns a fixed path that starts with "/api/" and carries no host.
     * It is read through the shared instance, for example
     * AppURL.getInstans().getIndexVersionUrl(), which returns "/api/index/version".
     */
    public String getIndexVersionUrl() {
        return "/api/index/version";
    }

    public String getIndexRoomListUrl() {
        return "/api/index/room_list";
    }

    public String getAnchorAffinityUrl() {
        return "/api/anchor/affinity";
    }

    public String getLiveListRichListUrl() {
        return "/api/live_list/rich_list";
    }

    public String getLiveListContributionListUrl() {
        return "/api/live_list/contribution_list";
    }

    public String getLiveLoginAgreementUrl() {
        return "/api/live_login/agreement";
    }

    /**
     * Returns the path for fetching temporary credentials. Like every other getter here, it only
     * returns the fixed string and sends no request.
     */
    public String getLiveUserGetTempCredentialsUrl() {
        return "/api/live_user/getTempCredentials";
    }

    public String getLiveUserSystemMessageDetailUrl() {
        return "/api/live_user/system_message_detail";
    }

    public String getLiveUserMessageDetailUrl() {
        return "/api/live_user/message_detail";
    }

    public String getLiveUserGetBeforeUrl() {
        return "/api/live_user/getBeforeUrl";
    }

    public String getLiveUserUseGoodsUrl() {
        return "/api/live_user/useGodos";
    }

    public String getAnchorAnchorListUrl() {
        return "/api/anchor/anchorList";
    }

    public String getLiveUserSendSmsUrl() {
        return "/api/live_user/send_sms";
    }

    public String getLiveUserSmsVerifyUrl() {
        return "/api/live_user/sms_verify";
    }

    public String getLiveUserLogoutUrl() {
        return "/api/live_user/logout";
    }

    public String getLiveUserGetImConfigUrl() {
        return "/api/live_user/get_im_config";
    }

    public String getLiveUserGetPlatformUserUrl() {
        return "/api/live_user/get_platform_user";
    }

    public String getLiveUserGetCosConfigUrl() {
        return "/api/live_user/get_cos_config";
    }

    public String getLiveUserGetPayConfigUrl() {
        return "/api/live_user/get_pay_config";
    }

    /**
     * The two pay paths differ only in their last segment: "wx_pay" here and "ali_pay" in the next
     * getter.
     */
    public String getLiveUserWxPayUrl() {
        return "/api/live_user/wx_pay";
    }

    public String getLiveUserAliPayUrl() {
        return "/api/live_user/ali_pay";
    }

    public String getLiveUserGetIdentityUrl() {
        return "/api/live_user/get_identity";
    }

    public String getLiveUserAddressListUrl() {
        return "/api/live_user/address_list";
    }

    public String getLiveUserUserSearchUrl() {
        return "/api/live_user/user_search";
    }

    public String getLiveUserUserLevelUrl() {
        return "/api/live_user/user_level";
    }

    public String getLiveUserFeedBackUrl() {
        return "/api/live_user/feedback";
    }

    public String getLiveUserReportUrl() {
        return "/api/live_user/report";
    }

    public String getLiveUserInviteDotUrl() {
        return "/api/live_user/invite_dot";
    }

    public String getLiveUserDotToCoinUrl() {
        return "/api/live_user/dot_to_coin";
    }

    public String getLiveUserDotToCoinLogUrl() {
        return "/api/live_user/dot_to_coin_log";
    }

    public String getLiveUserGiftLogUrl() {
        return "/api/live_user/gift_log";
    }

    public String getLiveUserGetCoinDotUrl() {
        return "/api/live_user/get_coin_dot";
    }

    public String getLiveUserBindAccountUrl() {
        return "/api/live_user/bind_account";
    }

    public String getLiveUserGetBurseUrl() {
        return "/api/live_user/get_burse";
    }

    public String getLiveUserAttentionUrl() {
        return "/api/live_user/attention";
    }

    public String getLiveUserGetBagUrl() {
        return "/api/live_user/get_bag";
    }

    public String getLiveUserGetCertifyInfoUrl() {
        return "/api/live_user/get_certify_info";
    }

    public String getLiveUserAddCertifyUrl() {
        return "/api/live_user/add_certify";
    }

    /**
     * This user heartbeat path is separate from the camera heartbeat path returned by
     * getCameraHeartBeatUrl.
     */
    public String getLiveUserHeartBeatUrl() {
        return "/api/live_user/heartbeat";
    }

    public String getLiveUserCollectionUrl() {
        return "/api/live_user/collection";
    }

    public String getLiveUserCancelAttentionUrl() {
        return "/api/live_user/cancel_attention";
    }

    public String getLiveUserOperateUserBlackUrl() {
        return "/api/live_user/operate_user_black";
    }

    public String getLiveUserSubIdentityUrl() {
        return "/api/live_user/sub_identity";
    }

    public String getLiveUserBlackListUrl() {
        return "/api/live_user/black_list";
    }

    public String getLiveUserInviteDotDetailUrl() {
        return "/api/live_user/invite_dot_detail";
    }

    public String getLiveUserDetailUrl() {
        return "/api/live_user/detail";
    }

    public String getLiveLoginBindVerifyUrl() {
        return "/api/live_login/bind_verify";
    }

    /**
     * This getter and the next have no "Url" suffix, but, like the others, they return a relative
     * path.
     */
    public String getLiveLoginAutoLogin() {
        return "/api/live_login/auto_login";
    }

    public String getLiveLoginLogin() {
        return "/api/live_login/login";
    }

    public String getIndexPersonRoomRecommendUrl() {
        return "/api/index/person_room_recommend";
    }

    public String getIndexSlideShowUrl() {
        return "/api/index/slide_show";
    }

    public String getAnchorHomePageUrl() {
        return "/api/anchor/homepage";
    }

    public String getLiveLoginSendSystemMsgUrl() {
        return "/api/live_login/send_system_msg";
    }

    /**
     * This getter and the next three all return "/api/live_send_msg/send_msg", so a caller cannot
     * tell them apart by the path string. The anchor variant below uses a different path.
     */
    public String getLiveSendMsgSendTextMsgUrl() {
        return "/api/live_send_msg/send_msg";
    }

    public String getLiveSendMsgSendFileMsgUrl() {
        return "/api/live_send_msg/send_msg";
    }

    public String getLiveSendMsgSendMsgUrl() {
        return "/api/live_send_msg/send_msg";
    }

    public String getLiveSendMsgSendAutoUrl() {
        return "/api/live_send_msg/send_msg";
    }

    public String getLiveSendMsgAnchorSendMsgUrl() {
        return "/api/live_send_msg/anchor_send_msg";
    }

    public String getLiveSendMsgDeleteDialogUrl() {
        return "/api/live_send_msg/delete_dialog";
    }

    public String getAnchorGetAnchorInfoUrl() {
        return "/api/anchor/get_anchor_info";
    }

    public String getAnchorUpdateAnchorInfoUrl() {
        return "/api/anchor/update_anchor_info";
    }

    public String getAnchorGetAnchorLabelUrl() {
        return "/api/anchor/get_anchor_label";
    }

    public String getAnchorUploadVideoImgUrl() {
        return "/api/anchor/upload_video_img";
    }

    public String getAnchorRankVideoImgUrl() {
        return "/api/anchor/rank_video_img";
    }

    public String getAnchorDeleteVideoImgUrl() {
        return "/api/anchor/delete_video_img";
    }

    public String getAnchorAnchorSkillUrl() {
        return "/api/anchor/anchor_skill";
    }

    /**
     * The camera getters that follow return one "/api/camera/..." path each; the segments are
     * save_config, heartbeat, apply, cancel, timeout, receive, refuse, enter, finish and del_call.
     */
    public String getCameraSaveConfigUrl() {
        return "/api/camera/save_config";
    }

    public String getCameraHeartBeatUrl() {
        return "/api/camera/heartbeat";
    }

    public String getCameraApplyUrl() {
        return "/api/camera/apply";
    }

    public String getCameraCancelUrl() {
        return "/api/camera/cancel";
    }

    public String getCameraTimeOutUrl() {
        return "/api/camera/timeout";
    }

    public String getCameraReceiveUrl() {
        return "/api/camera/receive";
    }

    public String getCameraRefuseUrl() {
        return "/api/camera/refuse";
    }

    public String getCameraEnterUrl() {
        return "/api/camera/enter";
    }

    public String getCameraFinishUrl() {
        return "/api/camera/finish";
    }

    public String getCameraDelCallUrl() {
        return "/api/camera/del_call";
    }

    public String getVoiceSignFoundUrl() {
        return "/api/voice_sign/found";
    }

    public String getVoiceSignPublishUrl() {
        return "/api/voice_sign/publish";
    }

    public String getVoiceSignGetOptionUrl() {
        return "/api/voice_sign/get_option";
    }

    public String getVoiceSignLikeUrl() {
        return "/api/voice_sign/like";
    }

    /**
     * The goods getters that follow share the "/api/goods/" prefix. Their last segments mix upper
     * and lower case (getGoods, buyHeadwear, buyeffect, buybubble, buywave, buyCar), and the
     * server paths must match these strings exactly.
     */
    public String getGoodsGetGoodsUrl() {
        return "/api/goods/getGoods";
    }

    //购买头饰
    public String getGoodsBuyHeadWearUrl() {
        return "/api/goods/buyHeadwear";
    }

    //购买特效
    public String getGoodsBuyEffectUrl() {
        return "/api/goods/buyeffect";
    }

    //购买气泡
    public String getGoodsBuyBubbleUrl() {
        return "/api/goods/buybubble";
    }

    public String getGoodsBuyWaveUrl() {
        return "/api/goods/buywave";
    }

    //购买座驾
    public String getGoodsBuyCarUrl() {
        return "/api/goods/buyCar";
    }

    public String getLiveRoomGetMsgLogUrl() {
        return "/api/live_room/getMsgLog";
    }

    public String getLiveRoomSetRoomUrl() {
        return "/api/live_room/set_room";
    }

    public String getLiveRoomKickUrl() {
        return "/api/live_room/kick";
    }

    public String getLiveRoomRecounnectUrl() {
        return "/api/live_room/reconnect";
    }

    public String getLiveRoomCloseRoomUrl() {
        return "/api/live_room/close_room";
    }

    /**
     * This path is "/api/live_room/send_msg", which differs from the "/api/live_send_msg/send_msg"
     * path returned by the send-msg getters above.
     */
    public String getLiveRoomSendMsgUrl() {
        return "/api/live_room/send_msg";
    }

    public String getLiveRoomDownSeatUrl() {
        return "/api/live_room/down_seat";
    }

    public String getLiveRoomGetRoomUserLabelUrl() {
        return "/api/live_room/get_room_user_label";
    }

    public String getLiveRoomUserMicophoneUrl() {
        return "/api/live_room/user_microphone";
    }

    public String getLiveRoomUpSeatUrl() {
        return "/api/live_room/up_seat";
    }

    public String getLiveRoomRoomUserKickHostUrl() {
        return "/api/live_room/room_user_kick_host";
    }

    public String getLiveRoomUserCardUrl() {
        return "/api/live_room/user_card";
    }

    public String getLiveRoomGiftListUrl() {
        return "/api/live_room/gift_list";
    }

    public String getLiveRoomGiftBagListUrl() {
        return "/api/live_room/gift_bag_list";
    }

    public String getLiveRoomSendGiftUrl() {
        return "/api/live_room/send_gift";
    }

    public String getLiveRoomSendAllBagGiftUrl() {
        return "/api/live_room/send_all_bag_gift";
    }

    public String getLiveRoomSendBagGiftUrl() {
        return "/api/live_room/send_bag_gift";
    }

    /**
     * The returned segment is "luckyBag", not the send_lucky_gift form the method name might
     * suggest.
     */
    public String getLiveRoomSendLuckyGiftUrl() {
        return "/api/live_room/luckyBag";
    }

    public String getLiveRoomEnterRoomUrl() {
        return "/api/live_room/enter_room";
    }

    public String getLiveRoomRoomDetailUrl() {
        return "/api/live_room/room_detail";
    }

    public String getLiveRoomLeaveRoomUrl() {
        return "/api/live_room/leave_room";
    }

    public String getLiveRoomOnLineUserUrl() {
        return "/api/live_room/on_line_user";
    }

    public String getLiveRoomBreakUpEggUrl() {
        return "/api/live_room/break_up_egg";
    }

    public String getLiveRoomBuyEggNumUrl() {
        return "/api/live_room/buy_egg_num";
    }

    public String getLiveRoomSetEggConfigUrl() {
        return "/api/live_room/set_egg_config";
    }

    public String getLiveRoomEggDetailUrl() {
        return "/api/live_room/egg_detail";
    }

    public String getLiveRoomEggWinningLogUrl() {
        return "/api/live_room/egg_winning_log";
    }

    public String getLiveRoomDownHostSeatUrl() {
        return "/api/live_room/down_host_seat";
    }

    public String getLiveRoomUpHostSeatUrl() {
        return "/api/live_room/up_host_seat";
    }

    public String getLiveRoomAdminMicrophoneUrl() {
        return "/api/live_room/admin_microphone";
    }

    public String getLiveRoomLockSeatUrl() {
        return "/api/live_room/lock_seat";
    }

    public String getLiveRoomCheckOpenRoomUrl() {
        return "/api/live_room/check_open_room";
    }

    public String getLiveRoomInviteUpSeatUrl() {
        return "/api/live_room/invite_up_seat";
    }

    public String getLiveRoomApplyMicophoneUrl() {
        return "/api/live_room/apply_microphone";
    }

    public String getLiveRoomRoomMicrophoneUrl() {
        return "/api/live_room/room_microphone";
    }

    public String getLiveRoomOperateRoomAdminUrl() {
        return "/api/live_room/operate_room_admin";
    }

    public String getLiveRoomRoomAdminListUrl() {
        return "/api/live_room/room_admin_list";
    }

    public String getLiveRoomOperateRoomBannedMsgUrl() {
        return "/api/live_room/operate_room_banned_msg";
    }

    public String getLiveRoomJoinChatUrl() {
        return "/api/live_room/joinchat";
    }

    public String getLiveRoomOperateRoomBlackUrl() {
        return "/api/live_room/operate_room_black";
    }

    public String getLiveRoomRoomBlackListUrl() {
        return "/api/live_room/room_black_list";
    }

    /**
     * These ranking paths use camelCase segments (contributionRanking, richRanking), while the
     * list paths near the top use snake_case (rich_list, contribution_list).
     */
    public String getLiveRoomContributeRankingUrl() {
        return "/api/live_room/contributionRanking";
    }

    public String getLiveRoomRichRankingUrl() {
        return "/api/live_room/richRanking";
    }

    public String getLiveRoomContributeUrl() {
        return "/api/live_room/contribute";
    }

    public String getLiveRoomRoomDetailListUrl() {
        return "/api/live_room/room_detail_list";
    }

    public String getLiveRoomGetRoomSeatGiftLogUrl() {
        return "/api/live_room/get_room_seat_gift_log";
    }

    public String getLiveRoomInteractionUrl() {
        return "/api/live_room/interaction";
    }

    public String getLiveRoomBatchSendGiftUrl() {
        return "/api/live_room/batch_send_gift";
    }

    //清除魅力值
    public String getLiveRoomClearSweetUrl() {
        return "/api/live_room/clearSweet";
    }

    public String getLiveRoomBatchSendBagGiftUrl() {
        return "/api/live_room/batch_send_bag_gift";
    }

    public String getLiveRoomRoomBackGroundUrl() {
        return "/api/live_room/room_background";
    }

    public String getLiveRoomShareBackGroundUrl() {
        return "/api/live_room/share_background";
    }

    public String getLiveRoomSecretFriendCircleUrl() {
        return "/api/live_room/secret_friend_circle";
    }
    /**
     * Unlike most getters, this one has no LiveUser prefix in its name, though the path sits under
     * "/api/live_user/".
     */
    public String getMessageUrl() {
        return "/api/live_user/message_list";
    }

    //清除未读消息
    public String getLiveUserClearUnreadUrl() {
        return "/api/live_user/clear_unread";
    }

    //点鸟币兑换金币
    public String getLiveUserDotToCoinComboUrl() {
        return "/api/live_user/dot_to_coin_combo";
    }

    public String getLiveUserClearSystemUnreadUrl() {
        return "/api/live_user/clear_system_unread";
    }

    /**
     * This getter and getManureLog, getBuyWaterUrl and getNearLog return paths under "/api/tree/".
     */
    public String getManure() {
        return "/api/tree/manure";
    }

    public String getLiveRoomCreateRoomUrl() {
        return "/api/live_room/create_room";
    }

    public String getManureLog() {
        return "/api/tree/getmanurelog";
    }

    //购买水币
    public String getBuyWaterUrl() {
        return "/api/tree/buywater";
    }

    //倒计时
    public String getLiveRoomCountDownUrl() {
        return "/api/live_room/countDown";
    }

    public String getNearLog() {
        return "/api/tree/getnearlog";
    }
    //----------------------------------关于语音cp

    /**
     * 申请上麦
     */
    public String getLiveRoomVoiceCpApplySeatUpUrl() {
        // The voice-cp getters that follow return paths under "/api/live_room_voice_cp/"; the path
        // segments are apply_seat_up, step_checkout, cancel_apply, get_apply_list, select and
        // pull_seat.
        return "/api/live_room_voice_cp/apply_seat_up";
    }

    public String getLiveRoomVoiceCpStepCheckOutUrl() {
        return "/api/live_room_voice_cp/step_checkout";
    }

    /**
     * 取消申请
     */
    public String getLiveRoomVoiceCpCancelApplyUrl() {
        return "/api/live_room_voice_cp/cancel_apply";
    }

    /**
     * 拉取申请列表
     */
    public String getLiveRoomVoiceCpGetApplyListUrl() {
        return "/api/live_room_voice_cp/get_apply_list";
    }

    public String getLiveRoomVoiceCpSelectUrl() {
        return "/api/live_room_voice_cp/select";
    }

    public String getLiveRoomVoiceCpPullSeatUrl() {
        return "/api/live_room_voice_cp/pull_seat";
    }

    public String getWithdrawPayOutUrl() {
        // The "Withdraw" segment starts with a capital letter, unlike the other paths. It is
        // returned exactly as written.
        return "/api/Withdraw/payOut";
    }

    public String getZeGoAccessTokenUrl() {
        // This getter and getZeGoConfigUrl return paths under "/api/ze_go/".
        return "/api/ze_go/access_token";
    }

    public String getZeGoConfigUrl() {
        return "/api/ze_go/config";
    }

    //福袋
    public String getRedBagReceiveRedBagUrl() {
        // The three red_bag getters mix naming styles in their last segments: receive_redbag,
        // redBagInfo, send_redbag.
        return "/api/red_bag/receive_redbag";
    }
    //查看福袋信息
    public String getRedBagRedBagInfoUrl() {
        return "/api/red_bag/redBagInfo";
    }

    public String getRedBagSendRedBagUrl() {
        return "/api/red_bag/send_redbag";
    }
    /**
     * 获取登录的验证码
     */
    public String getVerCodeUrl() {
        // The login verification-code path ends in "send_msg" under "/api/live_login/", unlike the
        // "/api/live_user/send_sms" path returned by getLiveUserSendSmsUrl.
        return "/api/live_login/send_msg";
    }
    public String getWelFareBuyUrl() {
        // Returns "/api/welfare/buy". This getter and getLiveMusicGetListUrl below are the last
        // path getters.
        return "/api/welfare/buy";
    }

    public String getLiveMusicGetListUrl() {
        return "/api/live_music/get_list";
    }

    /**
     * A nested holder class for the shared instance. The JVM initializes it on first use, at which
     * point INSTANS is built once; class initialization is thread-safe, so concurrent first calls
     * to getInstans see the same object.
     */
    public static class AppURLFactory {
        public static AppURL INSTANS = new AppURL();
    }
}
