/*
 * Models one room-scoped instant message as a tree of mutable beans: an outer envelope carrying
 * room_id, type and msg strings, plus a DataBean that gathers fields for many different payloads,
 * so any one message fills only some of them and leaves the rest null, zero or false. Every method
 * except FromAccountBean.toString reads or writes exactly one field, with no checks, copying or
 * defaults. Most of DataBean's object-typed fields point at beans nested in ChatTextMessage,
 * ChatMultiMessage and SendGiftMessage rather than at the same-named classes declared here.
 * Callers fill the tree through setters or reflection and then read it through getters.
 */
package com.live.jk.im;

import com.live.jk.net.response.EnterRoomResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves room_id, type, msg and data null
 * until a setter runs. Nothing here implements Serializable at this level, unlike many of the
 * nested beans below.
 */
public class LuckyBagMessage {

    /**
     * Envelope-level room id, kept apart from DataBean's own room_id field. Writing one never
     * updates the other, so code that needs both to agree has to set each itself.
     */
    private String room_id;
    /**
     * Envelope-level type string. It is a separate field from DataBean.type, and the two can hold
     * different values at the same time.
     */
    private String type;
    private String msg;
    /**
     * Holds the payload. It stays null until setData is called, so a chain such as
     * getData().getNum() throws NullPointerException on an envelope that arrived without a
     * payload.
     */
    private DataBean data;

    /**
     * Returns the envelope id as stored. A null value here does not imply that DataBean.room_id is
     * also null.
     */
    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Returns the envelope's type text exactly as stored. No constant set or validation exists in
     * this class, so comparisons are plain string comparisons in caller code.
     */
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

    /**
     * Stores the caller's DataBean reference as is, without copying it. Later changes made through
     * that reference are visible through getData, and the reverse is also true.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing LuckyBagMessage. It is a
     * flat catch-all: gift, seat, room settings, queue, timer and user blocks all sit side by
     * side, and nothing ties a given type value to the set of fields that must be present.
     */
    public static class DataBean {
        /**
         * A primitive int, so a missing value reads back as 0. Callers cannot tell "not sent" from
         * a real id of 0.
         */
        private int user_id;
        private String user_nickname;
        private String user_avatar;
        /**
         * Kept as text. Numeric use needs parsing, and Integer.parseInt throws
         * NumberFormatException on null or on input such as "1.5".
         */
        private String value;
        private String remark;
        /**
         * Independent of GiftBean.logo and of any logo inside the gift_ list. Setting one leaves
         * the others untouched.
         */
        private String logo;

