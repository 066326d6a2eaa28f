/*
 * Holds one page of items together with the total item count and the paging numbers used to detect
 * a next page.
 */
package com.live.jk.baselibrary.net.response;

import java.util.List;

/**
 * One page of a paged list.
 */
public class BaseEntityListResponse<T> {
    private List<T> data;
    private int total;
    private int current_page;
    private int last_page;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True while current_page is below last_page: page 2 of 3 gives true, and page 3 of 3 gives
     * false.
     */
    public boolean hasMoreData() {
        return current_page < last_page;
    }
}
