/*
 * Pairs a drawable resource id with a numeric view type for a list of images. A static builder
 * returns a sample list holding a tree image, optionally followed by an egg image.
 */
package com.live.jk.home.entity;

import com.live.jk.R;

import java.util.ArrayList;
import java.util.List;

public class ImageDataBean {
    /**
     * Integer rather than int, so it can hold null; unboxing a null from getImageRes into an int
     * throws.
     */
    public Integer imageRes;    // 图片资源ID
    public int viewType;        // 类型标识：1=树木, 2=彩蛋

    public Integer getImageRes() {
        return imageRes;
    }

    public void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public ImageDataBean(Integer imageRes, int viewType) {
        this.imageRes = imageRes;
        this.viewType = viewType;
    }

    /**
     * Builds a new list on every call. With hasEgg false, it holds only the tree entry with type
     * 1. With true, it holds two entries: the tree at index 0 and the egg at index 1 with type 2.
     */
    public static List<ImageDataBean> getTestData(boolean hasEgg) {
        List<ImageDataBean> dataList = new ArrayList<>();

        Integer tree = R.mipmap.iv_plant_tree;   // 树图
        Integer egg = R.mipmap.iv_smash_egg;     // 彩蛋图

        if (hasEgg) {
            dataList.add(new ImageDataBean(tree, 1));
            dataList.add(new ImageDataBean(egg, 2)); // 加一个彩蛋
        } else {
            dataList.add(new ImageDataBean(tree, 1));
        }
        return dataList;
    }
}
