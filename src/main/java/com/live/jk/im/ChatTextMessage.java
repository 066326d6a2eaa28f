/*
 * Models one chat-room message as a plain object graph: an outer envelope with a room id, a type
 * string and a message text, plus one DataBean that holds the optional fields of many message
 * kinds side by side. No method holds logic beyond reading or writing one field, apart from a
 * toString that joins account fields into text. A few fields answer to two accessor names
 * (getSeat_sum and getSeat_num, getRoomId and getRoom_id), and some accessors are named
 * differently from their field (getCarBean, getHatBean). Nested beans describe room settings,
 * seated users, pairings, decorations and gifts, and hang off DataBean fields or off from_account.
 * Nothing is required, so a reader must expect any part to be unset: null for objects, strings and
 * lists, zero or false for primitives.
 */
package com.live.jk.im;

import com.live.jk.net.response.EnterRoomResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. The class never reads its own type value, so deciding which DataBean fields to
 * read for a given type is left entirely to the code that handles the message.
 */
public class ChatTextMessage {


    /**
     * Room identifier held as text. It is a separate field from DataBean.room_id,
     * FromAccountBean.room_id and the int Room_data.room_id, so setting one never updates the
     * others.
     */
    private String room_id;
    /**
     * Message kind as a free string; no set of allowed values is enforced here, and DataBean keeps
     * its own independent type field.
     */
    private String type;
    private String msg;
    /**
     * Single payload object, null until setData runs, so a chained read such as
     * getData().getRoom_name() needs a null check on getData() first.
     */
    private DataBean data;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ChatTextMessage. It is a wide
     * union: one instance carries whatever subset of room, user, seat, gift and timing fields a
     * message fills, and the rest stay at Java defaults. Fields are declared in scattered spots,
     * often after their accessors; Java does not care about declaration order within a class, so
     * moving them changes nothing.
     */
    public static class DataBean {

        /**
         * Count kept as text. Callers that need arithmetic must parse it themselves and handle
         * null or non-numeric content; Integer.parseInt, for example, throws NumberFormatException
         * on null or on text such as "abc".
         */
        private String manure_count;

        public String getManure_count() {
            return manure_count;
        }

        public void setManure_count(String manure_count) {
            this.manure_count = manure_count;
        }

        /**
         * Room notice text, kept apart from room_welcome_word, which has its own field both here
         * and in Room_data.
         */
        private String room_notice_word;

        public String getRoom_notice_word() {
            return room_notice_word;
        }

        public void setRoom_notice_word(String room_notice_word) {
            this.room_notice_word = room_notice_word;
        }

        /**
         * 踢除用户
         */
        private boolean kick;

        /**
         * Primitive flag, so a payload that never sets it reads as false rather than null; code
         * cannot tell "not kicked" apart from "flag absent".
         */
        public boolean isKick() {
            return kick;
        }

        public void setKick(boolean kick) {
            this.kick = kick;
        }

        /**
         * Mode stored as raw text; this class defines no list of valid values and never compares
         * it to anything.
         */
        private String mode;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        /**
         * Gift list typed with SendGiftMessage's nested Gift_Bean, so this class depends on that
         * structure. The getter hands back the stored list reference itself, so changes made by a
         * caller show up in this bean. It is a different field from _gift below despite the
         * similar name.
         */
        private List<SendGiftMessage.DataBean.Gift_Bean> gift_;

        public List<SendGiftMessage.DataBean.Gift_Bean> getGift_() {
            return gift_;
        }

        public void setGift_(List<SendGiftMessage.DataBean.Gift_Bean> gift_) {
            this.gift_ = gift_;
        }

        /**
         * Second gift list, of this file's own _GiftBena type. It is null, not empty, when never
         * set, so a loop over get_gift() needs a null guard.
         */
        private List<_GiftBena> _gift;

        public List<_GiftBena> get_gift() {
            return _gift;
        }

        public void set_gift(List<_GiftBena> _gift) {
            this._gift = _gift;
        }

        /**
         * Room name at the DataBean level; Room_data has its own room_name, and nothing keeps the
         * two in step.
         */
        private String room_name;


        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        private String room_label;

        public void setRoom_label(String room_label) {
            this.room_label = room_label;
        }

        public String getRoom_label() {
            return room_label;
        }

        private String room_cover;

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        // 底部背景
        private String room_background;

        /**
         * Bottom-background value, stored as given; Room_data.room_background is a separate field
         * with its own accessors.
         */
        public void setRoom_background(String room_background) {
            this.room_background = room_background;
        }

        public String getRoom_background() {
            return room_background;
        }

