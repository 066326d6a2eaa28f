/*
 * A count and a list of rows, each with level, avatar, gender and nickname; it is the type that
 * applaySeatListSuccess receives.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class UpSeatListBean implements Serializable {
    /**
     * count is stored on its own and not derived from the list, so it need not equal list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String level;
        private String user_avatar;
        private String user_gender;
        private String user_nickname;

        public String getLevel() {
            return level;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
