/*
 * Gift income summary: four int coin totals for today, yesterday, this week and the previous week,
 * plus a paged detail list. Each detail row holds a create time, a coin amount, a gift name and a
 * nested user with an avatar and a nickname.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class GiftFlowBean implements Serializable {
    private DetailBean detail;
    /**
     * The totals are ints while each row's gift_coin is a String, so checking rows against a total
     * needs parsing.
     */
    private int prev_week_coin;
    private int today_coin;
    private int week_coin;
    private int yesterday_coin;

    public DetailBean getDetail() {
        return detail;
    }

    public int getPrev_week_coin() {
        return prev_week_coin;
    }

    public int getToday_coin() {
        return today_coin;
    }

    public int getWeek_coin() {
        return week_coin;
    }

    public int getYesterday_coin() {
        return yesterday_coin;
    }

    public static class DetailBean implements Serializable {
        /**
         * Comparing current_page with last_page shows how far through the pages a response is:
         * with 2 and 3, one page remains; when they are equal, this is the last page.
         */
        private int current_page;
        /**
         * Nothing here initializes the list, so it stays null when no data was filled in.
         */
        private List<DataBean> data;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean implements Serializable {
            private String create_time;
            private String gift_coin;
            private String gift_name;
            private UserInfoBean userInfo;

            public String getCreate_time() {
                return create_time;
            }

            public String getGift_coin() {
                return gift_coin;
            }

            public String getGift_name() {
                return gift_name;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            /**
             * Four levels deep, each nested class implements Serializable so that the whole tree
             * can be serialized together.
             */
            public static class UserInfoBean implements Serializable {
                private String user_avatar;
                private String user_nickname;

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }
            }
        }
    }
}