        /**
         * Held as a String here but as an int in Room_data.is_open_sweet, so comparing the two
         * needs a conversion, for example parsing "1" to 1 before testing equality.
         */
        private String is_open_sweet;

        public void setIs_open_sweet(String is_open_sweet) {
            this.is_open_sweet = is_open_sweet;
        }

        public String getIs_open_sweet() {
            return is_open_sweet;
        }


        //房间欢迎语
        private String room_welcome_word;

        /**
         * Welcome text setter; like every setter in this class it does no trimming, checking or
         * copying.
         */
        public void setRoom_welcome_word(String room_welcome_word) {
            this.room_welcome_word = room_welcome_word;
        }

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        //是否需要房间权限
        private String room_auth_flg;

        /**
         * Flag kept as a String rather than a boolean, so callers compare text values; null means
         * the payload left it out.
         */
        public void setRoom_auth_flg(String room_auth_flg) {
            this.room_auth_flg = room_auth_flg;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        //房间权限密码
        private String room_auth_key;

        /**
         * The class never compares this key with anything; any access check happens in whatever
         * code reads it.
         */
        public void setRoom_auth_key(String room_auth_key) {
            this.room_auth_key = room_auth_key;
        }

        public String getRoom_auth_key() {
            return room_auth_key;
        }

        /**
         * Its accessors sit far below, next to getSeat_num; the value is a String like the other
         * flags in this group.
         */
        private String is_screen;

        /**
         * Free text with no length limit or format applied.
         */
        private String content;

        /**
         * Primitive int, so an absent value reads as 0 and callers cannot tell a real 0 from a
         * missing one.
         */
        private int egg_pond_type;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getEgg_pond_type() {
            return egg_pond_type;
        }

        public void setEgg_pond_type(int egg_pond_type) {
            this.egg_pond_type = egg_pond_type;
        }

        /**
         * Hat assignment object; its setter sits after the Room_data class further down, and the
         * field stays null until that setter runs.
         */
        private Hat_data hat_data;

        public Hat_data getHat_data() {
            return hat_data;
        }


        /**
         * List of pairing entries, each holding two account objects and a level string; null when
         * the payload has no pairings.
         */
        private List<CpHandinhand> cp_handinhand;

        public List<CpHandinhand> getCp_handinhand() {
            return cp_handinhand;
        }

        public void setCp_handinhand(List<CpHandinhand> cp_handinhand) {
            this.cp_handinhand = cp_handinhand;
        }

        /**
         * 房间----队列顺位
         */
        private String cur_queue_position;

        /**
         * Queue position held as text, for example "3". Numeric ordering needs parsing first,
         * since string comparison puts "10" before "9".
         */
        public String getCur_queue_position() {
            return cur_queue_position;
        }

        public void setCur_queue_position(String cur_queue_position) {
            this.cur_queue_position = cur_queue_position;
        }

        /**
         * Start time kept as a String; no format is imposed, so parsing and any time zone handling
         * belong to the caller.
         */
        private String start_time;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Remaining seconds as text; a countdown needs Integer.parseInt or similar, and an absent
         * value stays null rather than 0.
         */
        private String rest_second;

        public String getRest_second() {
            return rest_second;
        }

        public void setRest_second(String rest_second) {
            this.rest_second = rest_second;
        }

        /**
         * Receiver id as a String while DataBean.user_id is an int, so matching the two needs a
         * conversion such as String.valueOf(user_id).
         */
        private String receiver_user_id;

        public String getReceiver_user_id() {
            return receiver_user_id;
        }

        public void setReceiver_user_id(String receiver_user_id) {
            this.receiver_user_id = receiver_user_id;
        }

        /**
         * Nested room settings, null until set; its fields overlap with the room fields declared
         * directly on DataBean but are stored separately.
         */
        private Room_data room_data;

        public Room_data getRoom_data() {
            return room_data;
        }

        public void setRoom_data(Room_data room_data) {
            this.room_data = room_data;
        }


        /**
         * Non-static inner class: creating one outside DataBean needs an enclosing instance, as in
         * dataBean.new Room_data(). It repeats several room settings from DataBean with its own
         * types, notably an int is_open_sweet and an int room_id.
         */
        public class Room_data {
            private String room_background;

            /**
             * Int here, so absent reads as 0, while the DataBean counterpart is a String that
             * reads as null when absent.
             */
            private int is_open_sweet;
            //房间欢迎语
            private String room_welcome_word;

            public void setRoom_welcome_word(String room_welcome_word) {
                this.room_welcome_word = room_welcome_word;
            }

            public String getRoom_welcome_word() {
                return room_welcome_word;
            }

            //是否需要房间权限
            private String room_auth_flg;


            private String room_name;

            private String room_auth_key;

            private String room_cover;
            /**
             * Numeric room id, unlike the String room ids elsewhere in this file; comparing it
             * with ChatTextMessage.getRoom_id() needs a conversion, e.g. Integer.toString(42)
             * gives "42".
             */
            private int room_id;

            public void setRoom_cover(String room_cover) {
                this.room_cover = room_cover;
            }

            public String getRoom_cover() {
                return room_cover;
            }


            public void setIs_open_sweet(int is_open_sweet) {
                this.is_open_sweet = is_open_sweet;
            }

            public int getIs_open_sweet() {
                return is_open_sweet;
            }

            public void setRoom_auth_flg(String room_auth_flg) {
                this.room_auth_flg = room_auth_flg;
            }

            public String getRoom_auth_flg() {
                return room_auth_flg;
            }


            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getRoom_name() {
                return room_name;
            }


            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_auth_key(String room_auth_key) {
                this.room_auth_key = room_auth_key;
            }

            public String getRoom_auth_key() {
                return room_auth_key;
            }


            public void setRoom_background(String room_background) {
                this.room_background = room_background;
            }

            public String getRoom_background() {
                return room_background;
            }
        }


        /**
         * Stores the given reference directly; a later change to that Hat_data object by the
         * caller is visible through getHat_data.
         */
        public void setHat_data(Hat_data hat_data) {
            this.hat_data = hat_data;
        }

        /**
         * Inner class with mirrored female and male slots, each a level, a seat number, a user id
         * and an svga value. The ints default to 0 when a side is not filled, so these fields
         * alone cannot tell an empty side from one whose id or seat is 0. New instances need an
         * enclosing DataBean.
         */
        public class Hat_data {
            private int femaleHatLevel;
            private int femaleHatSeatNum;
            private int femaleHatUserId;
            private int maleHatLevel;
            private int maleHatSeatNum;
            private int maleHatUserId;

            /**
             * The two svga accessors come before their field declarations further down; Java
             * resolves fields regardless of order.
             */
            public String getFemaleHatSvga() {
                return femaleHatSvga;
            }

            public void setFemaleHatSvga(String femaleHatSvga) {
                this.femaleHatSvga = femaleHatSvga;
            }

            public String getMaleHatSvga() {
                return maleHatSvga;
            }

            public void setMaleHatSvga(String maleHatSvga) {
                this.maleHatSvga = maleHatSvga;
            }

            private String femaleHatSvga;
            private String maleHatSvga;


            public void setFemaleHatLevel(int femaleHatLevel) {
                this.femaleHatLevel = femaleHatLevel;
            }

            public int getFemaleHatLevel() {
                return femaleHatLevel;
            }

            public void setFemaleHatSeatNum(int femaleHatSeatNum) {
                this.femaleHatSeatNum = femaleHatSeatNum;
            }

            public int getFemaleHatSeatNum() {
                return femaleHatSeatNum;
            }

            public void setFemaleHatUserId(int femaleHatUserId) {
                this.femaleHatUserId = femaleHatUserId;
            }

            public int getFemaleHatUserId() {
                return femaleHatUserId;
            }

            public void setMaleHatLevel(int maleHatLevel) {
                this.maleHatLevel = maleHatLevel;
            }

            public int getMaleHatLevel() {
                return maleHatLevel;
            }

            public void setMaleHatSeatNum(int maleHatSeatNum) {
                this.maleHatSeatNum = maleHatSeatNum;
            }

            public int getMaleHatSeatNum() {
                return maleHatSeatNum;
            }

            public void setMaleHatUserId(int maleHatUserId) {
                this.maleHatUserId = maleHatUserId;
            }

            public int getMaleHatUserId() {
                return maleHatUserId;
            }
        }

        public class CpResultBean implements Serializable {

        }


        /**
         * One pairing entry: a first account, a second account and a level string. The two account
         * classes are separate types with identical fields, so neither is assignable to the other
         * and code handling both sides must treat them individually.
         */
        public class CpHandinhand implements Serializable {
            private First_user_account first_user_account;
            /**
             * Level held as a String, not a number; null when absent.
             */
            private String hearbeat_level;
            private Second_user_account second_user_account;


            public void setFirst_user_account(First_user_account first_user_account) {
                this.first_user_account = first_user_account;
            }

            public First_user_account getFirst_user_account() {
                return first_user_account;
            }

            public void setSecond_user_account(Second_user_account second_user_account) {
                this.second_user_account = second_user_account;
            }

            public Second_user_account getSecond_user_account() {
                return second_user_account;
            }

            public void setHearbeat_level(String hearbeat_level) {
                this.hearbeat_level = hearbeat_level;
            }

            public String getHearbeat_level() {
                return hearbeat_level;
            }

        }

        /**
         * Account of the second member of a pairing: coin, level, seat number, user id and number
         * as ints, plus avatar, gender and nickname as Strings. Every int reads 0 when the payload
         * leaves it out.
         */
        public class Second_user_account {
            private int coin;
            private int level;
            private int seat_num;
            private int user_id;
            private String user_avatar;
            private String user_gender;
            private int user_number;
            private String user_nickname;

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_number(int user_number) {
                this.user_number = user_number;
            }

            public int getUser_number() {
                return user_number;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_gender(String user_gender) {
                this.user_gender = user_gender;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevel() {
                return level;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getCoin() {
                return coin;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public int getSeat_num() {
                return seat_num;
            }

        }

        /**
         * Same fields as Second_user_account, field for field, but a distinct type; a value of one
         * cannot be passed where the other is expected.
         */
        public class First_user_account {
            private int coin;
            private int level;
            private int seat_num;
            private int user_id;
            private String user_avatar;
            private String user_gender;
            private int user_number;
            private String user_nickname;

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_number(int user_number) {
                this.user_number = user_number;
            }

            public int getUser_number() {
                return user_number;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_gender(String user_gender) {
                this.user_gender = user_gender;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevel() {
                return level;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getCoin() {
                return coin;
            }

            public void setSeat_num(int seat_num) {
                this.seat_num = seat_num;
            }

            public int getSeat_num() {
                return seat_num;
            }

        }

        /**
         * Account shape with two extra seat fields, self_seat_num and select_seat_num, and a
         * select_user_id held as a String while user_id is an int; comparing the two ids needs a
         * conversion.
         */
        public class Be_select_account {
            private int coin;
            private int level;
            private int select_seat_num;
            private String select_user_id;
            private int self_seat_num;
            private int user_id;
            private String user_avatar;
            private String user_gender;
            private int user_number;
            private String user_nickname;

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_number(int user_number) {
                this.user_number = user_number;
            }

            public int getUser_number() {
                return user_number;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_gender(String user_gender) {
                this.user_gender = user_gender;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevel() {
                return level;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getCoin() {
                return coin;
            }

            public void setSelf_seat_num(int self_seat_num) {
                this.self_seat_num = self_seat_num;
            }

            public int getSelf_seat_num() {
                return self_seat_num;
            }

            public void setSelect_user_id(String select_user_id) {
                this.select_user_id = select_user_id;
            }

            public String getSelect_user_id() {
                return select_user_id;
            }

            public void setSelect_seat_num(int select_seat_num) {
                this.select_seat_num = select_seat_num;
            }

            public int getSelect_seat_num() {
                return select_seat_num;
            }

        }


        /**
         * User fields at the top level of DataBean; user_id is an int here but a String in
         * FromAccountBean, so ids from the two places need conversion before comparison.
         */
        private int user_id;
        private String user_nickname;
        private String user_avatar;
        /**
         * DataBean's own type, independent of ChatTextMessage.type; the two can differ, and
         * nothing in this class keeps them aligned.
         */
        private String type;
        private String value;
        private String remark;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        /**
         * queue_count, count and user_rank are text, so parse before arithmetic; user_status,
         * user_enter_room_id and heartbeat are ints that read 0 when absent.
         */
        private String queue_count;
        private String count;
        private String user_rank;
        /**
         * user_config and author_config are null until set; their getters return the stored
         * objects, not copies.
         */
        private UserConfig user_config;
        private AuthorConfig author_config;
        private int user_status;
        private int user_enter_room_id;
        private int heartbeat;
        /**
         * The from_account object, carrying identity fields, seat numbers, label list and
         * decoration beans; null when the payload has none.
         */
        private FromAccountBean from_account;
        private DetailBean detail;

        public void setQueue_count(String queue_count) {
            this.queue_count = queue_count;
        }

        public String getQueue_count() {
            return queue_count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCount() {
            return count;
        }

        public void setUser_rank(String user_rank) {
            this.user_rank = user_rank;
        }

        public String getUser_rank() {
            return user_rank;
        }

        public void setUser_config(UserConfig user_config) {
            this.user_config = user_config;
        }

        public UserConfig getUser_config() {
            return user_config;
        }

        public void setAuthor_config(AuthorConfig author_config) {
            this.author_config = author_config;
        }

        public AuthorConfig getAuthor_config() {
            return author_config;
        }


        public int getUser_status() {
            return user_status;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public int getUser_enter_room_id() {
            return user_enter_room_id;
        }

        public void setUser_enter_room_id(int user_enter_room_id) {
            this.user_enter_room_id = user_enter_room_id;
        }

        public int getHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(int heartbeat) {
            this.heartbeat = heartbeat;
        }

        /**
         * Static holder for level and coin as ints, both 0 when absent.
         */
        public static class UserConfig implements Serializable {
            private int level;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            private int coin;

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }
        }

        /**
         * Both fields are ints; is_show_coin is numeric, so a caller tests it against a number
         * rather than reading it as a boolean.
         */
        public static class AuthorConfig implements Serializable {
            private int anchor_coin;
            private int is_show_coin;

            public int getAnchor_coin() {
                return anchor_coin;
            }

            public void setAnchor_coin(int anchor_coin) {
                this.anchor_coin = anchor_coin;
            }

            public int getIs_show_coin() {
                return is_show_coin;
            }

            public void setIs_show_coin(int is_show_coin) {
                this.is_show_coin = is_show_coin;
            }

        }

        /**
         * Static nested class for the from_account data: identity fields as Strings, seat numbers
         * as ints and several decoration beans. Some accessors use a second name for one field
         * (getSeat_num and getSeat_sum) or a name unlike the field (getCarBean for car, getHatBean
         * for hat).
         */
        public static class FromAccountBean implements Serializable {
            private String user_avatar;
            private String user_nickname;
            private String user_id;
            private String identity;
            private String level;
            private String seat_num;
            /**
             * Hat typed with EnterRoomResponse's nested Hat, which is what the import at the top
             * serves; read and written through getHatBean and setHatBean.
             */
            private EnterRoomResponse.Hat hat;
            /**
             * self_seat_num and select_seat_num are separate ints, both reading 0 when unset,
             * while seat_num below is a String.
             */
            private int self_seat_num;//自己的seatNum
            private int select_seat_num;
            private String user_rich_level;
            private int user_enter_room_id;
            private String room_id;
            private int gift_num;
            private BubbleBean bubble;
            private EffectBean effect;
            private CarBean car;
            private WaveBean wave;
            private HeadwearBean headwear;
            private CharmBean charm;
            private RichBean rich;

            public RichBean getRich() {
                return rich;
            }

            public void setRich(RichBean rich) {
                this.rich = rich;
            }

            public CharmBean getCharm() {
                return charm;
            }

            public void setCharm(CharmBean charm) {
                this.charm = charm;
            }

            public HeadwearBean getHeadwear() {
                return headwear;
            }

            public void setHeadwear(HeadwearBean headwear) {
                this.headwear = headwear;
            }

            public WaveBean getWave() {
                return wave;
            }

            public void setWave(WaveBean wave) {
                this.wave = wave;
            }

            public EffectBean getEffect() {
                return effect;
            }

            public void setEffect(EffectBean effect) {
                this.effect = effect;
            }

            public BubbleBean getBubble() {
                return bubble;
            }

            public void setBubble(BubbleBean bubble) {
                this.bubble = bubble;
            }

            /**
             * The car accessors use the CarBean name rather than the field name; the value is the
             * same car field.
             */
            public CarBean getCarBean() {
                return car;
            }

            public void setCarBean(CarBean car) {
                this.car = car;
            }


            /**
             * Builds a one-line summary of identity, seat, hat, label list and room fields by
             * string concatenation, so a null field shows as the text null instead of raising an
             * exception. The decoration fields bubble, effect, car, wave, headwear, charm and rich
             * are left out, so two objects that differ only there print the same.
             */
            @Override
            public String toString() {
                return "FromAccountBean{" +
                        "user_avatar='" + user_avatar + '\'' +
                        ", user_nickname='" + user_nickname + '\'' +
                        ", user_id='" + user_id + '\'' +
                        ", identity='" + identity + '\'' +
                        ", level='" + level + '\'' +
                        ", seat_num='" + seat_num + '\'' +
                        ", hat=" + hat +
                        ", user_label=" + user_label +
                        ", self_seat_num=" + self_seat_num +
                        ", select_seat_num=" + select_seat_num +
                        ", user_rich_level='" + user_rich_level + '\'' +
                        ", user_enter_room_id=" + user_enter_room_id +
                        ", room_id='" + room_id + '\'' +
                        ", gift_num=" + gift_num +
                        '}';
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this bean; null when never set.
             */
            public List<UserLabelBean> getUser_label() {
                return user_label;
            }

            public void setUser_label(List<UserLabelBean> user_label) {
                this.user_label = user_label;
            }

            /**
             * Declared after the toString that reads it; field order inside a class does not
             * affect access.
             */
            private List<UserLabelBean> user_label;

            /**
             * Static label holder with three independent Strings: sign, sign_image and sign_text;
             * any of them may be null.
             */
            public static class UserLabelBean implements Serializable {

                private String sign;
                private String sign_image;
                private String sign_text;

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public String getSign_text() {
                    return sign_text;
                }

                public void setSign_text(String sign_text) {
                    this.sign_text = sign_text;
                }

                public String getSign_image() {
                    return sign_image;
                }

                public void setSign_image(String sign_image) {
                    this.sign_image = sign_image;
                }
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public EnterRoomResponse.Hat getHatBean() {
                return hat;
            }

            public void setHatBean(EnterRoomResponse.Hat hat) {
                this.hat = hat;
            }

            public int getSelf_seat_num() {
                return self_seat_num;
            }

            public void setSelf_seat_num(int self_seat_num) {
                this.self_seat_num = self_seat_num;
            }

            public int getSelect_seat_num() {
                return select_seat_num;
            }

            public void setSelect_seat_num(int select_seat_num) {
                this.select_seat_num = select_seat_num;
            }

            public String getUser_rich_level() {
                return user_rich_level;
            }

            public void setUser_rich_level(String user_rich_level) {
                this.user_rich_level = user_rich_level;
            }

            public int getUser_enter_room_id() {
                return user_enter_room_id;
            }

            public void setUser_enter_room_id(int user_enter_room_id) {
                this.user_enter_room_id = user_enter_room_id;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            /**
             * Seat number as a String here, while DataBean.seat_num is an int.
             */
            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            /**
             * Second name for seat_num: getSeat_sum and getSeat_num read the same field, and
             * setSeat_sum overwrites what setSeat_num stored, so calling setSeat_num("2") then
             * setSeat_sum("5") leaves "5" for both getters.
             */
            public String getSeat_sum() {
                return seat_num;
            }

            public void setSeat_sum(String seat_num) {
                this.seat_num = seat_num;
            }


            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Static holder for an image value and an svga value; EffectBean below has exactly the
         * same shape but is a separate type.
         */
        public static class WaveBean implements Serializable {

            private String image;
            private String svga;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }
        }

        public static class EffectBean implements Serializable {

            private String image;
            private String svga;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }
        }

        /**
         * Static bubble decoration with a name, an image value, an svga value and a four-corner
         * icon object.
         */
        public static class BubbleBean implements Serializable {
            private String name;
            private String image;
            private String svga;
            /**
             * The type is the non-static IconBean, so creating an icon needs a DataBean instance
             * even though BubbleBean itself is static.
             */
            private IconBean icon;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public IconBean getIcon() {
                return icon;
            }

            public void setIcon(IconBean icon) {
                this.icon = icon;
            }
        }

        /**
         * Four corner values named by position: left top, left down, right top, right down; each
         * may be null independently of the others.
         */
        public class IconBean implements Serializable {
            private String lefttop;
            private String leftdown;
            private String righttop;
            private String rightdown;

            public String getLefttop() {
                return lefttop;
            }

            public void setLefttop(String lefttop) {
                this.lefttop = lefttop;
            }

            public String getLeftdown() {
                return leftdown;
            }

            public void setLeftdown(String leftdown) {
                this.leftdown = leftdown;
            }

            public String getRighttop() {
                return righttop;
            }

            public void setRighttop(String righttop) {
                this.righttop = righttop;
            }

            public String getRightdown() {
                return rightdown;
            }

            public void setRightdown(String rightdown) {
                this.rightdown = rightdown;
            }
        }

        /**
         * due_time is a long and dueday a String; they are separate fields and nothing in the
         * class derives one from the other.
         */
        public static class CarBean implements Serializable {

            private long due_time;
            private String name;
            private String image;
            private String svga;
            private String dueday;

            public long getDue_time() {
                return due_time;
            }

            public void setDue_time(long due_time) {
                this.due_time = due_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getDueday() {
                return dueday;
            }

            public void setDueday(String dueday) {
                this.dueday = dueday;
            }
        }

        /**
         * Inner class, unlike the other decoration beans, so new instances need an enclosing
         * DataBean. get_time and due_time are longs reading 0 when absent.
         */
        public class HeadwearBean implements Serializable {
            private String image;
            private String title;
            private String svga;
            // 开始时间
            private long get_time;
            private long due_time;
            /**
             * Int flag, read as 0 when absent; headwear_id below likewise reads 0.
             */
            private int is_dress_up;
            // 装饰id
            private int headwear_id;

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public void setHeadwear_id(int headwear_id) {
                this.headwear_id = headwear_id;
            }

            public int getHeadwear_id() {
                return headwear_id;
            }


            public void setIs_dress_up(int is_dress_up) {
                this.is_dress_up = is_dress_up;
            }

            public int getIs_dress_up() {
                return is_dress_up;
            }


            public void setDue_time(long due_time) {
                this.due_time = due_time;
            }

            public long getDue_time() {
                return due_time;
            }

            public void setGet_time(long get_time) {
                this.get_time = get_time;
            }

            public long getGet_time() {
                return get_time;
            }


            public void setImage(String image) {
                this.image = image;
            }

            public String getImage() {
                return image;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Static holder for level, image and medal as Strings; CharmBean has the same shape but is
         * a separate type.
         */
        public static class RichBean implements Serializable {
            private String level;
            private String image;
            private String medal;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getMedal() {
                return medal;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }

        }

        /**
         * Same three String fields as RichBean; values cannot be passed across the two types.
         */
        public static class CharmBean implements Serializable {
            private String level;
            private String image;
            private String medal;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getMedal() {
                return medal;
            }

            public void setMedal(String medal) {
                this.medal = medal;
            }
        }

        /**
         * Holds a single int coin, 0 when absent.
         */
        public static class DetailBean implements Serializable {
            private int coin;

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }


        }

        /**
         * Accessors for these three sit much further down; num is an int reading 0 when missing,
         * while name and callsec stay null.
         */
        private String name;
        private int num;
        private String callsec;


        /**
         * Static summary of an anchor: ids, level and coin as ints, two totals as floats and a
         * follower status int. A float holds whole numbers exactly only up to 16,777,216, so
         * larger totals come back rounded.
         */
        public static class AnchorInfo implements Serializable {
            private int user_id;
            private String user_nickname;
            private String user_avatar;
            private int level;
            private int coin;
            private float total_live_dot;
            private float gift_dot;
            private int follower_status;

            public float getGift_dot() {
                return gift_dot;
            }

            public void setGift_dot(float gift_dot) {
                this.gift_dot = gift_dot;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public float getTotal_live_dot() {
                return total_live_dot;
            }

            public void setTotal_live_dot(float total_live_dot) {
                this.total_live_dot = total_live_dot;
            }

            public int getFollower_status() {
                return follower_status;
            }

            public void setFollower_status(int follower_status) {
                this.follower_status = follower_status;
            }
        }

        /**
         * Static user summary with float gift_coin and total_coin, an int follower_status and a
         * String callsec; all read 0 or null when absent.
         */
        public static class UserInfo implements Serializable {
            private int user_id;
            private String user_nickname;
            private float gift_coin;
            private float total_coin;
            private String user_avatar;
            private String callsec;
            private int follower_status;

            public float getGift_coin() {
                return gift_coin;
            }

            /**
             * Takes an int while the field is a float; the value is widened on assignment, so
             * passing 5 stores 5.0f and no fractional amount can be set through this method.
             */
            public void setGift_coin(int gift_coin) {
                this.gift_coin = gift_coin;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getCallsec() {
                return callsec;
            }

            public void setCallsec(String callsec) {
                this.callsec = callsec;
            }

            public float getTotal_coin() {
                return total_coin;
            }

            public void setTotal_coin(float total_coin) {
                this.total_coin = total_coin;
            }

            public int getFollower_status() {
                return follower_status;
            }

            public void setFollower_status(int follower_status) {
                this.follower_status = follower_status;
            }
        }


        /**
         * Time kept as text with no format imposed.
         */
        private String time;

        private String svga;

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        /**
         * Reads the int timeout declared just below; 0 when absent.
         */
        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        private int timeout;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        //个人
        private UserInfo userInfo;
        /**
         * userInfo just above and anchorInfo hold the two party summaries; the anchorInfo setter
         * sits further down, after the room_id field.
         */
        private AnchorInfo anchorInfo;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public AnchorInfo getAnchorInfo() {
            return anchorInfo;
        }

        /**
         * Int camera id, 0 when absent.
         */
        private int camera_id;

        public Gift getGift() {
            return gift;
        }

        public void setGift(Gift gift) {
            this.gift = gift;
        }

        /**
         * Single Gift object, kept separate from both gift lists gift_ and _gift.
         */
        private Gift gift;


        public String getCallsec() {
            return callsec;
        }

        public void setCallsec(String callsec) {
            this.callsec = callsec;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        /**
         * DataBean's own room id, distinct from the envelope's room_id and from Room_data.room_id.
         */
        private String room_id;

        public void setAnchorInfo(AnchorInfo anchorInfo) {
            this.anchorInfo = anchorInfo;
        }

        // room_id 的别名访问器
        public String getRoomId() {
            return room_id;
        }

        /**
         * Alias pair: getRoomId/setRoomId and getRoom_id/setRoom_id all read and write the same
         * room_id field, so either name may be used.
         */
        public void setRoomId(String room_id) {
            this.room_id = room_id;
        }

        public int getCamera_id() {
            return camera_id;
        }

        public void setCamera_id(int camera_id) {
            this.camera_id = camera_id;
        }


        /**
         * seat and seat_num are two separate ints; setting one leaves the other unchanged.
         */
        private int seat;

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        // true锁了
        private boolean lock;

        /**
         * true means locked, as the field note says; a missing value reads as false.
         */
        public boolean isLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }

        /**
         * Top-level image value, unrelated to the image fields inside the decoration beans.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        //麦位号
        private int seat_num;

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        /**
         * Accessors for is_screen, declared near the top of DataBean.
         */
        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        /**
         * Rule type as free text; the class does not interpret it.
         */
        private String rule_type;

        public String getRule_type() {
            return rule_type;
        }

        public void setRule_type(String rule_type) {
            this.rule_type = rule_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * The to_account object is typed with SendGiftMessage's nested ToAccountBean, while
         * from_account uses this file's FromAccountBean, so the two accounts are different classes
         * with different accessors.
         */
        private SendGiftMessage.DataBean.ToAccountBean to_account;

        public SendGiftMessage.DataBean.ToAccountBean getTo_account() {
            return to_account;
        }

        public void setTo_account(SendGiftMessage.DataBean.ToAccountBean to_account) {
            this.to_account = to_account;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(FromAccountBean from_account) {
            this.from_account = from_account;
        }

        /**
         * Gift entry for the _gift list: ids as ints, names, coin and logos as Strings, plus a
         * grade, an egg flag and scroll and reward fields.
         */
        public static class _GiftBena implements Serializable {
            private int gift_num;

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }

            private String grade;

            //判断是不是蛋池
            private int egg_yes;

            /**
             * Int flag, 0 when absent.
             */
            public int getEgg_yes() {
                return egg_yes;
            }

            public void setEgg_yes(int egg_yes) {
                this.egg_yes = egg_yes;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            private String svga;

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            private int gift_id;
            private String gift_name;
            /**
             * gift_coin is a String while gift_num is an int; a total such as "100" times 3 needs
             * parsing first, giving 300, whereas string concatenation would give "1003".
             */
            private String gift_coin;
            private String gift_logo;
            private int plain_gift_id;
            private String egg_award_type;
            private String room_scroll_flg;
            private String reward_gift_num;

            public String getReward_gift_num() {
                return reward_gift_num;
            }

            public void setReward_gift_num(String reward_gift_num) {
                this.reward_gift_num = reward_gift_num;
            }

            /**
             * logo and gift_logo are separate fields with separate accessors; setting one does not
             * fill the other.
             */
            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            private String logo;

            public int getGift_id() {
                return gift_id;
            }

            public void setGift_id(int gift_id) {
                this.gift_id = gift_id;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public String getGift_coin() {
                return gift_coin;
            }

            public void setGift_coin(String gift_coin) {
                this.gift_coin = gift_coin;
            }

            public String getGift_logo() {
                return gift_logo;
            }

            public void setGift_logo(String gift_logo) {
                this.gift_logo = gift_logo;
            }

            public int getPlain_gift_id() {
                return plain_gift_id;
            }

            public void setPlain_gift_id(int plain_gift_id) {
                this.plain_gift_id = plain_gift_id;
            }

            public String getEgg_award_type() {
                return egg_award_type;
            }

            public void setEgg_award_type(String egg_award_type) {
                this.egg_award_type = egg_award_type;
            }

            public String getRoom_scroll_flg() {
                return room_scroll_flg;
            }

            public void setRoom_scroll_flg(String room_scroll_flg) {
                this.room_scroll_flg = room_scroll_flg;
            }

        }

        /**
         * Gift description whose fields, id and num included, are all Strings, so num "2" must be
         * parsed before use as a count.
         */
        public static class Gift implements Serializable {
            private String id;
            private String name;
            private String logo;
            private String svga;
            private String num;
            private String room_scroll_flg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getSvga() {
                return svga;
            }

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getRoom_scroll_flg() {
                return room_scroll_flg;
            }

            public void setRoom_scroll_flg(String room_scroll_flg) {
                this.room_scroll_flg = room_scroll_flg;
            }

        }

    }

}
