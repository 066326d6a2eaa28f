/*
 * List of record rows, each pairing a name with a user nickname; the rows have getters only.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class WelFareRecordsBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String user_nickname;

        public String getName() {
            return name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
