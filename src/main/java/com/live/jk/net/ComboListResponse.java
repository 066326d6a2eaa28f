/*
 * A list of combos, each with coin, dot and id strings and a check flag.
 */
package com.live.jk.net;

import java.io.Serializable;
import java.util.List;

public class ComboListResponse implements Serializable {
    private List<Combo> combo;

    public List<Combo> getCombo() {
        return combo;
    }

    public static class Combo implements Serializable {
        private String coin;
        private String dot;
        private String id;
        /**
         * The only field with a setter. It is false until set, so a caller can mark combos one by
         * one after the list is filled.
         */
        private boolean check;

        public String getCoin() {
            return coin;
        }

        public String getDot() {
            return dot;
        }

        public String getId() {
            return id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
