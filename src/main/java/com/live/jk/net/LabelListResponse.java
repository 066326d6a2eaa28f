/*
 * A generic wrapper whose label element type is the caller's T.
 */
package com.live.jk.net;

import java.util.List;

public class LabelListResponse<T> {
    private List<T> label;

    public List<T> getLabel() {
        return label;
    }
}
