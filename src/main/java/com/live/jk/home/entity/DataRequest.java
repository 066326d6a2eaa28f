/*
 * Collects the request parameter keys used across the app, loosely grouped by room, user, payment,
 * file, gift and invite fields. Each constant's value is exactly its own field name, so
 * DataRequest.room_id and the literal "room_id" give the same string. The fields are static but
 * not final, so any code may reassign one, and every later reader then sees the new key.
 */
package com.live.jk.home.entity;

public class DataRequest {

    public static String dataid = "dataid";

    /**
     * 房间相关
     */
    public static String redbag_id = "redbag_id";
    /**
     * roomId and room_id hold two different strings, "roomId" and "room_id", so they are not
     * interchangeable keys.
     */
    public static String roomId = "roomId";
    public static String room_id = "room_id";
    public static String room_label = "room_label";
    public static String room_type = "room_type";
    public static String room_name = "room_name";
    public static String room_background = "room_background";
    public static String room_category = "room_category";
    public static String room_notice_word = "room_notice_word";
    public static String room_welcome_word = "room_welcome_word";
    public static String room_auth_flg = "room_auth_flg";
    public static String room_auth_key = "room_auth_key";
    public static String room_cover = "room_cover";
    public static String user_ids = "user_ids";
    public static String card="card";

    public static String code_value = "code_value";

    /**
     * avatar and phone are separate keys from user_avatar and other user_ fields.
     */
    public static String avatar = "avatar";
    public static String phone = "phone";
    /**
     * 用户相关
     */
    public static String user_id = "user_id";
    public static String account = "account";
    public static String user_avatar = "user_avatar";
    public static String user_gender = "user_gender";
    public static String user_nickname = "user_nickname";

    public static String user_city = "user_city";
    public static String user_birth = "user_birth";
    public static String user_constellation = "user_constellation";
    public static String user_province = "user_province";
    public static String user_intro = "user_intro";
    public static String user_type = "user_type";
    public static String user_link = "user_link";
    public static String user_height = "user_height";
    public static String user_weight = "user_weight";

    public static String keyword = "keyword";

    public static String url = "url";

    /**
     * id and auto_id are distinct keys with distinct string values.
     */
    public static String id = "id";
    public static String auto_id = "auto_id";

    public static String type = "type";

    public static String way = "way";

    public static String limit = "limit";

    public static String is_open_sweet = "is_open_sweet";

    public static String is_send_im = "is_send_im";
    /**
     * 是否关注
     */
    public static String follow = "follow";

    public static String realname = "realname";

    public static String id_card = "id_card";

    public static String source = "source";

    public static String sign_id = "sign_id";


    public static String seat = "seat";
    public static String seat_num = "seat_num";
    //给用户打标签
    public static String anchor_label = "anchor_label";

    /**
     * The paytype key string matches the field name used in WelFareBuyAliBean.
     */
    public static String priceid = "priceid";
    public static String paytype = "paytype";

    public static String num = "num";

    public static String file_name = "file_name";

    /**
     * page and p further down are separate keys, "page" and "p".
     */
    public static String page = "page";
    public static String top_file = "top_file";
    public static String hard_file = "hard_file";
    public static String after_file = "after_file";
    public static String content = "content";
    public static String duration = "duration";
    /**
     * nickName keeps camel case in its value, so it yields a different key from user_nickname.
     */
    public static String nickName = "nickName";
    public static String images = "images";
    public static String step = "step";
    public static String status = "status";
    public static String mode = "mode";

    public static String camera_id = "camera_id";

    public static String bag_id = "bag_id";
    public static String p = "p";
    public static String category = "category";
    public static String category_id = "category_id";
    public static String to_user_id = "to_user_id";
    public static String coin = "coin";
    public static String gift_id = "gift_id";
    public static String search_type = "search_type";
    public static String egg_config = "egg_config";
    /**
     * manureId is camel case while the keys around it use underscores; any match on these strings
     * is case-sensitive.
     */
    public static String manureId = "manureId";


    public static String msg = "msg";

    public static String unid = "unid";

    public static String module = "module";

    public static String value = "value";
    public static String tree = "tree";
    public static String action = "action";
    public static String video = "video";
    public static String time = "time";

    /**
     * inviteDot and liveDot also keep camel case in their values.
     */
    public static String inviteDot = "inviteDot";
    public static String liveDot = "liveDot";
    public static String invite_code = "invite_code";
    public static String up = "up";
}
