/*
 * A titled set of options, each with an int id, its own title and content.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class VoiceSignGetOptionBean implements Serializable {
    private List<VoiceSignGetOptionBean.OptionsBean> options;
    private String title;

    public List<VoiceSignGetOptionBean.OptionsBean> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public static class OptionsBean implements Serializable {
        private String content;
        private int id;
        /**
         * Both the outer class and each option have a title field, so getTitle on each returns a
         * different string.
         */
        private String title;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
