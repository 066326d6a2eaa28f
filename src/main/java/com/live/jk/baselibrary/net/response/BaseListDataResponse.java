/*
 * Wraps a typed list held in its list field, read through one getter.
 */
package com.live.jk.baselibrary.net.response;

import java.util.List;

public class BaseListDataResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
