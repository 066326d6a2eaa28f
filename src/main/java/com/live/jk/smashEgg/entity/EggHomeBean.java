/*
 * Data holder for the smash-egg home screen, grouping three nested parts: per-user counters
 * (UserBean), egg settings (EggBean) and a second settings group (EggRiskBean) with mostly the
 * same fields, several of them typed as String. Every class only stores values through plain
 * getters and setters, with no checks and no defaults beyond Java's 0 and null.
 * SmashEggActivity.showEggHome reads user.egg_config, user.egg_num and egg.coin, so by then user
 * and egg must both be non-null and coin must be an integer string.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;

public class EggHomeBean implements Serializable {

    private UserBean user;
    private EggBean egg;
    private EggRiskBean egg_risk;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public EggBean getEgg() {
        return egg;
    }

    public void setEgg(EggBean egg) {
        this.egg = egg;
    }

    public EggRiskBean getEgg_risk() {
        return egg_risk;
    }

    public void setEgg_risk(EggRiskBean egg_risk) {
        this.egg_risk = egg_risk;
    }

    @Override
    public String toString() {
        // Prints only user and egg; egg_risk is left out.
        return "EggHomeBean{" +
                "user=" + user +
                ", egg=" + egg +
                '}';
    }

    /**
     * Per-user counters; egg_num is the hammer count that SmashEggActivity shows on its counter
     * and compares against 1, 10 and 100 before it allows a smash.
     */
    public static class UserBean implements Serializable {

        private int egg_config;
        private int egg_num;
        /**
         * Has a getter and setter but is left out of toString.
         */
        private int egg_num_risk;

        public int getEgg_config() {
            return egg_config;
        }

        public void setEgg_num_risk(int egg_num_risk) {
            this.egg_num_risk = egg_num_risk;
        }

        public int getEgg_num_risk() {
            return egg_num_risk;
        }

        public void setEgg_config(int egg_config) {
            this.egg_config = egg_config;
        }

        public int getEgg_num() {
            return egg_num;
        }

        public void setEgg_num(int egg_num) {
            this.egg_num = egg_num;
        }

        @Override
        public String toString() {
            return "UserBean{" +
                    "egg_config=" + egg_config +
                    ", egg_num=" + egg_num +
                    '}';
        }
    }


    /**
     * Egg settings; unset int fields read 0 and unset Strings read null.
     */
    public static class EggBean implements Serializable {

        /**
         * Kept as a String. SmashEggActivity turns it into the unit price with Integer.parseInt
         * and passes that on as the "eggCoin" argument, so a value such as "10.5" or null makes
         * that call throw.
         */
        private String coin;
        private String props_city_url;
        private String rule_url;
        private int fault_day;
        private int hundred_max;
        private int new_user_hammer;
        private int on_max;
        private int ten_max;
        private int open;
        private int user_level;

        public int getFault_day() {
            return fault_day;
        }

        public void setFault_day(int fault_day) {
            this.fault_day = fault_day;
        }

        public int getHundred_max() {
            return hundred_max;
        }

        public void setHundred_max(int hundred_max) {
            this.hundred_max = hundred_max;
        }

        public int getNew_user_hammer() {
            return new_user_hammer;
        }

        public void setNew_user_hammer(int new_user_hammer) {
            this.new_user_hammer = new_user_hammer;
        }

        public int getOn_max() {
            return on_max;
        }

        public void setOn_max(int on_max) {
            this.on_max = on_max;
        }

        public String getRule_url() {
            return rule_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public int getTen_max() {
            return ten_max;
        }

        public void setTen_max(int ten_max) {
            this.ten_max = ten_max;
        }

        public String getProps_city_url() {
            return props_city_url;
        }

        public void setProps_city_url(String props_city_url) {
            this.props_city_url = props_city_url;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }


        @Override
        public String toString() {
            // Prints only coin; the other nine fields are left out.
            return "EggBean{" +
                    "coin='" + coin + '\'' +
                    '}';
        }
    }

    /**
     * Declared without static, so each instance belongs to an enclosing EggHomeBean and can only
     * be created through one (outer.new EggRiskBean()). fault_day, hundred_max, new_user_hammer,
     * on_max and ten_max are Strings here but int in EggBean, so code that copies values between
     * the two has to convert them.
     */
    public class EggRiskBean implements Serializable {

        private String coin;
        private String fault_day;
        private String hundred_max;
        private String new_user_hammer;
        private String on_max;
        private int open;
        private String props_city_url;
        private String rule_url;
        private String ten_max;
        private int user_level;

        @Override
        public String toString() {
            // Lists every field except props_city_url and rule_url, and wraps the int fields open
            // and user_level in quotes like the String ones.
            return "EggRiskBean{" +
                    "coin='" + coin + '\'' +
                    ", fault_day='" + fault_day + '\'' +
                    ", hundred_max='" + hundred_max + '\'' +
                    ", new_user_hammer='" + new_user_hammer + '\'' +
                    ", on_max='" + on_max + '\'' +
                    ", open='" + open + '\'' +
                    ", ten_max='" + ten_max + '\'' +
                    ", user_level='" + user_level + '\'' +
                    '}';
        }

        public String getRule_url() {
            return rule_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getCoin() {
            return coin;
        }

        public void setFault_day(String fault_day) {
            this.fault_day = fault_day;
        }

        public String getFault_day() {
            return fault_day;
        }

        public void setHundred_max(String hundred_max) {
            this.hundred_max = hundred_max;
        }

        public String getHundred_max() {
            return hundred_max;
        }

        public void setNew_user_hammer(String new_user_hammer) {
            this.new_user_hammer = new_user_hammer;
        }

        public String getNew_user_hammer() {
            return new_user_hammer;
        }

        public void setOn_max(String on_max) {
            this.on_max = on_max;
        }

        public String getOn_max() {
            return on_max;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getOpen() {
            return open;
        }

        public void setTen_max(String ten_max) {
            this.ten_max = ten_max;
        }

        public String getTen_max() {
            return ten_max;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getProps_city_url() {
            return props_city_url;
        }

        public void setProps_city_url(String props_city_url) {
            this.props_city_url = props_city_url;
        }
    }
}
