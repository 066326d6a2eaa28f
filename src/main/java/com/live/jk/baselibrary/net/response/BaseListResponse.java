/*
 * Wraps a typed list held in its list field, exposed by a single getter.
 */
package com.live.jk.baselibrary.net.response;

import java.util.List;

public class BaseListResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
