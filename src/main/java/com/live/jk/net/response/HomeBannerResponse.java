/*
 * Read-only holder for one banner: a link, an image, a target type and a title, all strings that
 * stay null unless written directly.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class HomeBannerResponse implements Serializable {
    private String href;
    private String image;
    private String target_type;
    private String title;

    public String getHref() {
        return href;
    }

    public String getImage() {
        return image;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTitle() {
        return title;
    }
}