        //发送多个个礼物的字段
        private List<SendGiftMessage.DataBean.Gift_Bean> gift_;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Returns the stored list itself, not a copy. It is null if never set, and a caller that
         * adds to it changes the list this bean holds.
         */
        public List<SendGiftMessage.DataBean.Gift_Bean> getGift_() {
            return gift_;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * through getGift_.
         */
        public void setGift_(List<SendGiftMessage.DataBean.Gift_Bean> gift_) {
            this.gift_ = gift_;
        }

        /**
         * Declared after some methods. Java ignores member order, so moving fields around does not
         * change behaviour. This type field is distinct from the envelope's type field.
         */
        private String type;
        /**
         * Typed with a bean nested in ChatMultiMessage.DataBean, so its fields are defined there
         * and not in this file.
         */
        private ChatMultiMessage.DataBean.LuckybagBean lucky_bag;
        /**
         * Uses ChatTextMessage.DataBean.FromAccountBean, which is a different type from the
         * FromAccountBean nested in this file despite the shared simple name. An instance of the
         * local class will not compile as an argument to setFrom_account.
         */
        private ChatTextMessage.DataBean.FromAccountBean from_account;
        private ChatTextMessage.DataBean.DetailBean detail;
        /**
         * The only DataBean field whose type is a class nested in this file. Editing the local
         * ToAccountBean therefore changes what this field carries.
         */
        private ToAccountBean to_account;
        /**
         * Primitive count that defaults to 0 when unset. It is separate from the String fields
         * count and queue_count.
         */
        private int num;
        private String name;
        private String rule_type;
        /**
         * A string rather than a boolean, so any yes/no meaning depends on the exact text sent.
         * Comparing with equals on a null value throws NullPointerException unless the constant is
         * placed first.
         */
        private String is_screen;
        /**
         * Seat number held as an int here. ToAccountBean and FromAccountBean hold their seat_num
         * as String, so moving a value between them needs a conversion.
         */
        private int seat_num;
        private String image;
        /**
         * Primitive boolean that defaults to false. By bean convention its getter is isLock, not
         * getLock.
         */
        private boolean lock;
        private int seat;
        /**
         * time, start_time and rest_second are all stored as text. For example, rest_second "30"
         * parses to 30 with Integer.parseInt, while a null or empty value throws.
         */
        private String time;
        private String svga;
        /**
         * Integer that defaults to 0. No unit is defined in this class, so it must be interpreted
         * consistently wherever it is read.
         */
        private int timeout;
        private int camera_id;
        private String room_id;
        /**
         * Camel-case field name, unlike its snake_case neighbours. Its accessors getAnchorInfo and
         * setAnchorInfo follow that spelling.
         */
        private ChatTextMessage.DataBean.AnchorInfo anchorInfo;
        /**
         * A callsec string held directly on DataBean, separate from the callsec inside UserInfo.
         * The two are never synchronised.
         */
        private String callsec;
        private ChatTextMessage.DataBean.UserInfo userInfo;
        /**
         * Primitive int that defaults to 0 when absent.
         */
        private int heartbeat;
        /**
         * Another int defaulting to 0. ToAccountBean and FromAccountBean each hold their own
         * user_enter_room_id, and those values are not linked to this one.
         */
        private int user_enter_room_id;
        private int user_status;
        private ChatTextMessage.DataBean.AuthorConfig author_config;
        private ChatTextMessage.DataBean.UserConfig user_config;
        /**
         * user_rank, count and queue_count are strings, so numeric ordering needs parsing first.
         * Compared as text, "10" sorts before "9".
         */
        private String user_rank;
        private String count;
        private String queue_count;
        /**
         * Typed with ChatTextMessage's Hat_data, not the Hat_data class nested below. Fields added
         * to the local class are therefore not reachable through this property.
         */
        private ChatTextMessage.DataBean.Hat_data hat_data;
        /**
         * Same pattern as hat_data: it holds ChatTextMessage's Room_data type, not the local
         * Room_data class.
         */
        private ChatTextMessage.DataBean.Room_data room_data;
        private String receiver_user_id;
        private String rest_second;
        private String start_time;
        private String cur_queue_position;
        /**
         * Elements are ChatTextMessage's CpHandinhand. The list is null until set, and its getter
         * returns it uncopied.
         */
        private List<ChatTextMessage.DataBean.CpHandinhand> cp_handinhand;
        /**
         * Primitive int defaulting to 0, so an absent value reads the same as type 0.
         */
        private int egg_pond_type;
        private String content;
        /**
         * The room_auth_key through is_open_sweet fields repeat settings that also appear inside
         * Room_data, but as independent copies. In Room_data, is_open_sweet is an int, whereas
         * here it is a String.
         */
        private String room_auth_key;
        private String room_auth_flg;
        private String room_welcome_word;
        private String is_open_sweet;

        /**
         * Top-level copies of room appearance settings. They are independent of the values of the
         * same name inside room_data.
         */
        private String room_background;
        private String room_cover;
        private String room_label;
        private String room_name;

        /**
         * Setters for these room fields only assign; an empty string is stored as is, not treated
         * as absent.
         */
        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_label(String room_label) {
            this.room_label = room_label;
        }

        public String getRoom_label() {
            return room_label;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public void setRoom_background(String room_background) {
            this.room_background = room_background;
        }

        public String getRoom_background() {
            return room_background;
        }

        public void setIs_open_sweet(String is_open_sweet) {
            this.is_open_sweet = is_open_sweet;
        }

        public String getIs_open_sweet() {
            return is_open_sweet;
        }

        public void setRoom_welcome_word(String room_welcome_word) {
            this.room_welcome_word = room_welcome_word;
        }

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        public void setRoom_auth_flg(String room_auth_flg) {
            this.room_auth_flg = room_auth_flg;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        public void setRoom_auth_key(String room_auth_key) {
            this.room_auth_key = room_auth_key;
        }

        public String getRoom_auth_key() {
            return room_auth_key;
        }

        /**
         * Returns free text as received, which may be null. No trimming or escaping is applied.
         */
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
         * Getter and setter for hat_data sit apart in the file. The setter appears further down,
         * and the split has no effect on behaviour.
         */
        public ChatTextMessage.DataBean.Hat_data getHat_data() {
            return hat_data;
        }

        /**
         * Hands back the stored list reference, so iteration sees any later changes made through
         * setCp_handinhand's argument.
         */
        public List<ChatTextMessage.DataBean.CpHandinhand> getCp_handinhand() {
            return cp_handinhand;
        }

        public void setCp_handinhand(List<ChatTextMessage.DataBean.CpHandinhand> cp_handinhand) {
            this.cp_handinhand = cp_handinhand;
        }

        /**
         * Queue position is text. For example, "3" must be parsed to compare it with an int seat
         * or count.
         */
        public String getCur_queue_position() {
            return cur_queue_position;
        }

        public void setCur_queue_position(String cur_queue_position) {
            this.cur_queue_position = cur_queue_position;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getRest_second() {
            return rest_second;
        }

        public void setRest_second(String rest_second) {
            this.rest_second = rest_second;
        }

        public String getReceiver_user_id() {
            return receiver_user_id;
        }

        public void setReceiver_user_id(String receiver_user_id) {
            this.receiver_user_id = receiver_user_id;
        }

        public ChatTextMessage.DataBean.Room_data getRoom_data() {
            return room_data;
        }

        public void setRoom_data(ChatTextMessage.DataBean.Room_data room_data) {
            this.room_data = room_data;
        }

        /**
         * Pairs with getHat_data above. It assigns the reference without copying it.
         */
        public void setHat_data(ChatTextMessage.DataBean.Hat_data hat_data) {
            this.hat_data = hat_data;
        }

        public String getQueue_count() {
            return queue_count;
        }

        public void setQueue_count(String queue_count) {
            this.queue_count = queue_count;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(String user_rank) {
            this.user_rank = user_rank;
        }


        public ChatTextMessage.DataBean.UserConfig getUser_config() {
            return user_config;
        }

        public void setUser_config(ChatTextMessage.DataBean.UserConfig user_config) {
            this.user_config = user_config;
        }

        public ChatTextMessage.DataBean.AuthorConfig getAuthor_config() {
            return author_config;
        }

        public void setAuthor_config(ChatTextMessage.DataBean.AuthorConfig author_config) {
            this.author_config = author_config;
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

        public ChatTextMessage.DataBean.UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(ChatTextMessage.DataBean.UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public ChatTextMessage.DataBean.AnchorInfo getAnchorInfo() {
            return anchorInfo;
        }

        public String getCallsec() {
            return callsec;
        }

        public void setCallsec(String callsec) {
            this.callsec = callsec;
        }

        /**
         * getRoom_id and getRoomId both read this same room_id field. For example, after
         * setRoomId("12"), getRoom_id() returns "12".
         */
        public String getRoom_id() {
            return room_id;
        }

        /**
         * Writes the same field as setRoomId below, so the last call to either setter wins.
         */
        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setAnchorInfo(ChatTextMessage.DataBean.AnchorInfo anchorInfo) {
            this.anchorInfo = anchorInfo;
        }

        /**
         * An alias of getRoom_id over the same field. Either accessor name can be used
         * interchangeably.
         */
        public String getRoomId() {
            return room_id;
        }

        /**
         * An alias setter for room_id. For example, setRoom_id("5") followed by setRoomId("7")
         * leaves "7".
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

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }


        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        /**
         * Boolean getter in is-form. It returns false both when the flag was sent as false and
         * when it was never set.
         */
        public boolean isLock() {
            return lock;
        }

        /**
         * Stores the flag. No other field changes with it.
         */
        public void setLock(boolean lock) {
            this.lock = lock;
        }


        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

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
         * Returns the local ToAccountBean reference, or null if no recipient block was set.
         */
        public ToAccountBean getTo_account() {
            return to_account;
        }

        public void setTo_account(ToAccountBean to_account) {
            this.to_account = to_account;
        }

        public ChatTextMessage.DataBean.DetailBean getDetail() {
            return detail;
        }

        public void setDetail(ChatTextMessage.DataBean.DetailBean detail) {
            this.detail = detail;
        }

        public ChatTextMessage.DataBean.FromAccountBean getFrom_account() {
            return from_account;
        }

        public void setFrom_account(ChatTextMessage.DataBean.FromAccountBean from_account) {
            this.from_account = from_account;
        }

        public ChatMultiMessage.DataBean.LuckybagBean getLucky_bag() {
            return lucky_bag;
        }

        public void setLucky_bag(ChatMultiMessage.DataBean.LuckybagBean lucky_bag) {
            this.lucky_bag = lucky_bag;
        }

        /**
         * DataBean's own type, independent of LuckyBagMessage.type.
         */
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
         * A non-static inner class, so creating one needs an enclosing DataBean, as in bean.new
         * Room_data(). Here room_id and is_open_sweet are ints, while the matching DataBean fields
         * are Strings.
         */
        public class Room_data{
            private String room_auth_key;
            /**
             * An int room id, unlike the String room_id on DataBean and on the envelope. For
             * example, moving "12" into this field needs Integer.parseInt.
             */
            private int room_id;
            private String room_name;
            /**
             * An int form of the flag that DataBean keeps as a String. It defaults to 0 when
             * unset.
             */
            private int is_open_sweet;
            private String room_auth_flg;
            private String room_welcome_word;
            private String room_cover;

            private String room_background;

            public void setRoom_welcome_word(String room_welcome_word) {
                this.room_welcome_word = room_welcome_word;
            }

            public String getRoom_welcome_word() {
                return room_welcome_word;
            }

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

            /**
             * Takes an int, so a String id from elsewhere in this file has to be converted before
             * the call.
             */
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
         * A non-static inner class holding two parallel sets of values, female and male. Each set
         * has a level, a seat number and a user id as ints, plus an svga string. Ints default to
         * 0, so an absent set reads as all zeros.
         */
        public class Hat_data{

            /**
             * Three int fields are declared on one line. Each still gets its own accessor pair
             * below.
             */
            private int femaleHatLevel; private int femaleHatSeatNum; private int femaleHatUserId;
            private int maleHatLevel; private int maleHatSeatNum; private int maleHatUserId;

            private String femaleHatSvga;
            private String maleHatSvga;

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

        /**
         * Has exactly the same fields as First_user_account, but the two are separate types and
         * cannot be assigned to each other. A field added to one has to be added to the other to
         * keep them matching.
         */
        public class Second_user_account {
            private String user_nickname;
            private String user_avatar;

            private String user_gender;
            /**
             * level, coin, seat_num, user_id and user_number are ints defaulting to 0, while
             * user_gender is kept as text.
             */
            private int level;
            private int coin;
            private int seat_num;
            private int user_id;
            private int user_number;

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
         * Twin of Second_user_account with identical members. It is also a non-static inner class
         * needing an enclosing DataBean.
         */
        public class First_user_account {
            private String user_nickname;
            private String user_avatar;

            private String user_gender;
            private int level;
            private int coin;
            private int seat_num;
            private int user_id;
            private int user_number;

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
         * A non-static inner class that implements Serializable. Its account fields use
         * ChatTextMessage's First_user_account and Second_user_account, not the classes declared
         * just above.
         */
        public class CpHandinhand implements Serializable{
            /**
             * The field name is spelled hearbeat_level and its accessors follow that spelling.
             * Callers must use getHearbeat_level, not a heartbeat spelling.
             */
            private String hearbeat_level;
            private ChatTextMessage.DataBean.First_user_account first_user_account;
            private ChatTextMessage.DataBean.Second_user_account second_user_account;

            public void setFirst_user_account(ChatTextMessage.DataBean.First_user_account first_user_account) {
                this.first_user_account = first_user_account;
            }

            public ChatTextMessage.DataBean.First_user_account getFirst_user_account() {
                return first_user_account;
            }

            public void setSecond_user_account(ChatTextMessage.DataBean.Second_user_account second_user_account) {
                this.second_user_account = second_user_account;
            }

            public ChatTextMessage.DataBean.Second_user_account getSecond_user_account() {
                return second_user_account;
            }

            public void setHearbeat_level(String hearbeat_level) {
                this.hearbeat_level = hearbeat_level;
            }

            public String getHearbeat_level() {
                return hearbeat_level;
            }


        }


        public class CpResultBean implements Serializable{
        }

        /**
         * Static and Serializable, carrying a single int coin. No serialVersionUID is declared, so
         * the JVM computes one from the class shape, and adding or removing a field changes it.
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
         * A non-static inner class whose body is indented one level less than its siblings. The
         * indentation has no effect; its braces still close inside DataBean.
         */
        public  class Be_select_account {
        private String user_nickname;
        private String user_avatar;

        private String user_gender;
        private int level;
        private int coin;
        private int self_seat_num;
        /**
         * The selected user id is a String, while this bean's own user_id is an int. Comparing
         * them needs a conversion, such as String.valueOf(getUser_id()).
         */
        private String select_user_id;
        /**
         * select_seat_num and self_seat_num are separate ints. Each defaults to 0 when the sender
         * omits it.
         */
        private int select_seat_num;
        private int user_id;
        private int user_number;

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
         * Static and Serializable. Every field is a String, including the counts, so gift_num "3"
         * must be parsed before doing arithmetic with it.
         */
        public static class GiftBean implements Serializable {

            private String gift_logo;
            /**
             * gift_num and num are independent fields, just as gift_logo and logo are. Filling one
             * of a pair does not fill the other.
             */
            private String gift_num;
            private String name;
            private String logo;
            private String svga;
            private String num;
            /**
             * The flag is kept as text. Its allowed values are not defined in this class.
             */
            private String room_scroll_flg;

            public String getGift_logo() {
                return gift_logo;
            }

            public void setGift_logo(String gift_logo) {
                this.gift_logo = gift_logo;
            }

            public String getGift_num() {
                return gift_num;
            }

            public void setGift_num(String gift_num) {
                this.gift_num = gift_num;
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

        /**
         * Static and Serializable. user_id, level, coin and follower_status are ints, while
         * total_live_dot and gift_dot are floats.
         */
        public static class AnchorInfo implements Serializable {
            private int user_id;
            private String user_nickname;
            private String user_avatar;
            private int level;
            private int coin;
            /**
             * A float holds integers exactly only up to 16,777,216. For example, 16,777,217 is
             * stored as 16,777,216, so large totals can read back slightly off.
             */
            private float total_live_dot;
            private int follower_status;
            private float gift_dot;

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
         * Two ints. The meaning of is_show_coin's values is not defined in this class, and an
         * unset value reads as 0.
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
         * Level and coin as ints, independent of the level and coin fields in the account beans.
         */
        public static class UserConfig implements Serializable {

            private int level;
            private int coin;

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
        }

        /**
         * Static and Serializable. total_coin and gift_coin are floats, so they carry the same
         * precision limit as AnchorInfo's float fields.
         */
        public static class UserInfo implements Serializable {
            private int user_id;
            private String user_nickname;
            private String user_avatar;
            private String callsec;
            private float total_coin;
            private int follower_status;

            private float gift_coin;

            public float getGift_coin() {
                return gift_coin;
            }

            /**
             * Accepts an int that Java widens to float on assignment. For example, setGift_coin(5)
             * makes getGift_coin() return 5.0f.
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
         * A non-static inner class holding four corner strings. An instance needs an enclosing
         * DataBean, as in bean.new IconBean().
         */
        public class IconBean implements Serializable{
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
         * A non-static inner, Serializable class. due_time and get_time are longs; no unit is
         * defined here, so a reader must know whether they are seconds or milliseconds before
         * comparing them with System.currentTimeMillis().
         */
        public class HeadwearBean implements Serializable {
            /**
             * 头饰
             */
            private int headwear_id;
            /**
             * An int flag defaulting to 0 when absent.
             */
            private int is_dress_up;
            private long due_time;
            private long get_time;
            private String image;
            private String title;
            private String svga;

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
         * Static and Serializable. due_time is a long and dueday is a separate string; neither is
         * derived from the other.
         */
        public static class CarBean implements Serializable {

            private String image;
            private String name;
            private long due_time;
            private String dueday;
            private String svga;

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
         * 财富等级
         */
        public static class RichBean implements Serializable {
            /**
             * level is a String here. Comparing levels numerically needs parsing, because "10"
             * sorts before "9" as text.
             */
            private String image;
            private String level;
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
         * 魅力等级
         */
        public static class CharmBean implements Serializable {
            /**
             * Same three string fields as RichBean, but a separate type, so values are copied
             * field by field, not assigned across.
             */
            private String image;
            private String level;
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
         * 聊天气泡
         */
        public static class BubbleBean implements Serializable {

            /**
             * Its icon field uses ChatTextMessage's IconBean, not the IconBean declared in this
             * file.
             */
            private String image;
            private String name;
            private ChatTextMessage.DataBean.IconBean icon;

            private String svga;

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

            public ChatTextMessage.DataBean.IconBean getIcon() {
                return icon;
            }

            public void setIcon(ChatTextMessage.DataBean.IconBean icon) {
                this.icon = icon;
            }
        }

        /**
         * Holds only an image and an svga string, both null until set.
         */
        public static class WaveBean implements Serializable{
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
         * Static and Serializable. seat_num is a String here, while microphone,
         * admin_microphone_status and gift_num are ints defaulting to 0.
         */
        public static class ToAccountBean implements Serializable {
            private int user_enter_room_id;
            private int user_id;
            private String user_nickname;
            private String user_avatar;
            /**
             * The seat number is text in this bean. DataBean.seat_num is an int, so "2" must be
             * parsed to match it.
             */
            private String seat_num;
            private int microphone;
            private int admin_microphone_status;
            private int gift_num;

            public int getUser_enter_room_id() {
                return user_enter_room_id;
            }

            public void setUser_enter_room_id(int user_enter_room_id) {
                this.user_enter_room_id = user_enter_room_id;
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

            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            public int getMicrophone() {
                return microphone;
            }

            public void setMicrophone(int microphone) {
                this.microphone = microphone;
            }

            public int getAdmin_microphone_status() {
                return admin_microphone_status;
            }

            public void setAdmin_microphone_status(int admin_microphone_status) {
                this.admin_microphone_status = admin_microphone_status;
            }

            public int getGift_num() {
                return gift_num;
            }

            public void setGift_num(int gift_num) {
                this.gift_num = gift_num;
            }
        }

        /**
         * user_id, level and seat_num are Strings here, while self_seat_num, select_seat_num,
         * user_enter_room_id and gift_num are ints.
         */
        public static class FromAccountBean implements Serializable {
            private String user_avatar;
            private String user_nickname;
            private String user_id;
            private String identity;
            private String level;
            private String seat_num;
            /**
             * The decoration beans rich, charm, headwear, bubble, wave and car all use
             * ChatTextMessage's nested types, not the classes of the same name in this file.
             */
            private ChatTextMessage.DataBean.RichBean rich;
            private ChatTextMessage.DataBean.CharmBean charm;
            private ChatTextMessage.DataBean.HeadwearBean headwear;
            private ChatTextMessage.DataBean.BubbleBean bubble;
            private ChatTextMessage.DataBean.WaveBean wave;
            private ChatTextMessage.DataBean.CarBean car;
            /**
             * The only field in this file typed from the net.response package, which is why
             * EnterRoomResponse is imported.
             */
            private EnterRoomResponse.Hat  hat;
            /**
             * List elements are ChatTextMessage's UserLabelBean, not the UserLabelBean nested at
             * the end of this class.
             */
            private List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label;
            private int self_seat_num;
            private int select_seat_num;

            private String user_rich_level;
            private int user_enter_room_id;

            private String room_id;

            private int gift_num;




            public ChatTextMessage.DataBean.RichBean getRich() {
                return rich;
            }

            public void setRich(ChatTextMessage.DataBean.RichBean rich) {
                this.rich = rich;
            }

            public ChatTextMessage.DataBean.CharmBean getCharm() {
                return charm;
            }

            public void setCharm(ChatTextMessage.DataBean.CharmBean charm) {
                this.charm = charm;
            }

            public ChatTextMessage.DataBean.HeadwearBean getHeadwear() {
                return headwear;
            }

            public void setHeadwear(ChatTextMessage.DataBean.HeadwearBean headwear) {
                this.headwear = headwear;
            }

            public ChatTextMessage.DataBean.WaveBean getWave() {
                return wave;
            }

            public void setWave(ChatTextMessage.DataBean.WaveBean wave) {
                this.wave = wave;
            }

            public ChatTextMessage.DataBean.BubbleBean getBubble() {
                return bubble;
            }

            public void setBubble(ChatTextMessage.DataBean.BubbleBean bubble) {
                this.bubble = bubble;
            }



            /**
             * The accessor pair is named CarBean while the field is car, so there is no getCar or
             * setCar.
             */
            public ChatTextMessage.DataBean.CarBean getCarBean() {
                return car;
            }

            public void setCarBean(ChatTextMessage.DataBean.CarBean car) {
                this.car = car;
            }
            /**
             * Builds a debug string by concatenation. It leaves out rich, charm, headwear, bubble,
             * wave and car, and a new field appears in it only if it is added here by hand.
             */
            @Override
            public String toString() {
                // String fields are wrapped in single quotes and numbers are not. Nulls print as
                // the text null, so user_id "7" and gift_num 2 give "user_id='7'" and
                // "gift_num=2". hat and user_label print through their own toString.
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

            public List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> getUser_label() {
                return user_label;
            }

            public void setUser_label(List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> user_label) {
                this.user_label = user_label;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            /**
             * Named HatBean while the field is hat. It returns the EnterRoomResponse.Hat reference
             * without copying it.
             */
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
             * getSeat_num and getSeat_sum read the same seat_num field.
             */
            public String getSeat_num() {
                return seat_num;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            /**
             * An alias of getSeat_num. For example, setSeat_num("4") makes getSeat_sum() return
             * "4".
             */
            public String getSeat_sum() {
                return seat_num;
            }

            /**
             * Writes seat_num as well, so setSeat_sum and setSeat_num overwrite each other, and
             * the last call wins.
             */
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
            /**
             * A static nested class of three strings. It is Serializable without a declared
             * serialVersionUID, so changing its fields changes the computed one.
             */
            public static class UserLabelBean implements Serializable {
                private String sign;
                private String sign_text;
                private String sign_image;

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

        }
    }
}
