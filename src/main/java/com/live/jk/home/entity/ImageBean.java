/*
 * Mutable pair of an image url and a selector flag, both public fields with no accessors.
 */
package com.live.jk.home.entity;


public class ImageBean {
    public String imgUrl;
    public boolean isSelector;
}
