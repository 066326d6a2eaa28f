/*
 * One purchasable option with coin, fee and id strings; only checked has a setter, so the
 * selection flag is the one value that can be changed through methods.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class PayComboResponse implements Serializable {
    private String coin;
    private String fee;
    private String id;
    private boolean checked;

    public String getCoin() {
        return coin;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
