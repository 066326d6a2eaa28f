/*
 * Groups four lists of decoration choices: backgrounds, CP backgrounds, CP labels and labels.
 * Background and CpBackground entries are images. The two label kinds have an id, a name, colour
 * strings and a list of Cover images. Background, Cover and Labels carry a selection flag that can
 * be set after parsing, while CpBackground and CpLabels can only be read. Both label kinds use the
 * same Cover type for their covers.
 */
package com.live.jk.room.entity;

import java.io.Serializable;
import java.util.List;

public class LableBgBean implements Serializable {
    private List<Background> background;
    private List<LableBgBean.CpBackground> cpBackground;
    private List<LableBgBean.CpLabels> cp_labels;
    private List<LableBgBean.Labels> labels;

    public List<Background> getBackground() {
        return background;
    }

    public List<LableBgBean.CpBackground> getCpBackground() {
        return cpBackground;
    }

    public List<LableBgBean.CpLabels> getCp_labels() {
        return cp_labels;
    }

    public List<LableBgBean.Labels> getLabels() {
        return labels;
    }

    /**
     * An image choice whose check flag starts false, the Java default for boolean, until setCheck
     * changes it.
     */
    public static class Background implements Serializable {
        private String img;
        private boolean check;

        public String getImg() {
            return img;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class Cover implements Serializable {
        private String img;
        /**
         * The field is named isCheck, so its accessors are getIsCheck and setIsCheck instead of
         * the usual isCheck and setCheck pair.
         */
        private boolean isCheck;

        public String getImg() {
            return img;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    public static class CpBackground implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class CpLabels implements Serializable {
        private List<String> colors;
        /**
         * Uses the same Cover type as Labels, so covers of either label kind can be handled by the
         * same code.
         */
        private List<LableBgBean.Cover> cover;
        private int id;
        private String name;

        public List<String> getColors() {
            return colors;
        }

        public List<LableBgBean.Cover> getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Unlike CpLabels, this type has setters for its fields, so a Labels entry can also be built
     * or changed in code after parsing.
     */
    public static class Labels implements Serializable {
        private List<String> colors;
        private List<Cover> cover;
        private int id;
        private String name;
        /**
         * Starts false and changes only through setChecked.
         */
        private boolean checked;
        private int position;

        public List<String> getColors() {
            return colors;
        }

        public List<Cover> getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setColors(List<String> colors) {
            this.colors = colors;
        }

        public void setCover(List<com.live.jk.room.entity.LableBgBean.Cover> cover) {
            this.cover = cover;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
