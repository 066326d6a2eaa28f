/*
 * Pairs a table of levels with the user's standing. Each LevelBean gives a level number, an image
 * and a level_exp. UserBean gives the current exp and level and the next ones.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;

public class LevelResponse implements Serializable {
    private List<LevelBean> level;
    private UserBean user;

    public List<LevelBean> getLevel() {
        return level;
    }

    public UserBean getUser() {
        return user;
    }

    public static class LevelBean implements Serializable {
        private String image;
        private String level_exp;
        private int level_value;

        public String getImage() {
            return image;
        }

        public String getLevel_exp() {
            return level_exp;
        }

        public int getLevel_value() {
            return level_value;
        }
    }

    public static class UserBean implements Serializable {
        /**
         * The exp values are strings while the level numbers are ints, so exp and next_exp must be
         * parsed before they can be compared.
         */
        private String exp;
        private int level;
        private String next_exp;
        private int next_level;

        public String getExp() {
            return exp;
        }

        public int getLevel() {
            return level;
        }

        public String getNext_exp() {
            return next_exp;
        }

        public int getNext_level() {
            return next_level;
        }
    }
}
